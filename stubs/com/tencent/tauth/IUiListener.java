package com.tencent.tauth;

/** Part of the QQ SDK stand-in: how a share ended. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
