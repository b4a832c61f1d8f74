package com.topic.data.mvp.online;

import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

import common.library.core.mvp.BaseView;

public interface OnlineView extends BaseView {
    void showUserDetail(UserDetailResponse userDetail);

    void requestFailed(String error);
}
