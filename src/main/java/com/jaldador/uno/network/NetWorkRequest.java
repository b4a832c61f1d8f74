package com.jaldador.uno.network;

import com.selrono.app.baselibrary.network.NetWorkCallBack;

import core.base.common.util.UserSession;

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

    /** A page of posts; type 0 = any author's sex, resourceType -1 = any post, 1 = posts with images. */
    public static void getCircleList(int page, int size, int type, int resourceType, NetWorkCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", size + "");
        params.put("type", type + "");
        params.put("resourceType", resourceType + "");
        call(NetWork.getApi().circleList(params), callBack.getNetWorkSubscriber());
    }

    /** The detail of user id, as the user memberId sees it. */
    public static void getUserInfo(long memberId, long id, NetWorkCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", memberId + "");
        params.put("id", id + "");
        call(NetWork.getApi().userDetail(params), callBack.getNetWorkSubscriber());
    }

    /** The logged-in user greets other users once. */
    public static void sayHello(NetWorkCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getLogin().getUserVo().getUserId() + "");
        call(NetWork.getApi().sayHello(params), callBack.getNetWorkSubscriber());
    }
}
