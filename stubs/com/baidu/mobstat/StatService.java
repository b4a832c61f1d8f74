package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for Baidu Mobile Stats (not served by any registry). Analytics is not rebuilt: it keeps
 * the settings the app gives and counts the contexts it is asked to trace, and sends nothing.
 */
public class StatService {
    public static boolean debugOn;
    public static String appKey;
    public static boolean startType;
    public static int traced;

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setStartType(boolean start) {
        startType = start;
    }

    public static void autoTrace(Context context) {
        traced++;
    }
}
