package com.shop.data.mvp.mall;

import com.lj.module_shop.banner.BannerVo;

import common.library.core.mvp.BaseView;

import java.util.List;

public interface MallView extends BaseView {
    void showBanners(List<BannerVo> banners);

    void loadFailed(String error);
}
