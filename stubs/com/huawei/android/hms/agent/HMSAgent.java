package com.huawei.android.hms.agent;

import android.app.Application;

/**
 * Stand-in for Huawei's HMS Agent (vendor source, not served). A push service is not rebuilt: it
 * only remembers whether it was started.
 */
public class HMSAgent {
    public static Application app;

    public static boolean init(Application application) {
        app = application;
        return true;
    }

    public static void destroy() {
        app = null;
    }
}
