/*
 * Fills one conversation-list row for each Tencent IM conversation, through BaseQuickAdapter's
 * convert for full binds and convertPayloads for partial refreshes. Both read the conversation's
 * last message, take its first element as a custom element and decode its bytes as JSON into
 * MyMessage. They then show the other party's avatar and nick, the unread count, the formatted
 * time and a one-line preview chosen by the content type. If the last message is the user's own,
 * the row shows the message's toUser; otherwise it shows its chatUser.
 */
package com.jaldador.uno.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.library.core.util.JsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.ui.util.RadiusTransformation;
import com.common.ui.util.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrono.app.ticking.R;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.model.MyMessage;
import com.yy.chat.model.chat.TextTipChat;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<TIMConversation, BaseViewHolder> {

    public Context context;

    public MessageAdapter(int layoutResId, @Nullable List<TIMConversation> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TIMConversation item) {
        TIMMessage lastMsg = item.getLastMsg();
        // The cast requires element 0 to be a custom element; any other element kind throws a
        // ClassCastException here.
        TIMCustomElem elem = (TIMCustomElem) lastMsg.getElement(0);
        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        String json = new String(elem.getData());
        MyMessage myMessage = JsonUtils.fromJson(json, MyMessage.class);

        if (item.getLastMsg().isSelf()) {
            bindUser(helper, myMessage.getToUser().getFace(), myMessage.getToUser().getNick());
        } else {
            bindUser(helper, myMessage.getChatUser().getFace(), myMessage.getChatUser().getNick());
        }

        // The flag is true exactly when the count is non-zero; the count text is set in either
        // case.
        helper.setGone(R.id.new_msg_num, item.getUnreadMessageNum() != 0);
        helper.setText(R.id.new_msg_num, String.valueOf(item.getUnreadMessageNum()));

        // The timestamp is scaled from seconds to the milliseconds that formatTime receives, so 90
        // becomes 90000.
        helper.setText(R.id.time, TimeUtil.formatTime(item.getLastMsg().timestamp() * 1000L));
        // Types 0 and 5 show the raw content, 2 and 3 show fixed bracketed labels, 6 shows a
        // nested text, and any other value falls through to the default prompt string.
        switch (myMessage.getContentType()) {
            case 0:
            case 5:
                helper.setText(R.id.content, myMessage.getContent());
                break;
            case 2:
                helper.setText(R.id.content, "[图片]");
                break;
            case 3:
                helper.setText(R.id.content, "[语音]");
                break;
            case 6:
                // For type 6 the content string is itself JSON, so it is parsed a second time as
                // TextTipChat and only its content is shown.
                helper.setText(R.id.content, JsonUtils.fromJson(myMessage.getContent(), TextTipChat.class).getContent());
                break;
            default:
                helper.setText(R.id.content, "请升级新版本查看");
                break;
        }
    }

    /**
     * With an empty payload list this reloads the avatar and sets the nick. With a non-empty list
     * it updates only the nick and leaves the loaded image in place. The badge, time and preview
     * are rebound in both cases, by the same switch as convert.
     */
    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, TIMConversation item, @NonNull List<Object> payloads) {
        // The base class sees the payloads first; everything below runs afterwards in any case.
        super.convertPayloads(helper, item, payloads);

        TIMMessage lastMsg = item.getLastMsg();
        TIMCustomElem elem = (TIMCustomElem) lastMsg.getElement(0);
        String json = new String(elem.getData());
        MyMessage myMessage = JsonUtils.fromJson(json, MyMessage.class);

        if (item.getLastMsg().isSelf()) {
            if (payloads.isEmpty()) {
                Glide.with(context).
                        load(myMessage.getToUser().getFace()).skipMemoryCache(false)
                        .apply(RequestOptions.bitmapTransform(new RadiusTransformation(context, 10))).into((ImageView) helper.getView(R.id.head_photo));
                helper.setText(R.id.nick, myMessage.getToUser().getNick());
            } else {
                helper.setText(R.id.nick, myMessage.getToUser().getNick());
            }
        } else {
            if (payloads.isEmpty()) {
                Glide.with(context).
                        load(myMessage.getChatUser().getFace()).skipMemoryCache(false)
                        .apply(RequestOptions.bitmapTransform(new RadiusTransformation(context, 10))).into((ImageView) helper.getView(R.id.head_photo));
                helper.setText(R.id.nick, myMessage.getChatUser().getNick());
            } else {
                helper.setText(R.id.nick, myMessage.getChatUser().getNick());
            }
        }

        helper.setGone(R.id.new_msg_num, item.getUnreadMessageNum() != 0);
        helper.setText(R.id.new_msg_num, String.valueOf(item.getUnreadMessageNum()));

        helper.setText(R.id.time, TimeUtil.formatTime(item.getLastMsg().timestamp() * 1000L));
        switch (myMessage.getContentType()) {
            case 0:
            case 5:
                helper.setText(R.id.content, myMessage.getContent());
                break;
            case 2:
                helper.setText(R.id.content, "[图片]");
                break;
            case 3:
                helper.setText(R.id.content, "[语音]");
                break;
            case 6:
                helper.setText(R.id.content, JsonUtils.fromJson(myMessage.getContent(), TextTipChat.class).getContent());
                break;
            default:
                helper.setText(R.id.content, "请升级新版本查看");
                break;
        }
    }

    /**
     * Loads the avatar into head_photo through Glide with a radius-10 RadiusTransformation and
     * sets the nick; skipMemoryCache(false) keeps Glide's memory cache in use.
     */
    public final void bindUser(BaseViewHolder helper, String head, String nick) {
        Glide.with(context).
                load(head).skipMemoryCache(false)
                .apply(RequestOptions.bitmapTransform(new RadiusTransformation(context, 10))).into((ImageView) helper.getView(R.id.head_photo));
        helper.setText(R.id.nick, nick);
    }
}
