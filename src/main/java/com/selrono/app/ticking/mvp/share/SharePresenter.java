package com.selrono.app.ticking.mvp.share;

import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.ticking.model.ShareResponse;

/** Asks the server what sharing a secret shows. */
public class SharePresenter {
    private final ShareView shareView;

    public SharePresenter(ShareView shareView) {
        this.shareView = shareView;
    }

    /** scene: 1 a WeChat chat, 2 the moments. */
    public void shareInfo(long secretId, int scene) {
        NetWorkRequest.shareInfo(secretId, scene, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                shareView.onBegin();
            }

            @Override
            public void onEnd() {
                shareView.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) {
                shareView.getShareDataSuccess(GsonUtil.GsonToBean(result.getResult(), ShareResponse.class));
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                shareView.getShareDataFail(msg);
            }
        }));
    }
}
