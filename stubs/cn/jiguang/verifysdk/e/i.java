package cn.jiguang.verifysdk.e;

import android.util.Log;

/** Stand-in for JVerification's logger (obfuscated in the SDK, name kept): g logs an error. */
public class i {
    public static void g(String tag, String msg) {
        Log.e(tag, msg);
    }
}
