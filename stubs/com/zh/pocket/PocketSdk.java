// Stand-in for the Pocket ad SDK: remembers that it was set up.
package com.zh.pocket;

import android.content.Context;
import android.util.Log;

public class PocketSdk {
    public static boolean initialized;

    public static void initSDK(Context context, String channel, String appId) {
        initialized = true;
        Log.i("PocketSdk", "initSDK " + channel + " " + appId);
    }
}
