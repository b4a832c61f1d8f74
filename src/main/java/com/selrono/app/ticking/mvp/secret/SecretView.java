/*
 * Callback for SecretPresenter: loaded detail, a failure message, or a suspend-state change.
 */
package com.selrono.app.ticking.mvp.secret;

import com.selrono.app.ticking.model.SecretVo;

import unnamed.BaseView;

public interface SecretView extends BaseView {
    void getSecretData(SecretVo secretVo);

    void getDataFailed(String msg);

    void changeSuspendStateSuccess();
}
