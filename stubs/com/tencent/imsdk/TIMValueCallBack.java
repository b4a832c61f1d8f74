package com.tencent.imsdk;

/** Stand-in for Tencent IM's result-with-value callback (not served). */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T value);
}
