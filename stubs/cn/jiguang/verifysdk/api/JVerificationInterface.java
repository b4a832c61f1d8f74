package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Stand-in for JIGUANG JVerification (carrier one-key sign-in; not served). A sign-in service is
 * not rebuilt: there is no carrier here, so verification is never available and every pre-login
 * or auth attempt reports a failure code.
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
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(7001, "no carrier network");
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        listener.onResult(6001, "no carrier network", null);
    }
}
