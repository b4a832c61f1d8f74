package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.UserVo;

/** A login's answer: the user and their IM credentials. */
public class LoginResponse {
    private UserVo userVo;
    private UserTokenVo userTokenVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public static class UserTokenVo {
        private String imId;
        private String imSign;

        public String getImId() {
            return imId;
        }

        public String getImSign() {
            return imSign;
        }
    }
}
