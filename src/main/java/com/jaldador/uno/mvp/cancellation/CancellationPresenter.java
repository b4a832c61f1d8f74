/*
 * Sends a cancellation request through NetWorkRequest and reports the result to a
 * CancellationViews instance. A failure passes its message to showError, and a success calls
 * onCancellation. start, stop and the begin and end callbacks are empty, so the view gets no
 * loading signals.
 */
package com.jaldador.uno.mvp.cancellation;

import common.library.core.mvp.BasePresenter;

import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;

/**
 * 文 件 名: CancellationPresenter
 */
public class CancellationPresenter implements BasePresenter {

    public CancellationViews cancellationViews;

    public CancellationPresenter(CancellationViews cancellationViews) {
        this.cancellationViews = cancellationViews;
    }


    //开启
    @Override
    public void start() {

    }

    public void cancellation() {
        NetWorkRequest.cancellation(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFail(NetWordResult base, String msg) {
                // Only the message text reaches the view; the NetWordResult is dropped.
                cancellationViews.showError(msg);

            }

            @Override
            public void onSuccess(NetWordResult data) {
                cancellationViews.onCancellation();
            }
        }));
    }

    //结束
    @Override
    public void stop() {

    }


}
