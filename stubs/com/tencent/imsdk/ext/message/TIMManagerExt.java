package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Tencent IM's conversation manager (not served): the conversations this device holds,
 * filled as messages are received (add, called by the stand-in's inbox).
 */
public class TIMManagerExt {
    private static final TIMManagerExt INSTANCE = new TIMManagerExt();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();

    public static TIMManagerExt getInstance() {
        return INSTANCE;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + "/" + peer) != null;
    }

    /** Files a received message under the conversation with its sender. */
    public synchronized void add(TIMMessage message) {
        String key = TIMConversationType.C2C + "/" + message.getSender();
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(message.getSender());
            conversations.put(key, conversation);
        }
        conversation.received(message);
    }

    /** A new process holds no conversations (called at IM init). */
    public synchronized void clear() {
        conversations.clear();
    }
}
