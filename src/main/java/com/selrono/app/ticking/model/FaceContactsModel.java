package com.selrono.app.ticking.model;

/** A phone contact with the face it is shown with. */
public class FaceContactsModel {
    private final String phone;
    private final String remarkName;
    private String face;
    private long faceId;

    public FaceContactsModel(String phone, String remarkName) {
        this.phone = phone;
        this.remarkName = remarkName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public long getFaceId() {
        return faceId;
    }

    public void setFaceId(long faceId) {
        this.faceId = faceId;
    }
}
