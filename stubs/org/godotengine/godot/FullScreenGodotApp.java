// Stand-in for the Godot engine's activity: starts the engine stand-in.
package org.godotengine.godot;

import android.app.Activity;
import android.os.Bundle;

public abstract class FullScreenGodotApp extends Activity {
    private Godot godot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        godot = new Godot(this);
    }

    @Override
    protected void onDestroy() {
        godot.activity = null;
        super.onDestroy();
    }

    public Godot getGodotFragment() {
        return godot;
    }
}
