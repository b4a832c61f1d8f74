package cn.jiguang.verifysdk.api;

/** Stand-in for JVerification's pre-login callback (not served). */
public interface PreLoginListener {
    void onResult(int code, String message);
}
