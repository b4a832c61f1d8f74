package com.selrono.app.ticking.mvp.register;

import com.jaldador.uno.network.NetWorkRequest;

/** The phone login screen's work: the SMS code and the login. */
public class PhoneRegisterPresenter {
    private final PhoneRegisterViews views;

    public PhoneRegisterPresenter(PhoneRegisterViews views) {
        this.views = views;
    }

    public void getCode(String phone, String uuid, long millis) {
        NetWorkRequest.getCode(phone, uuid, millis, RegisterPresenter.callBack(views, result -> views.onCode()));
    }

    /** As RegisterPresenter.login. */
    public void login(boolean oneKey, String phone, String blank1, String blank2, String token, String blank3, String code,
                      String udid, String blank4, String mac, String imei) {
        NetWorkRequest.login(oneKey, phone, token, code, udid, mac, imei, RegisterPresenter.callBack(views, views::onRegisterSuccess));
    }
}
