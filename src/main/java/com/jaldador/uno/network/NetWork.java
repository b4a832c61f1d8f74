package com.jaldador.uno.network;

import com.selrono.app.baselibrary.constant.Constant;
import com.selrono.app.baselibrary.network.NetWordResult;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import core.base.common.config.HostConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/** The API client on HostConfig.host, made on first use and dropped by destroyRetrofit. */
public class NetWork {
    private static Api api;
    private static Api tickingApi;

    interface Api {
        /** The other version's calls (com.selrono.app.ticking): api/... */
        @FormUrlEncoded
        @POST("{path}")
        Observable<NetWordResult> ticking(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("config/load")
        Observable<NetWordResult> loadConfig(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("user/login")
        Observable<NetWordResult> login(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("circle/list")
        Observable<NetWordResult> circleList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("user/detail")
        Observable<NetWordResult> userDetail(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("user/sayHello")
        Observable<NetWordResult> sayHello(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("topic/list")
        Observable<NetWordResult> topicList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("topic/release")
        Observable<NetWordResult> releaseTopic(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("banner/list")
        Observable<NetWordResult> bannerList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("user/feedback")
        Observable<NetWordResult> feedback(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("user/cancellation")
        Observable<NetWordResult> cancellation(@FieldMap Map<String, String> params);
    }

    static synchronized Api getApi() {
        if (api == null) {
            api = build(HostConfig.host);
        }
        return api;
    }

    /** The other version's client, on its own setting: Constant.PROXY_SERVER_URL, read at start-up. */
    static synchronized Api getTickingApi() {
        if (tickingApi == null) {
            tickingApi = build(Constant.PROXY_SERVER_URL);
        }
        return tickingApi;
    }

    private static Api build(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /** Drops the client, so that the next call uses the address HostConfig.host has then. */
    public static synchronized void destroyRetrofit() {
        api = null;
        tickingApi = null;
    }
}
