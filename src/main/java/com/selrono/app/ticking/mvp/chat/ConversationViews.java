package com.selrono.app.ticking.mvp.chat;

import com.selrono.app.ticking.model.ConversationListModel;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;

import unnamed.qi;

/**
 * View callbacks for the conversation list screen.
 */
public interface ConversationViews extends qi {


    void onGetChatList(ArrayList<ConversationListModel> list);

    /**
     * Receives every IM message while the presenter is started.
     */
    void onShowMessage(TIMMessage message);
}
