// Stand-in for the Godot engine's plug-in base: emitSignal logs a declared signal.
package org.godotengine.godot.plugin;

import android.app.Activity;
import android.util.Log;

import org.godotengine.godot.Godot;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public abstract class GodotPlugin {
    private final Godot godot;

    public GodotPlugin(Godot godot) {
        this.godot = godot;
    }

    public Activity getActivity() {
        return godot.getActivity();
    }

    public abstract String getPluginName();

    public abstract List<String> getPluginMethods();

    public abstract Set<SignalInfo> getPluginSignals();

    protected void emitSignal(String signalName, Object... signalArgs) {
        for (SignalInfo signal : getPluginSignals()) {
            if (signal.name.equals(signalName) && Arrays.equals(signal.paramTypes,
                    Arrays.stream(signalArgs).map(Object::getClass).toArray())) {
                // Only logs here; the engine hands the signal on to the game's scripts.
                Log.i(getPluginName(), "emits " + signalName + " " + Arrays.toString(signalArgs));
                return;
            }
        }
        throw new IllegalArgumentException("undeclared signal or arguments: " + signalName);
    }
}
