/*
 * Sends a parameterless sayHello request and mirrors its lifecycle onto SayHelloViews. onBegin and
 * onFinish bracket the call, and the outcome becomes sayHelloSuccess or sayHelloFailed with the
 * reason.
 */
package com.jaldador.uno.mvp.sayHello;

import common.library.core.mvp.BasePresenter;
import common.library.core.util.JsonUtils;
import com.selrono.app.baselibrary.utils.Logutil;

import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;

public class SayHelloPresenter implements BasePresenter {

    public SayHelloViews sayHelloViews;

    public SayHelloPresenter(SayHelloViews sayHelloViews) {
        this.sayHelloViews = sayHelloViews;
    }

    public void sayHello() {
        NetWorkRequest.sayHello(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Success is reported whatever the result code is; the whole result goes through
                // JsonUtils.toJson and is logged before the view is told.
                Logutil.printD("sayHello  success:" + JsonUtils.toJson(netWordResult));
                sayHelloViews.sayHelloSuccess();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String failReason) {
                Logutil.printD("sayHello  fail:" + JsonUtils.toJson(netWordResult));
                sayHelloViews.sayHelloFailed(failReason);
            }

            @Override
            public void onBegin() {
                sayHelloViews.onBegin();
            }

            @Override
            public void onEnd() {
                sayHelloViews.onFinish();
            }
        }));
    }


    /**
     * start and stop drive the same begin and finish hooks as a request does, so the view gets
     * identical signals from either source.
     */
    @Override
    public void start() {
        sayHelloViews.onBegin();
    }

    @Override
    public void stop() {
        sayHelloViews.onFinish();
    }
}
