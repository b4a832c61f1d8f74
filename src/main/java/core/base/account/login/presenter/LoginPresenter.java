package core.base.account.login.presenter;

import com.dasc.base_self_innovate.model.LoginResponse;
import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;

import common.library.core.util.JsonUtils;

/** Logs a saved user in on the server; a failure is shown as a toast. */
public class LoginPresenter {
    private final LoginCallback callback;

    public LoginPresenter(LoginCallback callback) {
        this.callback = callback;
    }

    public void login(long userId) {
        NetWorkRequest.login(userId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                callback.onBegin();
            }

            @Override
            public void onEnd() {
                callback.onFinish();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                callback.showToast(msg);
            }

            @Override
            public void onSuccess(NetWordResult result) {
                callback.onLoginSuccess(JsonUtils.fromJson(result.getData(), LoginResponse.class));
            }
        }));
    }
}
