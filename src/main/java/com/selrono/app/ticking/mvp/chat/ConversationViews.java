/*
 * Callbacks ConversationPresenter uses: the stored conversation list and each raw incoming
 * TIMMessage; MessageView supplies error display.
 */
package com.selrono.app.ticking.mvp.chat;

import com.selrono.app.ticking.model.ConversationListModel;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;

import unnamed.MessageView;

public interface ConversationViews extends MessageView {


    void onGetChatList(ArrayList<ConversationListModel> list);

    void onShowMessage(TIMMessage message);
}
