/*
 * Screen for sending recorded voice clips to one user, taken from the serializable user extra. On
 * creation it sets up the title bar and report action, attaches the recorder helper and its volume
 * display, then loads saved clips for that user's nick from the database. Holding the send button
 * checks the microphone permission and starts recording to a new file. Releasing after sliding
 * above the button cancels; a normal release stops, appends the clip to the list and stores it
 * along with a conversation entry. All steps share the voices list, the adapter and the current
 * voiceFile.
 */
package com.jaldador.uno.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.AudioRecorder;
import app.common.StorageDirs;

import com.jaldador.uno.adapter.VoiceAdapter;
import com.jaldador.uno.db.Db;
import com.jaldador.uno.entity.Conversation;
import com.jaldador.uno.entity.Voice;
import com.jaldador.uno.mymodel.UserModel;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.selrono.app.ticking.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 语音聊天页面(录音)
 */
public class VoiceActivity extends BaseActivity {

    @BindView(R.id.iv_record)
    public ImageView iv_record;
    @BindView(R.id.voice_rlv)
    public RecyclerView voicerecyclerview;
    @BindView(R.id.btn_voice)
    public TextView sendVoice;
    @BindView(R.id.layout_record)
    public RelativeLayout layout_record;
    @BindView(R.id.tv_voice_tips)
    public TextView tv_voice_tips;

    public MediaRecorder recorder;
    public int duration = 0;
    public File voiceFile;
    /**
     * Clips shown in the list; the adapter and saveVoiceMessage both read this same list.
     */
    public List<Voice> voices = new ArrayList<>();
    public VoiceAdapter adapter;
    public LinearLayoutManager layoutManager;
    public UserVo user;
    public AudioRecorder recordHelper;
    /**
     * Five images indexed by the level the recorder reports, so that level must stay in 0 to 4.
     */
    public Drawable[] volumeIcons;
    public static String[] permissions = {Manifest.permission.RECORD_AUDIO};
    public static int requestCode = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
        ButterKnife.bind(this);

        // The user must be in the bundle, because initViews and loadVoices use its nick right
        // away.
        user = (UserVo) getBundle().getSerializable("user");

        // initViews must come first, since loadVoices calls notifyDataSetChanged on the adapter it
        // creates.
        initViews();
        initRecord();
        loadVoices();
    }

    /**
     * 运行时权限，检查是否获取语音录制权限，未获取时发起请求并返回true
     */
    public final boolean checkPermission() {
        // Runtime permission checks run only above LOLLIPOP; on older versions this returns false
        // and recording goes ahead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                // Returning true tells the touch handler to stop this press, so the user must
                // press again after answering the prompt.
                return true;
            }
        }
        return false;
    }

    public final void initViews() {

        initTopNavigation(R.mipmap.ic_return_b, user.getNick(), -1, "举报", R.color.colorTextB);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorT));
        layoutManager = new LinearLayoutManager(this);
        adapter = new VoiceAdapter(this, voices);
        voicerecyclerview.setLayoutManager(layoutManager);
        voicerecyclerview.setAdapter(adapter);
        setRightListener(new RightListener() {
            @Override
            public void OnClick() {
                // Reporting only shows a toast; nothing is sent or stored.
                showReportMessage("您已举报该“" + user.getNick() + "”用户!");
            }
        });


    }

    public final void showReportMessage(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    public final void loadVoices() {
        List<Voice> listdata = Db.getInstance().selectVoiceOne(user.getNick());
        Log.e("Voice", "listdata=" + listdata.toString() + " Usre" + user.toString());
        // An empty result leaves the current list untouched instead of clearing it.
        if (listdata.size() != 0) {
            voices.clear();
            voices.addAll(listdata);
            adapter.notifyDataSetChanged();
        }
    }

    public final void bindVolumeListener() {
        recordHelper.setLevelListener(new AudioRecorder.OnLevelListener() {
            @Override
            public void onLevel(int level) {
                // Runs for each level reading and swaps the image in the recording overlay.
                iv_record.setImageDrawable(volumeIcons[level]);
            }
        });
    }

    public final void loadVolumeIcons() {
        volumeIcons = new Drawable[]{
                getResources().getDrawable(R.mipmap.chat_icon_voice2),
                getResources().getDrawable(R.mipmap.chat_icon_voice3),
                getResources().getDrawable(R.mipmap.chat_icon_voice4),
                getResources().getDrawable(R.mipmap.chat_icon_voice5),
                getResources().getDrawable(R.mipmap.chat_icon_voice6),
        };
    }

    public final void initRecord() {
        recordHelper = AudioRecorder.getInstance();
        loadVolumeIcons();
        // Icons load before the listener is set, so the first level callback finds the array
        // filled.
        bindVolumeListener();
        sendVoice.setOnTouchListener(new VoiceTouchListener());
    }

    /**
     * 语音回话界面的监听(按下,抬起,移动)
     */
    public class VoiceTouchListener implements View.OnTouchListener {
        // 按钮被触摸时调用此方法
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Actions not listed here fall through and return false, leaving them to the view.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 请求获得录音权限(动态获取)
                    v.setPressed(true);
                    // When a permission request was just issued, the press is consumed without
                    // recording.
                    if (checkPermission()) {
                        return true;
                    }
                    Log.e("开始录音", "准备");
                    layout_record.setVisibility(View.VISIBLE);
                    tv_voice_tips.setText("手指上滑，取消发送");
                    // 创建录音文件
                    String recorderName = System.currentTimeMillis() + ".amr";
                    Log.e("语音界面", StorageDirs.getInstance().getAudioDir().getAbsolutePath());
                    voiceFile = new File(StorageDirs.getInstance().getAudioDir().getAbsolutePath(), recorderName);
                    recorder = recordHelper.getOrCreateRecorder();
                    Log.e("开始录音", "开始");
                    recordHelper.startRecording(voiceFile.getAbsolutePath());
                    return true;
                case MotionEvent.ACTION_MOVE:
                    Log.e("开始录音", "移动了");
                    // getY is relative to the button, so a value below -10 means the finger is
                    // more than 10 pixels above its top edge; the same test on release decides
                    // between cancel and send.
                    if (event.getY() < -10) {
                        tv_voice_tips.setText("手指松开，取消发送");
                        tv_voice_tips.setTextColor(Color.RED);
                    } else {
                        tv_voice_tips.setText("手指上滑，取消发送");
                        tv_voice_tips.setTextColor(Color.WHITE);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // the gesture was taken away (another view, a call): nothing is sent
                    v.setPressed(false);
                    layout_record.setVisibility(View.INVISIBLE);
                    recordHelper.cancelRecording();
                    return true;
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    layout_record.setVisibility(View.INVISIBLE);
                    try {
                        if (event.getY() < -10) {
                            // Cancelling neither adds nor stores anything.
                            recordHelper.cancelRecording();
                        } else {
                            duration = recordHelper.stopRecording();
                            // A result of -1 is treated as a too-short clip: the overlay is hidden
                            // with GONE and a toast explains the one-second minimum.
                            if (duration != -1) {
                                //添加语音信息
                                addVoice(voiceFile, duration);
                            } else {
                                layout_record.setVisibility(View.GONE);
                                createShortToast().show();
                            }
                        }

                    } catch (Exception e) {
                        // Any failure from the helper is only printed, since the overlay was
                        // already hidden above.
                        e.printStackTrace();
                    }
                    return true;

            }
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // the recorder outlives the screen: it lets go of the screen's level listener
        recordHelper.setLevelListener(null);
        super.onDestroy();
    }

    public final Toast createShortToast() {
        return Toast.makeText(VoiceActivity.this, "语言不建议少于1秒", Toast.LENGTH_SHORT);
    }

    public final void addVoice(File voiceFile, int duration) {
        // The clip carries the local user's head image and the measured duration.
        Voice voice = new Voice(2, voiceFile.getAbsolutePath(), UserModel.getInstance().getUser().getHeadurl(), duration);
        voices.add(voice);
        adapter.notifyDataSetChanged();
        // Puts the new last item at the top of the list view so it stays visible.
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
        saveVoiceMessage(voice);
    }

    /**
     * 存储对话框的信息
     */
    public void saveVoiceMessage(Voice voice) {
        Log.e("Voice", " " + voice.toString());
        Db.getInstance().addVoiceMessage(user.getNick(), voice);
        // With no conversation row stored for this user (from text or voice), a new row with nick,
        // face and time is created. Otherwise the existing row found by nick only gets the new
        // time and last message.
        if (!Db.getInstance().hasConversation(user.getNick())) {
            Conversation conversation = new Conversation();
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss");

            String time = sdf.format(new Date(System.currentTimeMillis()));
            conversation.setTime(time);
            conversation.setLastMessage("语音");
            conversation.setNick(user.getNick());
            conversation.setHeadurl(user.getFace());
            conversation.setType(54);
            Db.getInstance().addConversation(conversation);
        } else {
            Conversation conversation = new Conversation();
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss");
            String time = sdf.format(new Date(System.currentTimeMillis()));
            conversation.setTime(time);
            conversation.setLastMessage("语音");
            Db.getInstance().updateConversation(user.getNick(), conversation);
        }
    }
}
