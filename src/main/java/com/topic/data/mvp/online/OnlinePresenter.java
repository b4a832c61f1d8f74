package com.topic.data.mvp.online;

import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.jaldador.uno.mvp.getUserInfo.GetUserInfoPresenter;
import com.jaldador.uno.mvp.getUserInfo.GetUserInfoView;

/** A user's detail for the topic square: the user-detail request of GetUserInfoPresenter. */
public class OnlinePresenter extends GetUserInfoPresenter {

    public OnlinePresenter(OnlineView onlineView) {
        super(new GetUserInfoView() {
            @Override
            public void getUserInfoSuccess(UserDetailResponse userDetailResponse) {
                onlineView.showUserDetail(userDetailResponse);
            }

            @Override
            public void getUserInfoFailed(String failReason) {
                onlineView.requestFailed(failReason);
            }

            @Override
            public void onBegin() {
                onlineView.onBegin();
            }

            @Override
            public void onFinish() {
                onlineView.onFinish();
            }
        });
    }

    /** The detail of otherId as myId sees it. */
    public void getUserDetail(long myId, long otherId) {
        getUserInfo(myId, otherId);
    }
}
