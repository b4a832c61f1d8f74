package com.dl.module_topic.model;

import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * A row of the topic square: a topic and its author, an online user (dataType 1, onlineUserVo) or a
 * user matched with the current one (dataType 2, matchUserVo).
 */
public class OnlineResponse {
    private int dataType;
    private String content;
    private UserVo onlineUserVo;
    private UserVo matchUserVo;

    public int getDataType() {
        return dataType;
    }

    public String getContent() {
        return content;
    }

    public UserVo getOnlineUserVo() {
        return onlineUserVo;
    }

    public UserVo getMatchUserVo() {
        return matchUserVo;
    }
}
