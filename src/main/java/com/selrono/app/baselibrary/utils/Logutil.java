package com.selrono.app.baselibrary.utils;

import android.util.Log;

/** The app's log lines, under one tag. */
public class Logutil {
    private static final String TAG = "Ticking";

    public static void printD(String msg) {
        Log.d(TAG, msg);
    }

    public static void printE(String msg) {
        Log.e(TAG, msg);
    }
}
