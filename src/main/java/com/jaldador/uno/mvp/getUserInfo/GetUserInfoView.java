/*
 * Callbacks that a GetUserInfoPresenter uses to hand back one user's detail or a failure message.
 */
package com.jaldador.uno.mvp.getUserInfo;

import c.g.a.a.b_2;

import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

public interface GetUserInfoView extends b_2 {
    void getUserInfoSuccess(UserDetailResponse userDetailResponse);
    void getUserInfoFailed(String failReson);
}
