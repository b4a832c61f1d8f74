package com.selrono.app.ticking.model;

/** Where the server keeps the uploaded files: the video (url) and the image or video cover (imageUrl). */
public class MediaInfoResponse {
    private String url;
    private String imageUrl;

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
