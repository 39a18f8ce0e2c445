/*
 * Runs the app once as a walkthrough: signs it with the certificate file named by the cert system
 * property, launches it from the home screen, opens GodotApp from the launcher's intent and calls
 * every listed plug-in method in list order.
 */
package com.syvora.game;

import static org.robolectric.Shadows.shadowOf;

import org.godotengine.godot.Godot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

// The start (README)
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Each log line is also printed to standard output as it is written.
        ShadowLog.stream = System.out;
        AppTest.sign(Files.readAllBytes(Paths.get(System.getProperty("cert"))));
        Godot godot = Robolectric.buildActivity(GodotApp.class, shadowOf(AppTest.launch()).getNextStartedActivity())
                .setup().get().getGodotFragment();
        for (String method : godot.getPlugin(AppTest.PLUGIN).getPluginMethods()) {
            godot.callPlugin(AppTest.PLUGIN, method);
        }
    }
}
