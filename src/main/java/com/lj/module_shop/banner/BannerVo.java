package com.lj.module_shop.banner;

/** A banner of the mall: its image, and what a tap opens (targetType, BannerTargetType) with which target. */
public class BannerVo {
    private String imageUrl;
    private int targetType;
    private String target;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTarget() {
        return target;
    }
}
