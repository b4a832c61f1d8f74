/*
 * Submits feedback content and a mobile number through NetWorkRequest and reports to a
 * FeedbackView. A success calls onFeedback, and a failure passes its message to showError. start,
 * stop and the begin and end callbacks are empty, so no loading state reaches the view.
 */
package com.jaldador.uno.mvp.feedback;

import common.library.core.mvp.BasePresenter;

import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;

/**
 * 文 件 名: FeedbackPresenter
 */
public class FeedbackPresenter implements BasePresenter {

    public FeedbackView feedbackView;

    public FeedbackPresenter(FeedbackView feedbackView) {
        this.feedbackView = feedbackView;
    }


    //开启
    @Override
    public void start() {

    }

    //结束
    @Override
    public void stop() {

    }


    public void feedBack(String content,String mobile){
        // Both arguments go to the request as given; nothing here checks them for null or empty.
        NetWorkRequest.feedback(content,mobile, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFail(NetWordResult base, String msg) {
                feedbackView.showError(msg);
            }

            @Override
            public void onSuccess(NetWordResult data) {
                feedbackView.onFeedback();
            }
        }));
    }
}
