package com.selrono.app.ticking.mvp.register;

import org.json.JSONException;

import unnamed.MessageView;

/** The phone login screen: the code was sent, and the login's answer. */
public interface PhoneRegisterViews extends MessageView {
    void onCode();

    void onRegisterSuccess(Object data) throws JSONException;
}
