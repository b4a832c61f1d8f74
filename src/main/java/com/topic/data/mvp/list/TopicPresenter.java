package com.topic.data.mvp.list;

import com.dl.module_topic.model.OnlineResponse;
import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;

import common.library.core.util.JsonUtils;

/** The topic square's list, a page at a time, for the logged-in user. */
public class TopicPresenter {
    private static final int PAGE_SIZE = 10;
    public TopicView topicView;

    public TopicPresenter(TopicView topicView) {
        this.topicView = topicView;
    }

    /** Page 1 replaces the shown list, a later page is appended. */
    public void getTopicList(int page) {
        NetWorkRequest.getTopicList(page, PAGE_SIZE, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                topicView.onBegin();
            }

            @Override
            public void onEnd() {
                topicView.onFinish();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                topicView.getListFailed(msg);
            }

            @Override
            public void onSuccess(NetWordResult result) {
                topicView.showTopics(JsonUtils.fromJsonList(result.getData(), OnlineResponse.class), page == 1 ? 1 : 2);
            }
        }));
    }
}
