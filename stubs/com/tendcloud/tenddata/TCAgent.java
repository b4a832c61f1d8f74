package com.tendcloud.tenddata;

import android.content.Context;

/**
 * Stand-in for TalkingData App Analytics (vendor jar, not served). Analytics is not rebuilt: it
 * keeps its settings and sends nothing.
 */
public class TCAgent {
    public static boolean LOG_ON;
    public static Context context;
    public static boolean reportUncaughtExceptions;

    public static void init(Context c) {
        context = c;
    }

    public static void setReportUncaughtExceptions(boolean report) {
        reportUncaughtExceptions = report;
    }
}
