package com.topic.data.mvp.release;

import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;

/** Sends a user's new topic to the server, which keeps it for review. */
public class ReleasePresenter {
    public ReleaseView releaseView;

    public ReleasePresenter(ReleaseView releaseView) {
        this.releaseView = releaseView;
    }

    public void releaseTopic(long userId, String content) {
        NetWorkRequest.releaseTopic(userId, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                releaseView.onBegin();
            }

            @Override
            public void onEnd() {
                releaseView.onFinish();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                // an answer with an error code goes to the view as it is; no answer at all is an error
                if (result != null) {
                    releaseView.releaseResult(result);
                } else {
                    releaseView.showError(msg);
                }
            }

            @Override
            public void onSuccess(NetWordResult result) {
                releaseView.releaseResult(result);
            }
        }));
    }
}
