/*
 * Sends a parameterless sayHello request and mirrors its lifecycle onto SayHelloViews. onBegin and
 * onFinish bracket the call, and the outcome becomes sayHelloSuccess or sayHelloFailed with the
 * reason.
 */
package com.jaldador.uno.mvp.sayHello;

import c.g.a.a.a_2;
import c.g.a.f.f_2;
import c.g.a.f.h_2;

import com.jaldador.uno.network.NetWorkRequest;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;

public class SayHelloPresenter implements a_2 {

    public SayHelloViews sayHelloViews;

    public SayHelloPresenter(SayHelloViews sayHelloViews) {
        this.sayHelloViews = sayHelloViews;
    }

    public void sayHello() {
        NetWorkRequest.sayHello(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Success is reported whatever the result code is; the whole result goes through
                // f_2.a and is logged with h_2.a before the view is told.
                h_2.a("sayHello  success:" + f_2.a(netWordResult));
                sayHelloViews.sayHelloSuccess();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String failReson) {
                h_2.a("sayHello  fail:" + f_2.a(netWordResult));
                sayHelloViews.sayHelloFailed(failReson);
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
