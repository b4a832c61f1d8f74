package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Tencent IM's one-to-one conversation (not served): its messages, oldest first, and unread count. */
public class TIMConversation {
    public final List<TIMMessage> messages = new ArrayList<>();
    private final String peer;
    private long unread;

    public TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    /** Files a message received from the peer. */
    public void received(TIMMessage message) {
        messages.add(message);
        unread++;
    }

    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    /** Marks the conversation read up to the given message (here: all of it). */
    public void setReadMessage(TIMMessage last, TIMCallBack callBack) {
        unread = 0;
        callBack.onSuccess();
    }
}
