/*
 * Receives either the parsed circle list or a failure message from GetCirclePresenter.
 */
package com.jaldador.uno.mvp.circle;

import common.library.core.mvp.BaseView;

import com.dasc.base_self_innovate.model.vo.CircleListRespone;

import java.util.List;

public interface GetCircleView extends BaseView {
    void getCircleSuccess(List<CircleListRespone> circleListRespone);

    void getCircleFailed(String msg);
}
