/*
 * Loads pages of users from three sources (the match list, the tag-filtered user list and the chat
 * room list) and delivers each as a List of UserVo to one shared UserView. All three methods build
 * the same callback shape: onBegin and onFinish wrap the request, success converts the data to the
 * list, and failure forwards the reason. Because they share one view and one success method, a
 * view that starts two loads at once cannot tell which list arrived.
 */
package com.jaldador.uno.mvp.user;

import c.g.a.a.a_2;
import c.g.a.f.f_2;

import com.jaldador.uno.network.NetWorkRequest;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.vo.UserVo;

import java.util.List;

/**
 * <p>
 * 获取用户列表
 */
public class UserPresenter implements a_2 {

    /**
     * Shared target for all three list requests and for the start and stop hooks.
     */
    public UserView userView;

    public UserPresenter(UserView userView) {
        this.userView = userView;
    }


    //获取约会列表
    public void getMatchList(int page) {
        NetWorkRequest.getMatchList(page, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // There is no result-code check here, unlike the user-detail fetch: every success
                // callback passes whatever f_2.b returns for the data straight to the view.
                List<UserVo> userVos = f_2.b(netWordResult.getData(), UserVo.class);
                userView.getListSuccess(userVos);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String failReason) {
                userView.getListFailed(failReason);
            }

            @Override
            public void onBegin() {
                userView.onBegin();
            }

            @Override
            public void onEnd() {
                userView.onFinish();
            }
        }));
    }


    //根据标签获取用户列表
    public void getUserList(Long tagId, int type,int sex, int page) {
        // tagId, type, sex and page are forwarded as given; no defaults or validation happen here.
        NetWorkRequest.getUserList(tagId,type,sex,page, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult netWordResult) {
                List<UserVo> userVos = f_2.b(netWordResult.getData(), UserVo.class);
                userView.getListSuccess(userVos);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String failReason) {
                userView.getListFailed(failReason);
            }

            @Override
            public void onBegin() {
                userView.onBegin();
            }

            @Override
            public void onEnd() {
                userView.onFinish();
            }
        }));
    }


    //获取聊天室列表
    public void getChatroomList(int page) {
        NetWorkRequest.getChatRoomList(page,  new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Chat room entries are also read as UserVo, so they share the view's list
                // callback.
                List<UserVo> userVos = f_2.b(netWordResult.getData(), UserVo.class);
                userView.getListSuccess(userVos);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String failReason) {
                userView.getListFailed(failReason);
            }

            @Override
            public void onBegin() {
                userView.onBegin();
            }

            @Override
            public void onEnd() {
                userView.onFinish();
            }
        }));
    }

    @Override
    public void start() {
        userView.onBegin();
    }

    @Override
    public void stop() {
        userView.onFinish();
    }
}
