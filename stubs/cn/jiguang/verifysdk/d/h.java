package cn.jiguang.verifysdk.d;

import java.security.SecureRandom;

import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * Stand-in for an internal of JVerification (obfuscated in the SDK, name kept): the China Telecom
 * helper of the carrier page, as o is for China Unicom, but its login starts with an access code,
 * handed to the page, which the login button trades for the number's token. a() is null until a
 * China Telecom login starts.
 */
public class h extends o {
    private static h telecom;
    private String accessCode;

    private h() {
        super("CT");
    }

    public static h a() {
        return telecom;
    }

    /** A login for this number waits on the page; returns the access code that the page gets. */
    public static String issue(VerifyListener listener, String number) {
        if (telecom == null) telecom = new h();
        telecom.start(listener, number);
        telecom.accessCode = Long.toHexString(new SecureRandom().nextLong());
        return telecom.accessCode;
    }

    public void a(String accessCode, Runnable page) {
        if (this.accessCode.equals(accessCode)) {
            report(6000, "jv:" + number);
        } else {
            report(6001, "access code not valid");
        }
        page.run();
    }
}
