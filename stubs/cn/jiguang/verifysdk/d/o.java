package cn.jiguang.verifysdk.d;

import android.content.Context;

import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * Stand-in for an internal of JVerification (obfuscated in the SDK, name kept): the China Unicom
 * helper of the carrier page. It holds the app's login that waits on the page (its VerifyListener
 * and the number) and gives it the page's one outcome: the number's token ("jv:" + number, as
 * JVerificationInterface gives) when the login button asks, or a code (6002 cancelled, 6003 the page
 * could not be set up).
 */
public class o {
    private static o unicom;
    private final String operator;
    private VerifyListener listener;
    String number;

    o(String operator) {
        this.operator = operator;
    }

    public static o a(Context context) {
        if (unicom == null) unicom = new o("CU");
        return unicom;
    }

    /** A login for this number waits on the page. */
    public void start(VerifyListener listener, String number) {
        this.listener = listener;
        this.number = number;
    }

    public void a(int code) {
        report(code, code == 6002 ? "user cancelled" : "authorisation page failed");
    }

    /** The login button: the carrier gives the number's token; then the page closes. */
    public void a(String appId, String appSecret, Runnable page) {
        report(6000, "jv:" + number);
        page.run();
    }

    void report(int code, String content) {
        VerifyListener waiting = listener;
        listener = null;
        if (waiting != null) waiting.onResult(code, content, operator);
    }
}
