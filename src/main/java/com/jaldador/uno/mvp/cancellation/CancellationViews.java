/*
 * Callbacks CancellationPresenter uses to report a finished cancellation or a failure message.
 */
package com.jaldador.uno.mvp.cancellation;

import common.library.core.mvp.BaseView;

/**
 * 文 件 名: CancellationViews
 */
public interface CancellationViews extends BaseView {
    void onCancellation();

    void showError(String msg);
}
