/*
 * Drives the conversation list: getConversation reads every stored conversation for the logged-in
 * user and passes it to ConversationViews. initRecord fetches the user's message records from the
 * server, stores each message, updates each conversation's row from its last message, and then
 * reloads the list through getConversation. Between start() and stop() it observes
 * IMMessageListener and forwards each raw TIMMessage to the view.
 */
package com.selrono.app.ticking.mvp.chat;

import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.ticking.database.ChatListDB;
import com.selrono.app.ticking.database.ChatRecordDB;
import com.selrono.app.ticking.im.listener.IMMessageListener;
import com.selrono.app.ticking.model.ChatBodyModel;
import com.selrono.app.ticking.model.ChatRecordVo;
import com.selrono.app.ticking.model.ConversationListModel;
import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.ticking.utils.UserUtil;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationPresenter implements Observer {


    private ConversationViews views;
    private ChatListDB chatListDB;
    private ChatRecordDB recordDB;


    public ConversationPresenter(ConversationViews views, ChatListDB chatListDB, ChatRecordDB recordDB) {
        this.views = views;
        this.chatListDB = chatListDB;
        this.recordDB = recordDB;
    }

    public void getConversation() {
        Logutil.printD("presenter:getConversation");
        ArrayList<ConversationListModel> list = this.chatListDB.getAllChatList(UserUtil.user().getUserId());
        views.onGetChatList(list);
    }

    public void initRecord() {

        // onBegin, onEnd and onFail do nothing, so a failed fetch leaves the stored list as it was
        // and the view is not told.
        NetWorkRequest.initRecord(UserUtil.user().getUserId(), new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(NetWordResult result) throws JSONException {
                JSONObject object = new JSONObject(GsonUtil.GsonToString(result.getResult()));
                Logutil.printD("initRecord String:" + GsonUtil.GsonToString(object));
                // The value under the data key is read as a string and parsed into ChatRecordVo
                // entries, one per conversation.
                ArrayList<ChatRecordVo> list = (ArrayList<ChatRecordVo>) GsonUtil.GsonToList(object.getString("data"), ChatRecordVo.class);
                Logutil.printD("list  size:" + list.size());
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getMessageBodyVos().size(); j++) {
                        ChatBodyModel bodyModel = list.get(i).getMessageBodyVos().get(j);
                        Logutil.printD("list  insert:" + bodyModel.toString());
                        // Each message is stored with its timestamp divided by 1000 and the
                        // constant 1 as fifth argument for every fetched record.
                        recordDB.createChatRecord(UserUtil.user().getUserId(), bodyModel.getChatId(), bodyModel.getContent(), bodyModel.getTimestamp() / 1000, 1, bodyModel.getMessageId());
                        // Only the last index triggers the row update; with three bodies, j = 2
                        // writes that message's sender name, IM id, face, content and the count 3.
                        if (j == list.get(i).getMessageBodyVos().size() - 1) {
                            chatListDB.updateChatList(bodyModel.getChatId(), UserUtil.user().getUserId(),
                                    list.get(i).getMessageBodyVos().get(j).getChatUser().getUserName(),
                                    list.get(i).getMessageBodyVos().get(j).getChatUser().getUserImId(),
                                    list.get(i).getMessageBodyVos().get(j).getChatUser().getFace(),
                                    bodyModel.getContent(), bodyModel.getTimestamp() / 1000,list.get(i).getMessageBodyVos().size());
                        }
                    }
                }
                // Runs after all inserts and updates, so the reloaded list includes the fetched
                // records.
                getConversation();
            }

            @Override
            public void onFail(NetWordResult result, String error) {

            }
        }));
    }

    public void start() {
        // Must be paired with stop(); while registered, each IMMessageListener notification calls
        // update.
        IMMessageListener.getInstance().addObserver(this);
        Logutil.printD("ConversationPresenter  start");
    }

    public void stop() {
        IMMessageListener.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        Logutil.printD("ConversationPresenter   upDate:" + o + "     arg:" + arg);
        // Only notifications from IMMessageListener are forwarded, and the message goes to the
        // view unparsed, unlike in ChatPresenter.
        if (o instanceof IMMessageListener)
            views.onShowMessage((TIMMessage) arg);
    }
}
