/*
 * Receives the parsed UserDetailResponse or a failure message from FreezePresenter's user lookup.
 */
package com.jaldador.uno.mvp.freeze;

import common.library.core.mvp.BaseView;

import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

/**
 * 文 件 名: FreezeView
 */
public interface FreezeView extends BaseView {
    void  getUserFreezeSucc(UserDetailResponse userDetailResponse);
    void  getUserFreezeFailed(String msg);
}
