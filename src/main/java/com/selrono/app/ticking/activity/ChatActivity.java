/*
 * Runs a one-to-one chat screen: launch arguments arrive through ARouter, views through
 * ButterKnife, and a ChatPresenter backed by local databases loads history, sends messages and
 * answers through the ChatViews callbacks. Loaded records and shown messages are appended to one
 * list shared with the ChatAdapter, after which the time-label flags are recomputed and the list
 * scrolls to its end. A 'more' button opens a full-screen report or blacklist dialog whose
 * confirmation step hands the choice to the presenter and closes the screen. When source is 2, the
 * screen first asks the presenter whether sending needs a tip and shows it if so.
 */
package com.selrono.app.ticking.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.adapter.ChatAdapter;
import com.selrono.app.ticking.database.ChatListDB;
import com.selrono.app.ticking.database.ChatRecordDB;
import com.selrono.app.ticking.database.ContactsDB;
import com.selrono.app.ticking.model.ChatModel;
import com.selrono.app.ticking.model.SendCheckResponseModel;
import com.selrono.app.ticking.mvp.chat.ChatPresenter;
import com.selrono.app.ticking.mvp.chat.ChatViews;
import com.selrono.app.ticking.utils.UserUtil;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/chat")
public class ChatActivity extends BaseActivity implements ChatViews {

    @BindView(R.id.rlv_conversation)
    RecyclerView rlv;
    @BindView(R.id.edt_message)
    EditText edt_message;
    @BindView(R.id.iv_send)
    ImageView iv_send;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Filled from the 'phone' extra, not one named after the field.
     */
    @Autowired
    String targetPhone;
    @Autowired
    String targetName;
    /**
     * Zero means the chat has no id yet: sending then passes an empty id, and with source 2 the
     * first shown message supplies one.
     */
    @Autowired
    long chatId;
    @Autowired
    String faceUrl;
    /**
     * Only the value 2 is acted on: it starts the send check and lets the first shown message set
     * chatId.
     */
    @Autowired
    int source;
    @Autowired
    long toFaceId;

    /**
     * The same list instance the adapter renders, so each change here needs notifyDataSetChanged
     * to appear.
     */
    private ArrayList<ChatModel> messages = new ArrayList<>();
    private ChatPresenter presenter;
    private ChatAdapter adapter;
    private ChatListDB chatListDb;
    private ChatRecordDB chatRecordDb;
    private ContactsDB contactsDb;

    private Dialog reportDialog;
    private Dialog reportContentDialog;
    private TextView reportMessageView;
    private TextView cancelView;
    private TextView confirmView;
    /**
     * 1 for report, 2 for blacklist; set when an option is picked and read on confirm, where any
     * value other than 2 is sent as a report.
     */
    private int reportType;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initView, which reads targetName, chatId and source;
        // ButterKnife binding must too, since initView uses the bound views.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        Logutil.printD("source:" + source);

        tv_name.setText(targetName);
        // The databases are opened before the presenter is built, since it receives the record and
        // list ones; the contacts one is used only in onSendMessage.
        chatListDb = new ChatListDB(this);
        chatListDb.open();
        chatRecordDb = new ChatRecordDB(this);
        chatRecordDb.open();
        contactsDb=new ContactsDB(this);
        contactsDb.open();

        presenter = new ChatPresenter(this, chatRecordDb, chatListDb, chatId);
        presenter.start();

        setStatusBarColor(0xFF1F203D);

        adapter = new ChatAdapter(this, messages);
        rlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlv.setAdapter(adapter);
        // Returning false lets the RecyclerView still scroll while any touch on it hides the
        // keyboard.
        rlv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(ChatActivity.this);
                return false;
            }
        });

        edt_message.setHint("发消息给" + targetName);

        // The stored history comes back through onGetRecord.
        presenter.initRecord();

        edt_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_send.setImageResource(R.mipmap.icon_send_p);

                } else {
                    iv_send.setImageResource(R.mipmap.icon_send_n);

                }
            }
        });

        // Both dialogs take the full display size, so their root views cover the screen; those
        // roots share clickListener, whose default branch closes the dialogs when the backdrop is
        // tapped.
        reportDialog = new Dialog(this, R.style.DialogStyle);
        View reportView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.dialog_report, null);
        reportView.setOnClickListener(clickListener);
        Display d = getWindowManager().getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);

        reportDialog.setContentView(reportView, params);
        reportView.findViewById(R.id.tv_report).setOnClickListener(clickListener);
        reportView.findViewById(R.id.tv_blacklist).setOnClickListener(clickListener);
        reportView.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);

        reportContentDialog = new Dialog(this, R.style.DialogStyle);
        View reportContentView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.dialog_report_content, null);
        reportContentView.setOnClickListener(clickListener);
        reportContentDialog.setContentView(reportContentView, params);
        reportContentView.findViewById(R.id.tv_cancel2).setOnClickListener(clickListener);
        reportContentView.findViewById(R.id.tv_confirm).setOnClickListener(clickListener);

        reportMessageView = reportContentView.findViewById(R.id.tv_message);
        cancelView = reportContentView.findViewById(R.id.tv_cancel2);
        confirmView = reportContentView.findViewById(R.id.tv_confirm);
        // The check's answer comes back through onSendCheck.
        if (source == 2) presenter.sendCheck(UserUtil.user().getUserId(), targetPhone);
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Picking an option only sets reportType and the confirmation text; nothing goes
                // to the presenter until tv_confirm.
                case R.id.tv_report:
                    reportType = 1;
                    reportMessageView.setText(R.string.report_message);
                    reportContentDialog.show();
                    reportDialog.dismiss();
                    break;
                case R.id.tv_blacklist:
                    reportType = 2;
                    reportMessageView.setText(R.string.blacklist_message);
                    reportContentDialog.show();
                    reportDialog.dismiss();
                    break;
                case R.id.tv_cancel:
                    reportDialog.dismiss();
                    break;
                // Reporting (type 1) or blacklisting (type 2) goes to the server; both show the
                // same response text and close the screen.
                case R.id.tv_confirm:
                    reportContentDialog.dismiss();
                    if (reportType == 2)
                        presenter.blackList(UserUtil.user().getUserId(), chatId);
                    else
                        presenter.report(UserUtil.user().getUserId(), chatId);
                    showMessage(getString(R.string.report_black_response));
                    finish();
                    break;
                case R.id.tv_cancel2:
                    reportContentDialog.dismiss();
                    break;
                // Reached by taps on either dialog's root view outside its buttons.
                default:
                    reportContentDialog.dismiss();
                    reportDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @OnClick({R.id.iv_send, R.id.img_back,R.id.img_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send:
                // A zero-length box sends nothing; whitespace-only text still counts as content.
                if (edt_message.getText().equals("") || edt_message.getText().toString().length() == 0) {
                    return;
                }
                String content = edt_message.getText().toString();
                // The box is cleared before the send is handed to the presenter, and onSendMessage
                // clears it again.
                edt_message.setText("");
                // Ids travel as strings; a chatId of 0 becomes an empty id, so a first message in
                // a new chat sends "" rather than "0".
                presenter.sendMessage(UserUtil.user().getUserId() + "",
                        (chatId == 0 ? "" : (chatId + "")),
                        targetPhone, targetName, toFaceId + "", faceUrl, content);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_more:
                reportDialog.show();
                break;
        }
    }

    @Override
    public void onShowMessage(ChatModel message) {
        // With source 2 and no chat yet, the first message adopts its chat's id: chatId 0 and a
        // message with id 42 make this screen chat 42. Otherwise messages for other chats are
        // dropped, so with source 1 and chatId 0 that message is ignored.
        if (source == 2 && chatId == 0) chatId = message.getChatId();
        if (message.getChatId() != chatId) return;
        messages.add(message);
        sortMessageTimes();
        adapter.notifyDataSetChanged();
        rlv.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onSendCheck(SendCheckResponseModel result) {
        // Only a hasTips of 1 changes anything: the hint text, plus a one-button dialog built from
        // the report-content layout with cancel and divider hidden, showing the returned tips
        // text.
        if (result.getHasTips() == 1) {
            edt_message.setHint("此消息将以短信形式发送");
            final Dialog sendPhoneSmsDialog=new Dialog(this,R.style.DialogStyle);
            View tipsView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.dialog_report_content, null);
            Display d = getWindowManager().getDefaultDisplay();
            int width = d.getWidth();
            int height = d.getHeight();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            sendPhoneSmsDialog.setContentView(tipsView,params);
            TextView tv_message=tipsView.findViewById(R.id.tv_message);
            tv_message.setText(result.getTips());
            tipsView.findViewById(R.id.tv_cancel2).setVisibility(View.GONE);
            tipsView.findViewById(R.id.view_line).setVisibility(View.GONE);
            tipsView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendPhoneSmsDialog.dismiss();
                }
            });
            sendPhoneSmsDialog.show();

        }
    }

    @Override
    public void onGetRecord(ArrayList<ChatModel> msgList) {

        // Records are appended to what is already shown, then the time flags are recomputed over
        // the whole list.
        messages.addAll(msgList);
        sortMessageTimes();
        adapter.notifyDataSetChanged();
        rlv.scrollToPosition(adapter.getItemCount() - 1);

    }

    @Override
    public void onBlackList() {

    }

    @Override
    public void onSendMessage(long chatId) {
        // A new chat's id, from the server, becomes this chat's before its first message shows.
        this.chatId = chatId;
        // The contact row is saved under the new chat id with the target's name, phone and face
        // data.
        contactsDb.updateContact(chatId,UserUtil.user().getUserId(),targetName,targetPhone,toFaceId,faceUrl);
        edt_message.setText("");
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMessageShow(String message) {
        this.showMessage(message);
    }

    /**
     * Marks which messages show their time: the newest always, and any older one
     * more than 300 apart from the last shown time.
     */
    private void sortMessageTimes() {
        // Nothing is reordered here; the last element is taken as the newest.
        if (messages.size() == 0) {
            return;
        }
        long time = messages.get(messages.size() - 1).getTime();
        messages.get(messages.size() - 1).setShowTime(true);
        if (messages.size() < 2) {
            return;
        }
        // Walks from newest to oldest, clearing each flag first. For times 1000, 1200, 1400, 1500:
        // 1500 shows; 1400 and 1200 are 100 and 300 from it, not more than 300, so they hide; 1000
        // is 500 away, so it shows and becomes the new reference.
        for (int i = messages.size() - 2; i >= 0; i--) {
            messages.get(i).setShowTime(false);
            if (Math.abs(messages.get(i).getTime() - time) > 300) {
                time = messages.get(i).getTime();
                messages.get(i).setShowTime(true);
            }
        }
    }

    /**
     * 隐藏键盘
     *
     * @param context 上下文
     */
    private void hideKeyboard(Activity context) {
        if (context.getWindow() == null) return;
        InputMethodManager systemService = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == systemService) {
            return;
        }
        if (systemService.isActive()) {
            try {
                // With no focused view getCurrentFocus returns null, and the resulting exception
                // is caught and printed, leaving the keyboard as it was.
                systemService.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
