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

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setChatUser(ChatUser chatUser) {
        this.chatUser = chatUser;
    }

    public void setToUser(ChatUser toUser) {
        this.toUser = toUser;
    }
}
