package com.yy.chat.model.chat;

/** A tip in a chat (a message of content type 6): its text. */
public class TextTipChat {
    private String content;

    public String getContent() {
        return content;
    }
}
