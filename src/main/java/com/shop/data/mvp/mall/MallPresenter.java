package com.shop.data.mvp.mall;

import com.jaldador.uno.network.NetWorkRequest;
import com.lj.module_shop.banner.BannerVo;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;

import common.library.core.util.JsonUtils;

/** The mall's banners, a page at a time. */
public class MallPresenter {
    public MallView mallView;

    public MallPresenter(MallView mallView) {
        this.mallView = mallView;
    }

    public void getBannerList(int page) {
        NetWorkRequest.getBannerList(page, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                mallView.onBegin();
            }

            @Override
            public void onEnd() {
                mallView.onFinish();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                mallView.loadFailed(msg);
            }

            @Override
            public void onSuccess(NetWordResult result) {
                mallView.showBanners(JsonUtils.fromJsonList(result.getData(), BannerVo.class));
            }
        }));
    }
}
