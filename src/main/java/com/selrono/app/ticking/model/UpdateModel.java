package com.selrono.app.ticking.model;

/** A new version on offer: title, notes, whether it must be taken, and where to download it. */
public class UpdateModel {
    private String title;
    private String tip;
    private boolean force;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public boolean isForce() {
        return force;
    }

    public String getUrl() {
        return url;
    }
}
