package com.selrono.app.baselibrary.network;

import org.json.JSONException;

import rx.Subscriber;

/**
 * Turns a request's stream into the presenters' callbacks: onBegin at the start, onSuccess for a
 * success code, onFail with the server's message or the error's, and onEnd when done.
 */
public class NetWorkCallBack {
    private final BaseCallBack callBack;

    public interface BaseCallBack {
        void onBegin();

        void onEnd();

        void onFail(NetWordResult result, String msg);

        void onSuccess(NetWordResult result) throws JSONException;
    }

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    public Subscriber<NetWordResult> getNetWorkSubscriber() {
        return new Subscriber<NetWordResult>() {
            @Override
            public void onStart() {
                callBack.onBegin();
            }

            @Override
            public void onNext(NetWordResult result) {
                if (result.getCode() != 1000 && result.getCode() != 0) {
                    callBack.onFail(result, result.getMessage());
                    return;
                }
                try {
                    callBack.onSuccess(result);
                } catch (JSONException e) {
                    callBack.onFail(result, e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFail(null, String.valueOf(e.getMessage()));
                callBack.onEnd();
            }

            @Override
            public void onCompleted() {
                callBack.onEnd();
            }
        };
    }
}
