package com.selrono.app.ticking.model;

/** A chat message: its chat, text, id, time (ms) and the two users. */
public class ChatBodyModel {
    private long chatId;
    private String content;
    private long messageId;
    private long timestamp;
    private ChatUser chatUser;
    private ChatUser toUser;

    public long getChatId() {
        return chatId;
    }

    public String getContent() {
        return content;
    }

    public long getMessageId() {
        return messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ChatUser getChatUser() {
        return chatUser;
    }

    public ChatUser getToUser() {
        return toUser;
    }
}
