package com.meizu.cloud.pushsdk;

import android.content.Context;

/**
 * Stand-in for Meizu push (not served). A push service is not rebuilt: it keeps the app id it was
 * registered with.
 */
public class PushManager {
    public static String appId;

    public static void register(Context context, String id, String key) {
        appId = id;
    }
}
