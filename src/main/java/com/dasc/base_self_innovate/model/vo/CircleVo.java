package com.dasc.base_self_innovate.model.vo;

/** A post's text. */
public class CircleVo {
    private String content;

    public String getContent() {
        return content;
    }
}
