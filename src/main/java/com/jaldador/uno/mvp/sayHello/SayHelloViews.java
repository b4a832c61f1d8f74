package com.jaldador.uno.mvp.sayHello;

import common.library.core.mvp.BaseView;

/**
 * Outcome callbacks for SayHelloPresenter; failures carry the reason text.
 */
public interface SayHelloViews extends BaseView {
    void sayHelloSuccess();
    void sayHelloFailed(String failReason);
}
