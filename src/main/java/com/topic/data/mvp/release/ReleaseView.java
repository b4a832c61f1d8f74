package com.topic.data.mvp.release;

import com.selrono.app.baselibrary.network.NetWordResult;

import common.library.core.mvp.BaseView;

public interface ReleaseView extends BaseView {
    /** The server's answer, whatever its code. */
    void releaseResult(NetWordResult result);

    /** No answer came (the request failed). */
    void showError(String error);
}
