/*
 * Callback for IssuePresenter, with the parsed upload result or a failure message.
 */
package com.selrono.app.ticking.mvp.issue;

import com.selrono.app.ticking.model.SecretAndShareData;

import unnamed.BaseView;

public interface IssueView extends BaseView {
    void uploadSuccess(SecretAndShareData secretAndShareData);

    void uploadFailed(String msg);
}
