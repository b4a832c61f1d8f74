package com.yy.chat.model;

import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * An IM message's body (the JSON in its custom element): its kind and content type (see
 * com.common.core.constant), the content (text, or JSON for a tip), the sender (chatUser) and the
 * receiver (toUser).
 */
public class MyMessage {
    private int messageType;
    private int contentType;
    private String content;
    private UserVo chatUser;
    private UserVo toUser;

    public int getMessageType() {
        return messageType;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public UserVo getChatUser() {
        return chatUser;
    }

    public UserVo getToUser() {
        return toUser;
    }
}
