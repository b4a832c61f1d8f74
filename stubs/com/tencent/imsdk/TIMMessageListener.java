package com.tencent.imsdk;

import java.util.List;

/** Stand-in for Tencent IM's new-message listener (not served); called on the main thread. */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
