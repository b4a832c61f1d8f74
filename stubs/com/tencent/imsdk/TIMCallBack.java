package com.tencent.imsdk;

/** Stand-in for Tencent IM's result callback (not served). */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
