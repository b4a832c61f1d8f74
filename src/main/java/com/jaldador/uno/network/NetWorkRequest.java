package com.jaldador.uno.network;

import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.selrono.app.ticking.model.UserTokenVO;
import com.selrono.app.ticking.utils.UserUtil;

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

    /** An other-version call: its fields, with the saved user's id and token when one is logged in. */
    private static void ticking(String path, NetWorkCallBack callBack, String... fields) {
        Map<String, String> params = new HashMap<>();
        UserTokenVO user = UserUtil.user();
        if (user != null) {
            params.put("userId", user.getUserId() + "");
            params.put("token", user.getToken());
        }
        for (int i = 0; i < fields.length; i += 2) if (fields[i + 1] != null) params.put(fields[i], fields[i + 1]);
        call(NetWork.getTickingApi().ticking(path, params), callBack.getNetWorkSubscriber());
    }

    public static void registerConfig(NetWorkCallBack callBack) {
        ticking("api/register/config", callBack);
    }

    public static void getCode(String phone, String uuid, long millis, NetWorkCallBack callBack) {
        ticking("api/sms/code", callBack, "phone", phone, "uuid", uuid, "time", millis + "");
    }

    /** One-key login with the carrier's token, or by phone and SMS code; a new phone is registered. */
    public static void login(boolean oneKey, String phone, String token, String code, String udid, String mac, String imei, NetWorkCallBack callBack) {
        ticking("api/user/login", callBack, "type", oneKey ? "1" : "2", "phone", phone, "loginToken", token, "code", code,
                "udid", udid, "mac", mac, "imei", imei);
    }

    public static void secretList(int page, int size, NetWorkCallBack callBack) {
        ticking("api/secret/list", callBack, "page", page + "", "size", size + "");
    }

    public static void faceList(NetWorkCallBack callBack) {
        ticking("api/face/list", callBack);
    }

    public static void initRecord(long userId, NetWorkCallBack callBack) {
        ticking("api/chat/record", callBack, "userId", userId + "");
    }

    public static void secretAdd(long userId, String content, int type, String img, Long duration, float money, int scene, NetWorkCallBack callBack) {
        ticking("api/secret/add", callBack, "userId", userId + "", "content", content, "type", type + "", "img", img,
                "duration", duration + "", "money", money + "", "scene", scene + "");
    }

    public static void secretDetail(long secretId, NetWorkCallBack callBack) {
        ticking("api/secret/detail", callBack, "secretId", secretId + "");
    }

    /** Pauses (1) or resumes (0) the unlocking of a secret. */
    public static void stopSuspend(long secretId, int state, NetWorkCallBack callBack) {
        ticking("api/secret/suspend", callBack, "secretId", secretId + "", "state", state + "");
    }

    /** The page that shares a secret: scene 1 a WeChat chat, 2 the moments. */
    public static void shareInfo(long secretId, int scene, NetWorkCallBack callBack) {
        ticking("api/secret/share", callBack, "secretId", secretId + "", "scene", scene + "");
    }

    public static void getUserBalance(NetWorkCallBack callBack) {
        ticking("api/user/balance", callBack);
    }

    public static void secretWithdraw(float amount, String name, String account, NetWorkCallBack callBack) {
        ticking("api/user/withdraw", callBack, "amount", amount + "", "name", name, "account", account);
    }

    /** A message into a chat (chatId), or to a phone when there is no chat yet. */
    public static void sendMessage(String userId, String chatId, String phone, String name, String faceId, String content, NetWorkCallBack callBack) {
        ticking("api/chat/send", callBack, "userId", userId, "chatId", chatId, "phone", phone, "name", name, "faceId", faceId,
                "content", content);
    }

    /** Whether a message to this phone goes out as an SMS (no member has it). */
    public static void sendCheck(long userId, String phone, NetWorkCallBack callBack) {
        ticking("api/chat/check", callBack, "userId", userId + "", "phone", phone);
    }

    public static void report(long userId, long chatId, NetWorkCallBack callBack) {
        ticking("api/chat/report", callBack, "userId", userId + "", "chatId", chatId + "");
    }

    public static void blackList(long userId, long chatId, NetWorkCallBack callBack) {
        ticking("api/chat/blacklist", callBack, "userId", userId + "", "chatId", chatId + "");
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

    /** A page of the topic square for the logged-in user: the topics of online and of matched users. */
    public static void getTopicList(int page, int size, NetWorkCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getLogin().getUserVo().getUserId() + "");
        params.put("page", page + "");
        params.put("size", size + "");
        call(NetWork.getApi().topicList(params), callBack.getNetWorkSubscriber());
    }

    /** A new topic of the user, which the server keeps for review. */
    public static void releaseTopic(long userId, String content, NetWorkCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId + "");
        params.put("content", content);
        call(NetWork.getApi().releaseTopic(params), callBack.getNetWorkSubscriber());
    }

    /** A page of the mall's banners. */
    public static void getBannerList(int page, NetWorkCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        call(NetWork.getApi().bannerList(params), callBack.getNetWorkSubscriber());
    }

    /** The logged-in user's feedback: its content and the phone to answer on. */
    public static void feedback(String content, String mobile, NetWorkCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getLogin().getUserVo().getUserId() + "");
        params.put("content", content);
        params.put("phone", mobile);
        call(NetWork.getApi().feedback(params), callBack.getNetWorkSubscriber());
    }

    /** Deletes the logged-in user's account. */
    public static void cancellation(NetWorkCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getLogin().getUserVo().getUserId() + "");
        call(NetWork.getApi().cancellation(params), callBack.getNetWorkSubscriber());
    }
}
