package com.jaldador.uno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AudioRecorder;
import app.common.StorageDirs;

import com.jaldador.uno.activity.fragment.Fragment_reconmmend;
import com.jaldador.uno.db.Db;
import com.jaldador.uno.entity.Conversation;
import com.jaldador.uno.entity.User;
import com.jaldador.uno.mymodel.UserModel;
import com.selrono.app.ticking.R;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.ui.MatisseActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import host.Host;

/** The local chats with a user (text and images, voice clips) and their store, reached from Home as Alice. */
@RunWith(RobolectricTestRunner.class)
public class LocalChatTest {
    private Host host;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        home = MainActivityTest.openHome(host);
        ListView users = ((Fragment_reconmmend) home.fragments[0]).listView;
        assertTrue(host.runUntil(30000, () -> users.getCount() == 5));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private <T> T opened(Class<T> type) throws Exception {
        assertTrue(host.runUntil(20000, () -> type.isInstance(host.current()) && !host.current().isFinishing()));
        return type.cast(host.current());
    }

    /** Taps Bob on the recommend tab: /chat/chat. */
    private ImageTextActivity chatWithBob() throws Exception {
        ((Fragment_reconmmend) home.fragments[0]).listView.performItemClick(null, 1, 1);
        return opened(ImageTextActivity.class);
    }

    private VoiceActivity voiceWithBob() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", ((Fragment_reconmmend) home.fragments[0]).userList.get(1));
        home.openActivity(VoiceActivity.class, bundle, false);
        return opened(VoiceActivity.class);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void touch(View button, int action, float y) {
        button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 20, y, 0));
    }

    /** Holds the record button for the time given, then releases it. */
    private void record(VoiceActivity voice, long millis) throws Exception {
        touch(voice.sendVoice, MotionEvent.ACTION_DOWN, 10);
        host.run(millis);
        touch(voice.sendVoice, MotionEvent.ACTION_UP, 10);
        host.run(100);
    }

    @Test
    public void aRecommendedUsersChatSendsTextAndAPickedImageKeepsThemAndReports() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "sea.png").toPath(), host.server.files.get("ad.png"));
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "gif", new File(pictures, "small.gif"));
        ImageTextActivity chat = chatWithBob();
        assertEquals("Bob", ((TextView) chat.findViewById(R.id.title_Tv)).getText().toString());

        chat.messageET.setText("你好 Bob");
        chat.findViewById(R.id.send_Iv).performClick();
        assertTrue(host.runUntil(20000, () -> chat.ImageTextrecycler.findViewHolderForAdapterPosition(0) != null));
        View text = row(chat.ImageTextrecycler, 0);
        assertEquals("你好 Bob", ((TextView) text.findViewById(R.id.message_Tv)).getText().toString());
        assertTrue(text.findViewById(R.id.message_Tv).getLeft() > chat.ImageTextrecycler.getWidth() / 2);
        assertEquals(host.server.users.get(1001L).get("face"), chat.messages.get(0).getHeadurl());
        ImageView head = text.findViewById(R.id.head_Iv);
        assertTrue(host.runUntil(20000, () -> head.getDrawable() != null));
        assertEquals("", chat.messageET.getText().toString());

        host.run(100); // ButterKnife takes one tap per frame
        // the bar's button (the rows' images have its id too)
        ((View) chat.messageET.getParent()).findViewById(R.id.sendImg_iv).performClick();
        MatisseActivity picker = opened(MatisseActivity.class);
        pick(picker, "small.gif");
        assertEquals("GIF图片不能小于320x320像素，也不能大于5M", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        pick(picker, "sea.png");
        assertTrue(host.runUntil(20000, () -> chat.ImageTextrecycler.findViewHolderForAdapterPosition(1) != null));
        View image = row(chat.ImageTextrecycler, 1);
        assertEquals(View.VISIBLE, image.findViewById(R.id.sendImg_iv).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.message_Tv).getVisibility());
        assertTrue(chat.messages.get(1).getMsg().endsWith("/Pictures/sea.png"));

        chat.findViewById(R.id.right_Tv).performClick();
        assertEquals("您已举报该“Bob”用户!", ShadowToast.getTextOfLatestToast());
        chat.findViewById(R.id.left_Iv).performClick();
        ImageTextActivity again = chatWithBob();
        assertEquals(2, again.messages.size());
        assertEquals("你好 Bob", again.messages.get(0).getMsg());
        assertEquals(0, again.messages.get(1).getIsText());
    }

    private void pick(MatisseActivity picker, String name) {
        ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < files.getCount(); i++) {
            if (((Item) files.getItemAtPosition(i)).uri.getLastPathSegment().equals(name)) files.performItemClick(null, i, i);
        }
    }

    @Test
    public void anEmptyTextIsRefusedAndNothingIsStored() throws Exception {
        ImageTextActivity chat = chatWithBob();
        chat.findViewById(R.id.send_Iv).performClick();
        assertEquals("不能发送空消息!", ShadowToast.getTextOfLatestToast());
        assertTrue(chat.messages.isEmpty());
        assertTrue(Db.getInstance().selectTextOne("Bob").isEmpty());
        assertTrue(Db.getInstance().selectConversationAll().isEmpty());
    }

    @Test
    public void holdingRecordsAClipThatIsShownPlayedAndKeptSlidingUpCancels() throws Exception {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceActivity voice = voiceWithBob();
        touch(voice.sendVoice, MotionEvent.ACTION_DOWN, 10);
        assertEquals(View.VISIBLE, voice.layout_record.getVisibility());
        assertEquals("手指上滑，取消发送", voice.tv_voice_tips.getText().toString());
        MediaRecorder recorder = voice.recorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        host.run(2500);
        touch(voice.sendVoice, MotionEvent.ACTION_UP, 10);
        assertEquals(View.INVISIBLE, voice.layout_record.getVisibility());
        String path = shadowOf(recorder).getOutputPath();
        assertEquals(StorageDirs.getInstance().getAudioDir(), new File(path).getParentFile());
        assertTrue(path.endsWith(".amr"));
        assertEquals(MediaRecorder.OutputFormat.AMR_NB, shadowOf(recorder).getOutputFormat());
        assertEquals(1, voice.voices.size());
        assertTrue(host.runUntil(20000, () -> voice.voicerecyclerview.findViewHolderForAdapterPosition(0) != null));
        View clip = row(voice.voicerecyclerview, 0);
        assertEquals("2s", ((TextView) clip.findViewById(R.id.voice_Tv)).getText().toString());

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2500, 0));
        ImageView play = clip.findViewById(R.id.voice_iv);
        play.performClick();
        assertTrue(AudioRecorder.getInstance().getOrCreatePlayer().isPlaying());
        assertTrue(play.getDrawable() instanceof AnimationDrawable);
        host.run(3000);
        assertFalse(play.getDrawable() instanceof AnimationDrawable);

        touch(voice.sendVoice, MotionEvent.ACTION_DOWN, 10);
        host.run(1500);
        touch(voice.sendVoice, MotionEvent.ACTION_MOVE, -50);
        assertEquals("手指松开，取消发送", voice.tv_voice_tips.getText().toString());
        touch(voice.sendVoice, MotionEvent.ACTION_UP, -50);
        assertEquals(1, voice.voices.size());

        voice.findViewById(R.id.left_Iv).performClick();
        VoiceActivity again = voiceWithBob();
        assertEquals(1, again.voices.size());
        assertEquals(path, again.voices.get(0).getVoiceurl());
    }

    @Test
    public void aPressUnderOneSecondIsRefused() throws Exception {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceActivity voice = voiceWithBob();
        record(voice, 400);
        assertEquals("语言不建议少于1秒", ShadowToast.getTextOfLatestToast());
        assertTrue(voice.voices.isEmpty());
        assertTrue(Db.getInstance().selectVoiceOne("Bob").isEmpty());
    }

    @Test
    public void textAndVoiceWithOneUserKeepOneConversationRow() throws Exception {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ImageTextActivity chat = chatWithBob();
        chat.messageET.setText("在吗");
        chat.findViewById(R.id.send_Iv).performClick();
        chat.finish();
        record(voiceWithBob(), 1500);
        List<Conversation> rows = Db.getInstance().selectConversationAll();
        assertEquals(1, rows.size());
        assertEquals("Bob", rows.get(0).getNick());
        assertEquals("语音", rows.get(0).getLastMessage());
    }

    @Test
    public void afterALogOutANewUserOnTheDeviceDoesNotSeeTheOldUsersMessages() throws Exception {
        ImageTextActivity chat = chatWithBob();
        chat.messageET.setText("Alice 的消息");
        chat.findViewById(R.id.send_Iv).performClick();
        chat.finish();
        assertEquals(1, Db.getInstance().selectTextOne("Bob").size());
        // what the settings' log-out and the profile registration do with the local user
        UserModel.getInstance().signOut();
        User zoe = new User();
        zoe.setName("Zoe");
        UserModel.getInstance().putUser(zoe);

        ImageTextActivity zoes = chatWithBob();
        assertTrue(zoes.messages.isEmpty());
        assertTrue(Db.getInstance().selectConversationAll().isEmpty());
    }
}
