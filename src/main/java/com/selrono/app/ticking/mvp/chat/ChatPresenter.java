/*
 * Drives one chat screen: it loads stored messages for a chat id, sends block, report, send-check
 * and message requests through NetWorkRequest, and reports each outcome to a ChatViews. Between
 * start() and stop() it observes IMMessageListener and turns every custom element of an incoming
 * IM message into a ChatModel for the view. After a send succeeds it builds a ChatDo from the
 * server-assigned chat and message ids, wraps it in a TIMMessage and hands it to
 * IMMessageListener.onNewMessage.
 */
package com.selrono.app.ticking.mvp.chat;

import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.ticking.database.ChatListDB;
import com.selrono.app.ticking.database.ChatRecordDB;
import com.selrono.app.ticking.im.IMHelper;
import com.selrono.app.ticking.im.listener.IMMessageListener;
import com.selrono.app.ticking.model.ChatBodyModel;
import com.selrono.app.ticking.model.ChatDo;
import com.selrono.app.ticking.model.ChatModel;
import com.selrono.app.ticking.model.ChatUser;
import com.selrono.app.ticking.model.SendCheckResponseModel;
import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.ticking.utils.UserUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPresenter implements Observer {
    private ChatViews views;
    private ChatRecordDB mRecordDB;
    private ChatListDB mListDB;
    private long chatId;

    public ChatPresenter(ChatViews views, ChatRecordDB mRecordDB, ChatListDB mListDB, long chatId) {
        this.views = views;
        this.mRecordDB = mRecordDB;
        this.mListDB = mListDB;
        this.chatId = chatId;
    }

    public void initRecord() {
        // Reads with the chatId given at construction and the logged-in user's id from UserUtil;
        // the list goes to the view unchanged.
        ArrayList<ChatModel> list = mRecordDB.getChatRecord(chatId, UserUtil.user().getUserId());
        views.onGetRecord(list);
    }

    public void blackList(long userId, long blackUserId) {
        // Only success and failure reach the view here; begin and end are ignored, unlike
        // sendCheck and sendMessage, which call onFinish from onEnd.
        NetWorkRequest.blackList(userId, blackUserId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult result) throws JSONException {
                views.onBlackList();
            }

            @Override
            public void onFail(NetWordResult result, String error) {
                views.onMessageShow(error);
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }
        }));
    }

    /**
     * The chatId parameter shadows the field, so the id passed in is sent, not the one given at
     * construction. A successful report produces no view callback; only a failure's error text is
     * shown.
     */
    public void report(long userId, long chatId) {
        NetWorkRequest.report(userId, chatId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
            }

            @Override
            public void onFail(NetWordResult result, String error) {
                views.onMessageShow(error);
            }

            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }
        }));
    }

    public void sendCheck(long userId, String face) {
        NetWorkRequest.sendCheck(userId, face, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {
                // Called on completion whatever the outcome, so the view can close its waiting
                // state after success or failure alike.
                views.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) {

                // The result payload is parsed into SendCheckResponseModel; its hasTips flag tells
                // the view whether tip text came back.
                SendCheckResponseModel model = GsonUtil.GsonToBean(result.getResult(), SendCheckResponseModel.class);

                views.onSendCheck(model);
            }

            @Override
            public void onFail(NetWordResult result, String error) {
                views.onMessageShow(error);
            }
        }));
    }

    /**
     * face is not sent to the server; it only fills the recipient ChatUser in the locally built
     * copy of the message, together with toUserName.
     */
    public void sendMessage(final String toChatId, final String messageId, String userId, final String toUserName, String toToken, final String face, final String content) {
        NetWorkRequest.sendMessage(toChatId, messageId, userId, toUserName, toToken, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {
                views.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) throws JSONException {
                // The result is serialised back to JSON and read with org.json so chatId and
                // messageId can be pulled by key; getLong throws JSONException if either key is
                // missing, and onSuccess declares that exception.
                JSONObject object = new JSONObject(GsonUtil.GsonToString(result.getResult()));

                // The view gets the chat id before the local copy is built, so it learns the id
                // even if a later step throws.
                views.onSendMessage(object.getLong("chatId"));

                ChatBodyModel body = new ChatBodyModel();
                // The current user is copied into a ChatUser by serialising it to JSON and parsing
                // that JSON as ChatUser.
                body.setChatUser(GsonUtil.GsonToBean(GsonUtil.GsonToString(UserUtil.user()),ChatUser.class));

                ChatUser user = new ChatUser();
                user.setUserName(toUserName);
                user.setFace(face);

                body.setToUser(user);
                body.setContent(content);
                body.setChatId(object.getLong("chatId"));
                body.setMessageId(object.getLong("messageId"));

                ChatDo chatDo = new ChatDo();
                chatDo.setBody(body);

                // The timestamp is the device clock when the reply arrives, not a time from the
                // server.
                chatDo.setTimestamp(System.currentTimeMillis());

                TIMMessage message = IMHelper.getInstance().getMessage(GsonUtil.GsonToString(chatDo));

                // The sent message is passed to the same listener that incoming IM messages go
                // through.
                IMMessageListener.getInstance().onNewMessage(message);
            }

            @Override
            public void onFail(NetWordResult result, String error) {
                views.onMessageShow(error);
            }
        }));
    }

    public void start() {
        // Must be paired with stop(); while registered, each notification from IMMessageListener
        // calls update.
        IMMessageListener.getInstance().addObserver(this);
        Logutil.printD("chatPresenter  start");
    }

    public void stop() {
        IMMessageListener.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        Logutil.printD("ChatPresenter  upDate:" + o + "     arg:" + arg);
        // The argument is cast to TIMMessage and each element to TIMCustomElem without checks, so
        // only messages made entirely of custom elements can be handled; any other element type
        // throws ClassCastException.
        TIMMessage message = (TIMMessage) arg;
        for (int i = 0; i < message.getElementCount(); ++i) {
            TIMCustomElem elem = (TIMCustomElem)message.getElement(i);
            //获取消息内容
            byte[] data = elem.getData();

            // Each element's bytes are decoded with the platform default charset and parsed as a
            // ChatDo, whose body is then parsed again into a ChatBodyModel.
            ChatDo chatDo = GsonUtil.GsonToBean(new String(data), ChatDo.class);

            ChatBodyModel bodyModel = GsonUtil.GsonToBean(chatDo.getBody(), ChatBodyModel.class);

            ChatModel model = new ChatModel();
            model.setMessageId(bodyModel.getMessageId());
            model.setChatId(bodyModel.getChatId());
            // The flag is inverted: a message sent by this user stores 0, one from the other side
            // stores 1.
            model.setSelf(message.isSelf() ? 0 : 1);
            model.setContent(bodyModel.getContent());
            model.setTime(message.timestamp());


            // Each element gives one onShowMessage call, so a message with two custom elements
            // shows two entries; the message's chat id is not compared with this presenter's
            // chatId before showing.
            views.onShowMessage(model);

        }
    }

}
