package com.selrono.app.ticking.im.listener;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * The IM messages, one at a time, to every observer: those that arrive through the SDK (it listens
 * from its first use) and those the app hands in with onNewMessage.
 */
public class IMMessageListener extends Observable implements TIMMessageListener {
    private static IMMessageListener instance;

    private IMMessageListener() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static synchronized IMMessageListener getInstance() {
        if (instance == null) {
            instance = new IMMessageListener();
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            onNewMessage(message);
        }
        return false;
    }

    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }
}
