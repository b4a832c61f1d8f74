package com.jaldador.uno.network;

import com.selrono.app.baselibrary.network.NetWorkCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The API calls: each runs on the io scheduler and answers its callback on the main thread. */
public class NetWorkRequest {

    private static <M> void call(Observable<M> observable, rx.Subscriber<M> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static void loadConfigData(Map<String, String> params, NetWorkCallBack callBack) {
        call(NetWork.getApi().loadConfig(params), callBack.getNetWorkSubscriber());
    }

    public static void login(long userId, NetWorkCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId + "");
        call(NetWork.getApi().login(params), callBack.getNetWorkSubscriber());
    }
}
