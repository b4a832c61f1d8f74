package com.dasc.base_self_innovate.model.vo;

import java.io.Serializable;

/**
 * A user; userMode 1 keeps the profile of the previous login. sex 1 = man; vip 0 = none, else
 * vipEndTime (ms) is when it ends; greetState 0 = has not greeted yet.
 */
public class UserVo implements Serializable {
    private long userId;
    private int userMode;
    private String nick;
    private String face;
    private String imId;
    private int age;
    private String constellation;
    private Byte sex;
    private String sing;
    private int greetState;
    private int vip;
    private Long vipEndTime;

    public UserVo() {
    }

    /** The user that a route names by its extras (/chat/chat). */
    public UserVo(long userId, String nick, String imId) {
        this.userId = userId;
        this.nick = nick;
        this.imId = imId;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserMode() {
        return userMode;
    }

    public String getNick() {
        return nick;
    }

    public String getFace() {
        return face;
    }

    public String getImId() {
        return imId;
    }

    public int getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public Byte getSex() {
        return sex;
    }

    public String getSing() {
        return sing;
    }

    public int getGreetState() {
        return greetState;
    }

    public int getVip() {
        return vip;
    }

    public Long getVipEndTime() {
        return vipEndTime;
    }
}
