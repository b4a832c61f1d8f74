/*
 * Callbacks that a GetUserInfoPresenter uses to hand back one user's detail or a failure message.
 */
package com.jaldador.uno.mvp.getUserInfo;

import common.library.core.mvp.BaseView;

import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

public interface GetUserInfoView extends BaseView {
    void getUserInfoSuccess(UserDetailResponse userDetailResponse);
    void getUserInfoFailed(String failReason);
}
