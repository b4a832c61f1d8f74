package com.dasc.base_self_innovate.model.vo;

/** A post's image. */
public class CircleResourceVo {
    private String url;

    public String getUrl() {
        return url;
    }
}
