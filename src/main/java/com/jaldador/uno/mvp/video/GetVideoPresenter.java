/*
 * Requests a page of discovery videos by page and type and hands the result to GetVideoView as a
 * list of VideoListResponse, or hands over the failure reason. Unlike the other presenters here,
 * it ignores the begin and end events, and its start and stop hooks do nothing. Any loading
 * indicator is therefore the view's own concern.
 */
package com.jaldador.uno.mvp.video;

import c.g.a.a.a_2;
import c.g.a.f.f_2;

import com.jaldador.uno.network.NetWorkRequest;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.vo.VideoListResponse;

import java.util.List;

/**
 *
 * 获取发现视频列表接口
 */
public class GetVideoPresenter implements a_2 {

    public GetVideoView getVideoView;

    public GetVideoPresenter(GetVideoView getVideoView) {
        this.getVideoView = getVideoView;
    }

    public void getVideo(int page,int type) {
        NetWorkRequest.getVideo(page,type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // There is no result-code check: every success callback becomes a list.
                List<VideoListResponse> videoResponses = f_2.b(netWordResult.getData(),VideoListResponse.class);
                getVideoView.getVideoSuccess(videoResponses);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String failReason) {
                getVideoView.getVideoFailed(failReason);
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
