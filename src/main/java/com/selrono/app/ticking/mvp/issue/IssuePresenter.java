/*
 * Sends a new secret to the server and reports back to an IssueView. secretAdd passes every
 * argument to NetWorkRequest.secretAdd, and onBegin and onFinish frame the request. On success the
 * result is parsed into a SecretAndShareData and passed to uploadSuccess; on failure the message
 * goes to uploadFailed. start and stop only call onBegin and onFinish without sending anything.
 */
package com.selrono.app.ticking.mvp.issue;

import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.ticking.model.SecretAndShareData;
import com.jaldador.uno.network.NetWorkRequest;

import org.json.JSONException;

public class IssuePresenter {
    private IssueView issueView;

    public IssuePresenter(IssueView issueView) {
        this.issueView = issueView;
    }

    public void secretAdd(long userId, String content, int type, String img, Long issueId, float money, int subscribeCount) {
        NetWorkRequest.secretAdd(userId, content, type, img, issueId, money, subscribeCount, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                issueView.onBegin();
            }

            @Override
            public void onEnd() {
                issueView.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) throws JSONException {
                // The result string is parsed with Gson; a JSONException goes out to
                // NetWorkCallBack.
                SecretAndShareData secretAndShareData = GsonUtil.GsonToBean(netWordResult.getResult(), SecretAndShareData.class);
                issueView.uploadSuccess(secretAndShareData);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                issueView.uploadFailed(msg);
            }
        }));
    }

    public void start() {
        issueView.onBegin();
    }

    public void stop() {
        issueView.onFinish();
    }
}
