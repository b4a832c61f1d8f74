package core.base.account.login.presenter;

import com.dasc.base_self_innovate.model.LoginResponse;

import common.library.core.mvp.BaseView;

public interface LoginCallback extends BaseView {
    void onLoginSuccess(LoginResponse res);

    void showToast(String msg);
}
