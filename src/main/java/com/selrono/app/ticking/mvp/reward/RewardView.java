/*
 * Callback for RewardPresenter, with a page of secrets plus the caller's state tag, or a failure
 * message.
 */
package com.selrono.app.ticking.mvp.reward;

import com.selrono.app.ticking.model.SecretVo;

import java.util.List;

import unnamed.BaseView;

public interface RewardView extends BaseView {
    void getListSuccess(List<SecretVo> secretVoList, int state);

    void getListFailed(String msg);

}
