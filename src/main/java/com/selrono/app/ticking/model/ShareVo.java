package com.selrono.app.ticking.model;

/** What a share shows: title, text, the page it opens and its picture. */
public class ShareVo {
    private String title;
    private String content;
    private String targetUrl;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
