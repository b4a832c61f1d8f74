/*
 * Loads one user's details by suid and uid and reports them to a FreezeView. onSuccess checks the
 * response code again, so a call the network layer counts as successful can still end in
 * getUserFreezeFailed. Each outcome is logged as JSON. onBegin and onFinish reach the view from
 * start and stop and also from the request callbacks.
 */
package com.jaldador.uno.mvp.freeze;

import common.library.core.mvp.BasePresenter;
import common.library.core.util.JsonUtils;
import com.selrono.app.baselibrary.utils.Logutil;

import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

/**
 * 文 件 名: FreezePresenter
 */
public class FreezePresenter implements BasePresenter {
    public FreezeView freezeView;

    public FreezePresenter(FreezeView freezeView) {
        this.freezeView = freezeView;
    }

    //开启
    @Override
    public void start() {
        freezeView.onBegin();
    }

    //结束
    @Override
    public void stop() {
        freezeView.onFinish();
    }


    public void  getUser(long suid,long uid){
        NetWorkRequest.getUserInfo(suid, uid, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                freezeView.onBegin();
            }

            @Override
            public void onEnd() {
                freezeView.onFinish();
            }

            @Override
            public void onFail(NetWordResult base, String msg) {
                // Logs the whole failed result before forwarding just its message.
                Logutil.printD("getUser  fail:" + JsonUtils.toJson(base));
                freezeView.getUserFreezeFailed(msg);

            }

            @Override
            public void onSuccess(NetWordResult data) {
                // Only codes 0 and 1000 count as success. For example, a code of 1001 sends
                // data.getMessage() to getUserFreezeFailed instead of parsing the data.
                if (data.getCode() == 0 || data.getCode() == 1000) {
                    Logutil.printD("getUser  success:" + JsonUtils.toJson(data));
                    //获取用户信息
                    UserDetailResponse userDetailResponse = JsonUtils.fromJson(data.getData(), UserDetailResponse.class);
                    freezeView.getUserFreezeSucc(userDetailResponse);

                } else {
                    Logutil.printD("getUser  fail:" + JsonUtils.toJson(data));
                    freezeView.getUserFreezeFailed(data.getMessage());
                }
            }
        }));
    }
}
