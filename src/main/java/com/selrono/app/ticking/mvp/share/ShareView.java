package com.selrono.app.ticking.mvp.share;

import com.selrono.app.ticking.model.ShareResponse;

import unnamed.BaseView;

/** The share info of a secret, or why there is none. */
public interface ShareView extends BaseView {
    void getShareDataSuccess(ShareResponse shareResponse);

    void getShareDataFail(String msg);
}
