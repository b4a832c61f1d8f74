package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.dasc.base_self_innovate.model.vo.UserVo;

/** A login's answer: the user's detail and their IM credentials. */
public class LoginResponse extends UserDetailResponse {
    private UserTokenVo userTokenVo;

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
