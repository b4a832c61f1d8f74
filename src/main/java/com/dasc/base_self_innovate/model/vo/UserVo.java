package com.dasc.base_self_innovate.model.vo;

import java.io.Serializable;

/** A user; userMode 1 keeps the profile of the previous login. */
public class UserVo implements Serializable {
    private long userId;
    private int userMode;

    public long getUserId() {
        return userId;
    }

    public int getUserMode() {
        return userMode;
    }
}
