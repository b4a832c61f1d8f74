package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for Xiaomi MiPush (vendor jar, not served). A push service is not rebuilt: it keeps the
 * app id it was registered with.
 */
public class MiPushClient {
    public static String appId;

    public static void registerPush(Context context, String id, String key) {
        appId = id;
    }
}
