package com.jaldador.uno.mvp.video;

import common.library.core.mvp.BaseView;

import com.dasc.base_self_innovate.model.vo.VideoListResponse;

import java.util.List;

/**
 * Callbacks for GetVideoPresenter: a page of videos on success, or the reason text on failure.
 */
public interface GetVideoView extends BaseView {

    void getVideoSuccess(List<VideoListResponse> videoResponses);
    void getVideoFailed(String failReason);
}
