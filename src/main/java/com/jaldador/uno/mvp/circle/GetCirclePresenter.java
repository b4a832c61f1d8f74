/*
 * Fetches a page of circle entries and hands them to a GetCircleView. getCircleList passes its
 * paging and filter arguments to NetWorkRequest unchanged. On success the response data is parsed
 * as a JSON list of CircleListRespone; on failure only the message is forwarded. The lifecycle and
 * begin and end callbacks are empty.
 */
package com.jaldador.uno.mvp.circle;

import common.library.core.mvp.BasePresenter;
import common.library.core.util.JsonUtils;

import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;

import java.util.List;

public class GetCirclePresenter implements BasePresenter {
    public GetCircleView getCircleView;


    public GetCirclePresenter(GetCircleView circleView) {
        this.getCircleView = circleView;
    }


    @Override
    public void start() {


    }

    @Override
    public void stop() {

    }

    public void getCircleList(int page, int size, int type, int resourceType) {
        NetWorkRequest.getCircleList(page, size, type, resourceType, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFail(NetWordResult base, String msg) {
                getCircleView.getCircleFailed(msg);
            }

            @Override
            public void onSuccess(NetWordResult data) {
                // data.getData() must hold a JSON array, and each element becomes one
                // CircleListRespone.
                List<CircleListRespone> circleListRespone = JsonUtils.fromJsonList(data.getData(), CircleListRespone.class);
                getCircleView.getCircleSuccess(circleListRespone);
            }
        }));
    }
}
