/*
 * Loads one page of secrets for a RewardView. getSecretList sends only page and size to
 * NetWorkRequest.secretList. state stays in the callback and is passed back with the parsed list,
 * so the view can tell a refresh from a load-more. Failures forward only the message, and onBegin
 * and onFinish frame each request.
 */
package com.selrono.app.ticking.mvp.reward;

import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.ticking.model.SecretVo;
import com.jaldador.uno.network.NetWorkRequest;

import java.util.List;

import org.json.JSONException;

public class RewardPresenter {
    private RewardView rewardView;
    public RewardPresenter(RewardView rewardView) {
        this.rewardView = rewardView;
    }
    public void getSecretList(int page, int size, int state) {
        NetWorkRequest.secretList(page, size, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                rewardView.onBegin();
            }

            @Override
            public void onEnd() {
                rewardView.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) throws JSONException {
                // The result string is parsed into a list of SecretVo and handed back with the
                // caller's state.
                List<SecretVo> secretVoList = GsonUtil.GsonToList(netWordResult.getResult(), SecretVo.class);
                rewardView.getListSuccess(secretVoList,state);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                rewardView.getListFailed(msg);
            }
        }));
    }
    public void start() {
        rewardView.onBegin();
    }

    public void stop() {
        rewardView.onFinish();
    }
}
