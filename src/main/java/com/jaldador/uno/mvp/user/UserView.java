package com.jaldador.uno.mvp.user;

import common.library.core.mvp.BaseView;

import com.dasc.base_self_innovate.model.vo.UserVo;

import java.util.List;

/**
 * Receives the user lists from UserPresenter's three loads, or the failure reason.
 */
public interface UserView extends BaseView {
    void getListSuccess(List<UserVo> userVos);

    void getListFailed(String failReason);
}
