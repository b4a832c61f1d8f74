package com.selrono.app.ticking.model;

/** One side of a chat message: name, IM id and face. */
public class ChatUser {
    private String userName;
    private String userImId;
    private String face;

    public String getUserName() {
        return userName;
    }

    public String getUserImId() {
        return userImId;
    }

    public String getFace() {
        return face;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
