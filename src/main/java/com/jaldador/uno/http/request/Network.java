/*
 * Builds and caches the Retrofit client for RequestApi. getApi creates it on first use from
 * UrlValueUtils' base URL and reuses it afterwards. destoryApi drops the cache, so the next getApi
 * call builds a new client and picks up a changed base URL. Every response passes through
 * LogInterceptor, which decrypts the body before the Gson converter parses it.
 */
package com.jaldador.uno.http.request;

import com.jaldador.uno.geturl.UrlValueUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Network {
    /**
     * Null until the first getApi call, and null again after destoryApi.
     */
    private static RequestApi tngouApi;

    private static final Gson gson = new Gson();
    private static final Converter.Factory gsonConverterFactory = GsonConverterFactory.create(gson);
    private static final CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();

    public static RequestApi getApi() {
        if (tngouApi == null) {
            tngouApi = getRetrofit(UrlValueUtils.getApiUrl()).create(RequestApi.class);
        }
        return tngouApi;
    }

    public static void destoryApi() {
        tngouApi = null;
    }


    private static final int DEFAULT_TIMEOUT = 10;

    /**
     * Connect, write and read each time out after 10 seconds. Failed connections are not retried
     * automatically, so a dropped connection reaches the subscriber as an error.
     */
    private static Retrofit getRetrofit(String baseUrl) {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .retryOnConnectionFailure(false)
                .build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory);
        return builder.build();
    }

    /**
     * Replaces each response body with its decrypted text rather than logging it.
     */
    private static class LogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            chain.request();
            Response response = chain.proceed(chain.request());
            MediaType mediaType = response.body().contentType();
            // Reading the body consumes its stream, so a new body built from the decrypted string
            // must replace it; the original media type is kept for the converter.
            String string = response.body().string();
            String mString = NetWorkStringUtil.responseString(string);
            if (response.body() != null) {
                ResponseBody body = ResponseBody.create(mediaType, mString);
                response = response.newBuilder().body(body).build();
            }
            return response;
        }
    }
}
