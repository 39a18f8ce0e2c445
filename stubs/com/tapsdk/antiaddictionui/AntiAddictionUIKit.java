// Stand-in for TapTap's anti-addiction kit: startup signs the player in (500 to each callback).
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.util.Log;

import com.tapsdk.antiaddiction.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AntiAddictionUIKit {
    private static final Map<Activity, List<AntiAddictionUICallback>> callbacks = new HashMap<>();

    public static void init(Activity activity, Config config, AntiAddictionUICallback callback) {
        callbacks.computeIfAbsent(activity, a -> new ArrayList<>()).add(callback);
    }

    public static void startup(Activity activity, String userIdentifier) {
        Log.i("AntiAddictionUIKit", "startup " + userIdentifier);
        for (AntiAddictionUICallback callback : callbacks.get(activity)) {
            callback.onCallback(500, new HashMap<>());
        }
    }
}
