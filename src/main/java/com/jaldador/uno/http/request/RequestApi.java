/*
 * Declares the four Retrofit endpoints that NetWorkRequest calls. Each takes the map holding the
 * encrypted "req" entry and returns an RxJava observable of NetWordResult.
 */
package com.jaldador.uno.http.request;

import com.selrono.app.baselibrary.network.NetWordResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

interface RequestApi {

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL has.
     */
    class Api {
        static final String CIRCLE_LIST = "/v1/svc/circle";
        static final String USERUPDATE = "/v1/svc/dy/update/ydhg25l";
        static final String BINNER = "/v1/svc/banner";
        static final String USER_LIST = "/v1/svc/user";
    }

    /**
     * Form-encoded POST, so the map's entries become the request body fields.
     */
    @FormUrlEncoded
    @POST(Api.USER_LIST)
    Observable<NetWordResult> getUserLIST(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST(Api.CIRCLE_LIST)
    Observable<NetWordResult> getCircleList(
            @FieldMap Map<String, String> params
    );
    /**
     * GET with a query map, so the parameters are appended to the URL instead of sent in a body.
     */
    @GET(Api.USERUPDATE)
    Observable<NetWordResult> UpdateUser(
            @QueryMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST(Api.BINNER)
    Observable<NetWordResult> binner(
            @FieldMap Map<String, String> params
    );

}
