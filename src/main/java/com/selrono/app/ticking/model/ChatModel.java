package com.selrono.app.ticking.model;

/**
 * A stored chat message: self is 0 for one sent by the user, 1 for one received; time in seconds;
 * whether its time is shown above it.
 */
public class ChatModel {
    private long chatId;
    private String content;
    private long time;
    private int self;
    private long messageId;
    private boolean showTime;

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSelf(int self) {
        this.self = self;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getChatId() {
        return chatId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getSelf() {
        return self;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
