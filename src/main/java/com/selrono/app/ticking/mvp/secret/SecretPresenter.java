/*
 * Makes two requests for one secret and reports to a SecretView. getSecretData fetches the secret
 * by id, parses the result into a SecretVo and passes it to getSecretData. stopSuspend sends an id
 * and a state and, on success, calls changeSuspendStateSuccess without reading the response. Both
 * requests send failures to getDataFailed, so the view cannot tell which one failed. Both are
 * framed by onBegin and onFinish, and start and stop call those two directly.
 */
package com.selrono.app.ticking.mvp.secret;

import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.ticking.model.SecretVo;
import com.jaldador.uno.network.NetWorkRequest;

import org.json.JSONException;

public class SecretPresenter {
    private SecretView secretView;
    public SecretPresenter(SecretView secretView){
        this.secretView =secretView;
    }
    public void getSecretData(long secretId){
        NetWorkRequest.secretDetail(secretId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                secretView.onBegin();
            }

            @Override
            public void onEnd() {
                secretView.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) throws JSONException {
                SecretVo secretVo = GsonUtil.GsonToBean(netWordResult.getResult(),SecretVo.class);
                secretView.getSecretData(secretVo);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                secretView.getDataFailed(msg);
            }
        }));
    }

    /**
     * state goes to the server as given, with no range check here.
     */
    public void stopSuspend(long secretId,int state) {
        NetWorkRequest.stopSuspend(secretId,state,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                secretView.onBegin();
            }

            @Override
            public void onEnd() {
                secretView.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) throws JSONException {

                // Success is signalled without reading the response body.
                secretView.changeSuspendStateSuccess();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                secretView.getDataFailed(msg);
            }
        }));
    }
    public void start() {
        secretView.onBegin();
    }

    public void stop() {
        secretView.onFinish();
    }
}
