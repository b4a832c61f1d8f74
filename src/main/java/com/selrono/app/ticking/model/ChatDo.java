package com.selrono.app.ticking.model;

/** What an IM message carries: the chat message body and its time. */
public class ChatDo {
    private Object body;
    private long timestamp;

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
