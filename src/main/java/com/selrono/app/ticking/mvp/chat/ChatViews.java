/*
 * Callbacks ChatPresenter uses to reach the chat screen: stored records, each incoming message,
 * the chat id after a send, the send-check result and block success; error text and onFinish come
 * from MessageView.
 */
package com.selrono.app.ticking.mvp.chat;

import com.selrono.app.ticking.model.ChatModel;
import com.selrono.app.ticking.model.SendCheckResponseModel;

import java.util.ArrayList;

import unnamed.MessageView;

public interface ChatViews extends MessageView {

    void onGetRecord(ArrayList<ChatModel> list);

    void onShowMessage(ChatModel message);

    void onSendMessage(long chatId);

    void onSendCheck(SendCheckResponseModel checkResponseModel);

    void onBlackList();
}
