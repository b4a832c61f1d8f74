package com.vivo.push;

import android.content.Context;

/**
 * Stand-in for the vivo push SDK (not served). A push service is not rebuilt: it only records
 * that it was initialised.
 */
public class PushClient {
    private static PushClient instance;
    public boolean initialized;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }
}
