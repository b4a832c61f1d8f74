package com.topic.data.mvp.list;

import com.dl.module_topic.model.OnlineResponse;

import common.library.core.mvp.BaseView;

import java.util.List;

public interface TopicView extends BaseView {
    /** mode 1 replaces the list (page 1), 2 appends a later page. */
    void showTopics(List<OnlineResponse> topics, int mode);

    void getListFailed(String error);
}
