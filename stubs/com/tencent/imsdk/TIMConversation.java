package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Tencent IM's conversation (not served): the messages with one peer, oldest first. */
public class TIMConversation {
    public final List<TIMMessage> messages = new ArrayList<>();
}
