/*
 * Persists two app flags through the shared PropertiesUtil store: a remind timestamp and a
 * first-launch flag, each read back with a default when absent.
 */
package com.selrono.app.ticking.utils;

import com.selrono.app.baselibrary.utils.PropertiesUtil;

public class AppUtil {
    private static final String VERSION_INFO = "VERSION_INFO";
    private static final String FIRST_INFO = "FIRST_INFO";
    private long remindTime;
    private boolean first;
    public static void saveRemindTime(long remindTime) {
        PropertiesUtil.getInstance().setLong(VERSION_INFO, remindTime);
    }
    public static long getRemindTime() {
        // Returns 0 when no remind time has been saved yet.
        return PropertiesUtil.getInstance().getLong(VERSION_INFO, 0);
    }
    public static void setFirst(boolean remindTime) {
        PropertiesUtil.getInstance().setBoolean(FIRST_INFO, remindTime);
    }
    public static boolean getFirst() {
        // Defaults to true, so a fresh install reads as a first launch until setFirst(false) is
        // stored.
        return PropertiesUtil.getInstance().getBoolean(FIRST_INFO, true);
    }
}
