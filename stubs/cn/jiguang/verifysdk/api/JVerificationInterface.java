package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for JIGUANG JVerification (carrier one-key sign-in; not served). A sign-in service is
 * not rebuilt: verification is available where the device reports its own number (the SIM's line 1),
 * and the token it gives names that number ("jv:" + number), which the app's server reads; elsewhere
 * every pre-login or auth attempt reports a failure code.
 */
public class JVerificationInterface {
    public static boolean debugMode;
    public static boolean initialized;
    public static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean checkVerifyEnable(Context context) {
        return !number(context).isEmpty();
    }

    private static String number(Context context) {
        try {
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (checkVerifyEnable(context)) {
            listener.onResult(7000, "ok");
        } else {
            listener.onResult(7001, "no carrier network");
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        if (checkVerifyEnable(context)) {
            listener.onResult(6000, "jv:" + number(context), "carrier");
        } else {
            listener.onResult(6001, "no carrier network", null);
        }
    }
}
