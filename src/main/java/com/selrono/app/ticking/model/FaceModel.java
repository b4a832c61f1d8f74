package com.selrono.app.ticking.model;

/** A face the server offers for contacts. */
public class FaceModel {
    private long faceId;
    private String face;

    public long getFaceId() {
        return faceId;
    }

    public String getFace() {
        return face;
    }
}
