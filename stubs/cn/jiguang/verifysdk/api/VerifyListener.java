package cn.jiguang.verifysdk.api;

/** Stand-in for JVerification's auth callback (not served). */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
