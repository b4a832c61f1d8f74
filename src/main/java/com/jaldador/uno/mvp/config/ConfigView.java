/*
 * Receives the parsed ConfigResponse or a failure message from ConfigPresenter, along with
 * BaseView's begin and finish signals.
 */
package com.jaldador.uno.mvp.config;

import common.library.core.mvp.BaseView;

import com.dasc.base_self_innovate.model.ConfigResponse;

public interface ConfigView extends BaseView {
    void getDataSuccess(ConfigResponse configResponse);

    void getDataFailed(String msg);

}
