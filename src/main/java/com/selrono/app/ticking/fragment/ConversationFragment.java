/*
 * Shows the signed-in user's conversation list and keeps two local databases, the chat list and
 * the chat records, in step with the IM SDK. The constructor opens both databases and starts the
 * presenter. The presenter delivers rows through onGetChatList, which replaces the in-memory list
 * and refreshes the adapter and unread badge. onShowMessage stores each live message and moves its
 * conversation to the top of the list. getImRecord pulls recent IM history into the record
 * database and then asks the presenter to reload. A tap opens a chat and clears its unread count,
 * a long press offers deletion, and scrolling slides the share button away until the list is idle.
 */
package com.selrono.app.ticking.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrono.app.baselibrary.base.BaseFragment;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.activity.HomeActivity;
import com.selrono.app.ticking.adapter.ConversationListAdapter;
import com.selrono.app.ticking.adapter.itemcallback.SwipeItemLayout;
import com.selrono.app.ticking.database.ChatListDB;
import com.selrono.app.ticking.database.ChatRecordDB;
import com.selrono.app.ticking.model.ChatBodyModel;
import com.selrono.app.ticking.model.ChatDo;
import com.selrono.app.ticking.model.ChatUser;
import com.selrono.app.ticking.model.ConversationListModel;
import com.selrono.app.ticking.mvp.chat.ConversationPresenter;
import com.selrono.app.ticking.mvp.chat.ConversationViews;
import com.selrono.app.ticking.utils.UserUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The lint check is silenced because this fragment is built through a constructor with arguments
 * that supply its activity, listeners and databases.
 */
@SuppressLint("ValidFragment")
public class ConversationFragment extends BaseFragment implements ConversationViews {
    @BindView(R.id.rlv_conversation)
    RecyclerView rlv;
    @BindView(R.id.tv_nodata)
    TextView tv_no_conversation;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;

    private ConversationListAdapter adapter;

    /**
     * Passed to the adapter in initView, and every change to it here is followed by an adapter
     * notify call and showNoConversation.
     */
    private ArrayList<ConversationListModel> conversationList = new ArrayList<>();

    private ConversationPresenter presenter;
    private ChatListDB chatListDB;
    private ChatRecordDB recordDB;
    /**
     * Id of the chat the user currently has open, set through setChatId; onShowMessage gives that
     * chat an unread count of 0.
     */
    private long chatId;

    private HomeActivity.ChatSelectListener listener;
    private HomeActivity.UnreadListener unreadListener;
    private HomeActivity activity;

    /**
     * Row index saved on a long press and read later by the delete dialog's button.
     */
    private int position;
    private Dialog deleteDlg;

    /**
     * Both databases are opened and the presenter is started here, before any view exists, and
     * they stay open until onDestroy closes them.
     */
    public ConversationFragment(HomeActivity activity, HomeActivity.ChatSelectListener listener, HomeActivity.UnreadListener unreadListener, boolean initRecord) {
        this.activity = activity;
        this.unreadListener = unreadListener;
        chatListDB = new ChatListDB(activity);
        chatListDB.open();
        recordDB = new ChatRecordDB(activity);
        recordDB.open();
        presenter = new ConversationPresenter(this, chatListDB, recordDB);
        presenter.start();
        this.listener = listener;
        this.initRecord = initRecord;
    }

    /**
     * Opens the share screen and passes the activity's before and after share URLs.
     */
    @OnClick({R.id.ll_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                ARouter.getInstance().build("/app/share").withString("sharebefore", activity.shareBeforeUrl)
                        .withString("shareafter", activity.shareAfterUrl).navigation();
                break;
        }
    }

    public void setChatId(long id) {
        chatId = id;
    }

    @Override
    public void onMessageShow(String message) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.conversation_fragment;
    }

    /**
     * The delete dialog is built before the presenter loads, and the adapter is created before
     * getConversation, because onGetChatList notifies the adapter.
     */
    @Override
    protected void initView() {
        adapter = new ConversationListAdapter(getContext(), conversationList);
        adapter.setOnItemClickListener(new ConversationListAdapter.ConversationItemClickListener() {
            @Override
            public void onClick(int position) {
                // The stored unread count is cleared and the row is zeroed so showNoConversation
                // recomputes the badge without it; rows with 3 and 2 unread leave a badge of 2
                // after tapping the first.
                chatListDB.clearNum(conversationList.get(position).getId(), UserUtil.user().getUserId());
                conversationList.get(position).setUnreadNum(0);
                adapter.notifyItemChanged(position);
                showNoConversation();
                listener.onChatSelected(conversationList.get(position).getId());
                ARouter.getInstance().build("/app/chat")
                        .withLong("chatId", conversationList.get(position).getId())
                        .withString("name", conversationList.get(position).getName())
                        .withString("face", conversationList.get(position).getHead())
                        .withInt("source", 1)
                        .navigation();
            }

            @Override
            public void onLongClick(View view, int position) {
                // The index is kept in a field because the dialog's delete handler runs later and
                // needs to know which row to remove.
                deleteDlg.show();
                ConversationFragment.this.position = position;
            }
        });
        rlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(adapter);

        // Lets rows open and close as swipe items inside the list.
        rlv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        // Slide the share button out while scrolling and back in once the list is idle
        rlv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // State 0 is the idle state: a hidden button slides back from translationY 1000 to
                // 0, and any other state slides it down by 1000. The translate flag makes each
                // direction animate only once, so a drag followed by settling starts only one
                // animation.
                if (newState == 0) {
                    if (translate) {
                        Logutil.printD("translate  " + translate + "   " + ll_share.getY());
                        translate = false;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_share, "translationY", 1000.0f, 0.0f);
                        animator.setDuration(300);
                        animator.start();
                        Logutil.printD("ll_share.getY():" + ll_share.getY());
                    }
                } else
                    if (!translate) {
                    Logutil.printD("translate  " + translate + "   " + ll_share.getY());
                    translate = true;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ll_share, "translationY", 0.0f, 1000.0f);
                    animator.setDuration(300);
                    animator.start();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // A tap anywhere on the dialog content only dismisses it, while tv_delete dismisses it and
        // deletes the chosen conversation.
        deleteDlg = new Dialog(getContext(), R.style.DialogStyle);
        deleteDlg.setCancelable(true);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_conversation, null);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDlg.dismiss();
            }
        });
        View delete = content.findViewById(R.id.tv_delete);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDlg.dismiss();
                Logutil.printD("deleteConversation:" + conversationList.get(position).getImId());
                // The IM conversation is removed as a one-to-one conversation, keyed by the peer's
                // IM id as a string.
                TIMManagerExt.getInstance().deleteConversation(TIMConversationType.C2C, conversationList.get(position).getImId() + "");

                Logutil.printD("delete:" + chatListDB.deleteChatList(conversationList.get(position).getId(), UserUtil.user().getUserId()));
                // The row is removed only after both deletes, because the deletes read the row's
                // ids through the same position.
                conversationList.remove(position);
                adapter.notifyDataSetChanged();
                showNoConversation();
            }
        });
        // The dialog content fills the whole display, so the tap-to-dismiss area covers the
        // screen.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        deleteDlg.setContentView(content, params);
        // The result arrives through onGetChatList.
        presenter.getConversation();
        initRecord();
    }

    /**
     * True while the share button is slid out of view.
     */
    private boolean translate = false;

    /**
     * Switches between the empty view and the list, and reports (flag, total) to the badge
     * listener; unread counts 0, 4 and 1 report (1, 5), and an empty list reports (0, 0).
     */
    private void showNoConversation() {
        if (conversationList.size() == 0) {
            tv_no_conversation.setVisibility(View.VISIBLE);
            rlv.setVisibility(View.GONE);
            unreadListener.onUnreadChanged(0, 0);
        } else {
            tv_no_conversation.setVisibility(View.GONE);
            rlv.setVisibility(View.VISIBLE);
            int showUnread = 0;
            int unreadNum = 0;
            for (int i = 0; i < conversationList.size(); i++) {
                if (conversationList.get(i).getUnreadNum() > 0) {
                    showUnread = 1;
                    unreadNum += conversationList.get(i).getUnreadNum();
                }
            }
            unreadListener.onUnreadChanged(showUnread, unreadNum);
        }
    }

    /**
     * For each IM conversation, up to 100 messages are requested, counted from its last message.
     * Each callback, success or error, ends with presenter.getConversation, so the list reloads
     * once per conversation answered.
     */
    public void getImRecord() {
        List<TIMConversation> conversations = TIMManagerExt.getInstance().getConversationList();

        Logutil.printD("tim  Conversations  :" + conversations.size());
        for (int i = 0; i < conversations.size(); i++) {
            TIMConversationExt conversationExt = new TIMConversationExt(conversations.get(i));
            conversationExt.getMessage(100, conversationExt.getLastMsg(), new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int i, String s) {
                    presenter.getConversation();
                }

                @Override
                public void onSuccess(List<TIMMessage> timMessages) {
                    Logutil.printD("tim  message Size:" + timMessages.size());
                    int sum = 0;
                    for (int j = 0; j < timMessages.size(); j++) {
                        TIMMessage message = timMessages.get(j);
                        for (int k = 0; k < message.getElementCount(); k++) {
                            TIMCustomElem elem = (TIMCustomElem) message.getElement(k);
                            String content = new String(elem.getData());
                            Logutil.printD("contentStr:" + content);
                            // Only payloads containing all three keys are parsed as a ChatDo,
                            // whose body is a second JSON string.
                            if (content.contains("body") && content.contains("chatUser") && content.contains("toUser")) {
                                Logutil.printD("timmessages:  index:" + j + "    " + content);
                                ChatDo chatDo = GsonUtil.GsonToBean(content, ChatDo.class);
                                ChatBodyModel model = GsonUtil.GsonToBean(chatDo.getBody(), ChatBodyModel.class);
                                // Sent messages are stored with 0 and received ones with 1, and
                                // sum counts the rows for which createChatRecord returns a
                                // positive id.
                                long id = recordDB.createChatRecord(UserUtil.user().getUserId(), model.getChatId(), model.getContent(), message.timestamp(), message.isSelf() ? 0 : 1, model.getMessageId());
                                if (id > 0) {
                                    sum++;
                                }
                                Logutil.printD("tim  record :" + GsonUtil.GsonToString(model));
                                Logutil.printD("message time:" + message.timestamp() + "   chatlistdb time :" + chatListDB.getLastTime(model.getChatId(), UserUtil.user().getUserId()));
                                // The chat-list row is rewritten only when this message is newer
                                // than its stored last time, and it takes sum as its unread count.
                                if (message.timestamp() > chatListDB.getLastTime(model.getChatId(), UserUtil.user().getUserId())) {
                                    chatListDB.updateChatList(model.getChatId(), UserUtil.user().getUserId(),
                                            model.getChatUser().getUserName(), model.getChatUser().getUserImId(), model.getChatUser().getFace(),
                                            model.getContent(), message.timestamp(), sum);
                                }
                            }
                        }
                    }
                    Logutil.printD("imGetConversation");
                    presenter.getConversation();
                }
            });
        }

    }

    private boolean initRecord;

    /**
     * Runs the presenter's record setup only when the constructor flag was true.
     */
    private void initRecord() {
        if (initRecord) {
            presenter.initRecord();
        }
    }

    /**
     * The presenter is stopped before the databases are closed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stop();
        chatListDB.close();
        recordDB.close();
    }

    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * The incoming items replace the whole list rather than being appended to it.
     */
    @Override
    public void onGetChatList(ArrayList<ConversationListModel> items) {
        conversationList.clear();
        conversationList.addAll(items);
        adapter.notifyDataSetChanged();
        showNoConversation();
    }

    /**
     * Every element is saved as a record, but only the last element updates the chat-list row. A
     * message the user sent, or one for the chat that is open, stores 0 unread; any other stores
     * the previous count plus 1. The other user is toUser when the message was sent and chatUser
     * when it was received.
     */
    @Override
    public void onShowMessage(TIMMessage timMessage) {
        for (int i = 0; i < timMessage.getElementCount(); i++) {
            TIMCustomElem elem = (TIMCustomElem) timMessage.getElement(i);
            String contentStr = new String(elem.getData());
            ChatDo chatDo = GsonUtil.GsonToBean(contentStr, ChatDo.class);
            ChatBodyModel model = GsonUtil.GsonToBean(chatDo.getBody(), ChatBodyModel.class);
            recordDB.createChatRecord(UserUtil.user().getUserId(), model.getChatId(), model.getContent(), timMessage.timestamp(), timMessage.isSelf() ? 0 : 1, model.getMessageId());
            ChatUser chatUser = timMessage.isSelf() ? model.getToUser() : model.getChatUser();
            String head = "";
            String name = "";
            int unreadNum = 0;
            if (i == timMessage.getElementCount() - 1) {
                if (timMessage.isSelf() || chatId == model.getChatId()) {
                    chatListDB.updateChatList(model.getChatId(), UserUtil.user().getUserId(),
                            chatUser.getUserName(), chatUser.getUserImId(), chatUser.getFace(),
                            model.getContent(), timMessage.timestamp(), 0);
                } else {
                    unreadNum = chatListDB.getUnreadNum(model.getChatId(), UserUtil.user().getUserId()) + 1;
                    chatListDB.updateChatList(model.getChatId(), UserUtil.user().getUserId(),
                            chatUser.getUserName(), chatUser.getUserImId(), chatUser.getFace(),
                            model.getContent(), timMessage.timestamp(), unreadNum);
                }
            }
            // Any existing row for this chat is removed, but its name and head are kept. A
            // non-empty kept value wins over the payload's when the new row is put at index 0.
            for (int j = 0; j < conversationList.size(); j++) {
                if (conversationList.get(j).getId() == model.getChatId()) {
                    head = conversationList.get(j).getHead();
                    name = conversationList.get(j).getName();
                    conversationList.remove(j);
                    break;
                }
            }
            ConversationListModel item = new ConversationListModel();
            item.setId(model.getChatId());
            item.setTime(timMessage.timestamp());
            Logutil.printD("conversationFragment  time:" + timMessage.timestamp());
            item.setContent(model.getContent());
            item.setName(name.equals("") ? chatUser.getUserName() : name);
            item.setHead(head.equals("") ? chatUser.getFace() : head);
            item.setUnreadNum(unreadNum);
            item.setImId(chatUser.getUserImId());
            conversationList.add(0, item);
            adapter.notifyDataSetChanged();
            showNoConversation();

        }
    }
}
