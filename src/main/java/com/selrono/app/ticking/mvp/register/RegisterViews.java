package com.selrono.app.ticking.mvp.register;

import org.json.JSONException;

import unnamed.MessageView;

/** The one-key login screen: the register config, and the login's answer. */
public interface RegisterViews extends MessageView {
    void onConfig(Object data) throws JSONException;

    void registerSuccess(Object data) throws JSONException;
}
