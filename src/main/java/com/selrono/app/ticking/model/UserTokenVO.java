package com.selrono.app.ticking.model;

/** The logged-in user: id, the token that signs each request, name, face and IM identity. */
public class UserTokenVO {
    private Long userId;
    private String token;
    private String userName;
    private String userImId;
    private String face;
    private String imSign;

    public Long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserImId() {
        return userImId;
    }

    public String getImSign() {
        return imSign;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }
}
