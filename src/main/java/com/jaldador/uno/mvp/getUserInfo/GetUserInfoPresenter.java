/*
 * Fetches one user's detail for a view. getUserInfo passes memberId and id to
 * NetWorkRequest.getUserInfo along with a callback. That callback reports to the GetUserInfoView
 * held since construction, either with a UserDetailResponse or with a failure text.
 */
package com.jaldador.uno.mvp.getUserInfo;

import common.library.core.mvp.BasePresenter;
import common.library.core.util.JsonUtils;

import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

/**
 *
 * 获取用户信息接口
 */
public class GetUserInfoPresenter implements BasePresenter {

    /**
     * Receives every result; it is set once in the constructor and never replaced here.
     */
    public GetUserInfoView getUserInfoView;

    public GetUserInfoPresenter(GetUserInfoView getUserInfoView) {
        this.getUserInfoView = getUserInfoView;
    }

    public void getUserInfo(Long memberId,Long id) {
        NetWorkRequest.getUserInfo(memberId, id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Only code 1000 is treated as success; any other code, even on a delivered
                // response, goes to getUserInfoFailed with the server message.
                if(netWordResult.getCode() == 1000){
                    UserDetailResponse userDetailResponse = JsonUtils.fromJson(netWordResult.getData(),UserDetailResponse.class);
                    getUserInfoView.getUserInfoSuccess(userDetailResponse);
                }else{
                    getUserInfoView.getUserInfoFailed(netWordResult.getMessage());
                }
            }

            @Override
            public void onFail(NetWordResult netWordResult, String failReason) {
                getUserInfoView.getUserInfoFailed(failReason);
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }
        }));
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
