/*
 * Sends each API call as one encrypted field. Each request method starts from CommonParams and
 * adds its own fields, then turns the map into JSON. NetWorkStringUtil encrypts that JSON under
 * the single key "req", and the Retrofit observable from Network's cached RequestApi goes to
 * addObservable with the callback's subscriber. Responses are decrypted by Network's interceptor
 * and reach the subscriber on the main thread.
 */
package com.jaldador.uno.http.request;

import com.jaldador.uno.geturl.GsonUtil;
import com.jaldador.uno.http.NetWorkCallBack;
import com.jaldador.uno.http.RxUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetWorkRequest {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_ALL = -1;

    /**
     * Runs the request on the io scheduler and delivers results on the Android main thread. It
     * also registers the subscription with the shared RxUtils instance.
     */
    private static <M> void addObservable(Observable<M> observable, Subscriber<M> subscriber) {
        RxUtils.getInstance()
                .addSubscription(
                        observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber)
                );
    }

    public static void getUserList(int page, int size, int sex, NetWorkCallBack callBack) {
        Map<String, String> reqParams = CommonParams.commonParams();
        reqParams.put("page", page+"");
        reqParams.put("size", size+"");
        reqParams.put("sex", sex+"");
        String json = GsonUtil.GsonToString(reqParams);
        Map<String, String> params = new HashMap<>();
        // Only the encrypted JSON goes on the wire, so the plain field names never appear as form
        // fields.
        params.put("req", NetWorkStringUtil.requestString(json));
        addObservable(Network.getApi().getUserLIST(params), callBack.getNetWorkSubscriber());
    }
    public static void getCircleList(int page, int size,int sex, int resourceType, NetWorkCallBack callBack) {
        Map<String, String> reqParams = CommonParams.commonParams();
        reqParams.put("page", page+"");
        reqParams.put("size", size+"");
        reqParams.put("resourceType", resourceType+"");
        // A sex of 0 sends no sex field, while getUserList always sends it.
        if (sex != 0){
            reqParams.put("sex", sex+"");
        }
        String json = GsonUtil.GsonToString(reqParams);
        Map<String, String> params = new HashMap<>();
        params.put("req", NetWorkStringUtil.requestString(json));
        addObservable(Network.getApi().getCircleList(params), callBack.getNetWorkSubscriber());
    }

    public static void UpdateUser(NetWorkCallBack callBack) {
        Map<String, String> reqParams = CommonParams.commonParams();
        // Adds a random number of filler entries to the payload before it is encrypted.
        HashMap<String, String> hashMap = randomParams();
        reqParams.putAll(hashMap);
        String json = GsonUtil.GsonToString(reqParams);
        Map<String, String> params = new HashMap<>();
        params.put("req", NetWorkStringUtil.requestString(json));
        // Sent as a GET, so "req" travels in the query string.
        addObservable(Network.getApi().UpdateUser(params), callBack.getNetWorkSubscriber());
    }

    /**
     * Sends only the common fields.
     */
    public static void Binner(NetWorkCallBack callBack) {
        String json1 = GsonUtil.GsonToString(CommonParams.commonParams());
        Map<String, String> params2 = new HashMap<>();
        params2.put("req", NetWorkStringUtil.requestString(json1));
        addObservable(Network.getApi().binner(params2), callBack.getNetWorkSubscriber());
    }


    public static HashMap<String,String> randomParams(){
        Random random = new Random();
        HashMap<String, String> params = new HashMap<>();
        // The bound is drawn again on every pass, so the loop stops at the first i not below a
        // fresh draw from 0 to 9. It can add nothing, or at most nine entries, str0 through str8,
        // each holding its own index, e.g. "str2" maps to "2".
        for (int i = 0; i < random.nextInt(10) ; i++) {
            params.put("str"+i,""+i);
        }
        return params;
    }
}
