// Stand-in for the Godot engine: runs no game; loads the manifest's plug-ins for the game's calls.
package org.godotengine.godot;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import org.godotengine.godot.plugin.GodotPlugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Godot {
    private static final String PLUGIN_PREFIX = "org.godotengine.plugin.v1.";
    Activity activity; // null once the activity is gone
    private final Map<String, GodotPlugin> plugins = new HashMap<>();

    Godot(Activity activity) {
        this.activity = activity;
        try {
            Bundle meta = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            for (String key : meta.keySet()) {
                if (key.startsWith(PLUGIN_PREFIX)) {
                    String name = key.substring(PLUGIN_PREFIX.length());
                    plugins.put(name, (GodotPlugin) Class.forName(meta.getString(key))
                            .getConstructor(Godot.class).newInstance(this));
                    Log.i("godot", "loaded plug-in " + name);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public GodotPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    // the game's call: reaches a method, private too, only when the plug-in lists it
    public void callPlugin(String name, String methodName) throws Exception {
        GodotPlugin plugin = plugins.get(name);
        if (!plugin.getPluginMethods().contains(methodName)) {
            throw new IllegalArgumentException("not listed: " + methodName);
        }
        // Only methods without parameters can be reached here, while the engine also passes the
        // game's arguments to plug-in methods.
        Method method = plugin.getClass().getDeclaredMethod(methodName);
        method.setAccessible(true);
        method.invoke(plugin);
    }
}
