package com.jaldador.uno.mvp.feedback;

import common.library.core.mvp.BaseView;

/**
 * 文 件 名: FeedbackView
 * */
public interface FeedbackView extends BaseView {
    /**
     * Called once feedback is accepted.
     */
    void onFeedback();

    void showError(String msg);
}
