package com.jaldador.uno.network;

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
import rx.Observable;

/** The API client on HostConfig.host, made on first use and dropped by destroyRetrofit. */
public class NetWork {
    private static Api api;

    interface Api {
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
    }

    static synchronized Api getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            api = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(HostConfig.host)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    /** Drops the client, so that the next call uses the address HostConfig.host has then. */
    public static synchronized void destroyRetrofit() {
        api = null;
    }
}
