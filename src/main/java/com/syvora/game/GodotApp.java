/*
 * Shows the Godot game full screen, first applying the app theme and initialising the Pocket SDK
 * with the channel name "taptap" and the app id.
 */
package com.syvora.game;

import android.os.Bundle;

import com.zh.pocket.PocketSdk;

import org.godotengine.godot.FullScreenGodotApp;

public class GodotApp extends FullScreenGodotApp {

    private static String appid="YOUR_POCKET_APP_ID";

    @Override
    public void onCreate (Bundle savedInstanceState) {
        setTheme(R.style.GodotAppMainTheme);
        PocketSdk.initSDK(this,"taptap",appid);
        // Theme and SDK setup come before the superclass onCreate, so they are in place while
        // Godot builds its views.
        super.onCreate(savedInstanceState);
    }
}
