package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Arrays;

import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.d.h;
import cn.jiguang.verifysdk.d.o;

/**
 * Stand-in for JIGUANG JVerification (carrier one-key sign-in; not served). A sign-in service is
 * not rebuilt: verification is available where the device reports its own number (the SIM's line 1),
 * and the token it gives names that number ("jv:" + number), which the app's server reads; elsewhere
 * every pre-login or auth attempt reports a failure code. For a China Unicom or China Telecom SIM
 * (by its operator code) the token comes through the carrier's page, CtLoginActivity, whose outcome
 * the listener gets (d.o, d.h).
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
        String number = number(context);
        String operator = operator(context);
        if (number.isEmpty()) {
            listener.onResult(6001, "no carrier network", null);
        } else if (operator == null) {
            listener.onResult(6000, "jv:" + number, "carrier");
        } else {
            Intent page = new Intent(context, CtLoginActivity.class)
                    .putExtra("mobile", number.replaceFirst("^(\\d{3})\\d{4}", "$1****"))
                    .putExtra("operator", operator);
            if (operator.equals("CU")) {
                o.a(context).start(listener, number);
            } else {
                page.putExtra("accessCode", h.issue(listener, number));
            }
            context.startActivity(page);
        }
    }

    /** "CU" or "CT" by the SIM's operator code (MCC and MNC), null for another carrier. */
    private static String operator(Context context) {
        String sim = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if (Arrays.asList("46001", "46006", "46009").contains(sim)) return "CU";
        if (Arrays.asList("46003", "46005", "46011").contains(sim)) return "CT";
        return null;
    }
}
