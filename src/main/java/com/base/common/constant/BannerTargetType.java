package com.base.common.constant;

/** What a banner tap opens, by BannerVo's targetType. */
public enum BannerTargetType {
    MALL_DETAIL(1);

    private final int value;

    BannerTargetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
