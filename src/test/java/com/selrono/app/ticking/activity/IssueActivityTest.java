package com.selrono.app.ticking.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.dialog.HowToPlayDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.WeChat;

/** Publishing a secret from the other version's home: /app/issue, the picker, /app/setAmount. */
@RunWith(RobolectricTestRunner.class)
public class IssueActivityTest {
    private Host host;
    private long bob;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        HomeActivityTest.newProcess();
        bob = host.server.other.users.keySet().iterator().next();
        HomeActivityTest.login(host, bob, "session-token");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Home, then its send button: the publish screen. */
    private IssueActivity openIssue() throws Exception {
        home = HomeActivityTest.openHome(host);
        host.tap(home.findViewById(R.id.reward_send));
        return host.opened(IssueActivity.class);
    }

    /** Picks the row of the picker that names the file. */
    private void pick(String name) throws Exception {
        ListView files = Host.views(host.opened(MatisseActivity.class).getWindow().getDecorView(), ListView.class).get(0);
        for (int i = 0; i < files.getCount(); i++) {
            if (((Item) files.getItemAtPosition(i)).uri.getLastPathSegment().equals(name)) files.performItemClick(null, i, i);
        }
        host.run(100);
    }

    /** The last secret the member added, once the server has it. */
    private Map<String, Object> added(int before) throws Exception {
        assertTrue(host.runUntil(20000, () -> host.server.other.secrets.get(bob).size() == before + 1));
        return host.server.other.secrets.get(bob).get(0);
    }

    /** On the price screen: upload and share to a WeChat chat (group) or the moments; the request WeChat got. */
    private SendMessageToWX.Req share(int option) throws Exception {
        host.tap(host.top().findViewById(R.id.upload_and_share));
        host.tap(ShadowDialog.getLatestDialog().findViewById(option));
        assertTrue(host.runUntil(20000, () -> WeChat.requests(host).size() == 1));
        return WeChat.requests(host).get(0);
    }

    /** A file in the gallery's folder (Pictures or Movies). */
    private File file(String folder, String name, byte[] data) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return file;
    }

    @Test
    public void textSecretIsPricedAddedSharedToWeChatAndListedOnceTheShareWentOut() throws Exception {
        IssueActivity issue = openIssue();
        // a finger on 玩法 at the start: the how-to-play dialog (重选 is not there yet)
        View help = issue.findViewById(R.id.help);
        int[] at = new int[2];
        help.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            issue.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + help.getWidth() / 2f, at[1] + help.getHeight() / 2f, 0));
        }
        host.run(100);
        assertTrue(ShadowDialog.getLatestDialog() != null
                && Host.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), HowToPlayDialog.class).size() == 1);
        ShadowDialog.getLatestDialog().dismiss();
        host.tap(issue.findViewById(R.id.issue_text));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.content_edit).getRootView();
        host.tap(dialog.findViewById(R.id.hint_ll));
        ((EditText) dialog.findViewById(R.id.content_edit)).setText("my secret");
        assertEquals("9/100", text(dialog, R.id.count_text));
        host.tap(dialog.findViewById(R.id.submit));
        assertEquals("my secret", text(issue.getWindow().getDecorView(), R.id.content_tv));
        assertEquals(View.VISIBLE, issue.findViewById(R.id.text_all).getVisibility());

        host.tap(issue.findViewById(R.id.next_btn));
        SetTheAmountActivity amount = host.opened(SetTheAmountActivity.class);
        host.tap(amount.findViewById(R.id.price_4));
        int before = host.server.other.secrets.get(bob).size();
        SendMessageToWX.Req req = share(R.id.wechat_group);
        Map<String, Object> secret = added(before);
        assertEquals(List.of(1, "my secret", 50.0), List.of(secret.get("resourceType"), secret.get("resource"), secret.get("money")));
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(host.server.address + "secret/" + secret.get("id") + "?scene=1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertFalse(amount.isFinishing());

        // WeChat says it went out: the price and publish screens close with OK, home lists the secret first
        WeChat.answer(host, 0);
        assertTrue(host.runUntil(20000, () -> amount.isFinishing() && issue.isFinishing()));
        RecyclerView secrets = home.findViewById(R.id.reward_rlv);
        assertTrue(host.runUntil(20000, () -> secrets.findViewHolderForAdapterPosition(0) != null
                && "my secret".equals(text(secrets.findViewHolderForAdapterPosition(0).itemView, R.id.text_view))));
    }

    @Test
    public void pickedPhotoIsPreviewedThenUploadedAndTheSecretNamesTheServersCopy() throws Exception {
        byte[] png = host.server.files.get("face2.png");
        file(Environment.DIRECTORY_PICTURES, "photo.png", png);
        IssueActivity issue = openIssue();
        host.tap(issue.findViewById(R.id.issue_photo));
        pick("photo.png");
        host.opened(IssueActivity.class);
        assertEquals(View.VISIBLE, issue.findViewById(R.id.photo_view).getVisibility());
        host.tap(issue.findViewById(R.id.photo_view));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.image) instanceof ImageView);

        host.tap(issue.findViewById(R.id.next_btn));
        host.opened(SetTheAmountActivity.class);
        int before = host.server.other.secrets.get(bob).size();
        SendMessageToWX.Req req = share(R.id.wechat_moment);
        Map<String, Object> secret = added(before);
        String resource = (String) secret.get("resource");
        assertEquals(List.of(2, 10.0), List.of(secret.get("resourceType"), secret.get("money")));
        assertArrayEquals(png, host.server.files.get(resource.substring(resource.lastIndexOf('/') + 1)));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // the price screen's OK goes to the publish screen, not to the closed picker
        WeChat.answer(host, 0);
        assertTrue(host.runUntil(20000, issue::isFinishing));
    }

    @Test
    public void videoOverSixteenSecondsIsRefusedInThePickerAndAShorterOneGoesUpWithItsCover() throws Exception {
        String longVideo = file(Environment.DIRECTORY_MOVIES, "long.mp4", new byte[]{1, 2, 3}).getPath();
        String clip = file(Environment.DIRECTORY_MOVIES, "clip.mp4", new byte[]{4, 5, 6, 7}).getPath();
        ShadowMediaMetadataRetriever.addMetadata(longVideo, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        Bitmap frame = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(clip, 1, frame);
        IssueActivity issue = openIssue();
        host.tap(issue.findViewById(R.id.issue_video));
        pick("long.mp4");
        assertEquals("请选择15秒以内的视频！", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof MatisseActivity);
        pick("clip.mp4");
        host.opened(IssueActivity.class);
        assertEquals(View.VISIBLE, issue.findViewById(R.id.video_view).getVisibility());
        assertTrue(((ImageView) issue.findViewById(R.id.video_image)).getDrawable() instanceof BitmapDrawable);

        host.tap(issue.findViewById(R.id.next_btn));
        host.opened(SetTheAmountActivity.class);
        int before = host.server.other.secrets.get(bob).size();
        share(R.id.wechat_group);
        Map<String, Object> secret = added(before);
        String video = (String) secret.get("resource");
        assertEquals(List.of(3, 12000L), List.of(secret.get("resourceType"), secret.get("duration")));
        assertArrayEquals(new byte[]{4, 5, 6, 7}, host.server.files.get(video.substring(video.lastIndexOf('/') + 1)));
        assertTrue(((String) secret.get("imageUrl")).endsWith("video_cover_path.jpg"));
    }

    @Test
    public void customPriceStaysWithinOneToFiveHundredAndIsNeededBeforeSharing() throws Exception {
        ARouter.getInstance().build("/app/setAmount").withString("resource", "a secret").withInt("uploadType", 3).navigation(host.app);
        SetTheAmountActivity amount = host.opened(SetTheAmountActivity.class);
        host.tap(amount.findViewById(R.id.price_6));
        EditText custom = amount.findViewById(R.id.custom_edit);
        assertEquals(View.VISIBLE, amount.findViewById(R.id.edit_ll).getVisibility());
        host.tap(amount.findViewById(R.id.upload_and_share));
        assertEquals("请输入价格！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        custom.append("0");
        assertEquals("最小设置金额为1", ShadowToast.getTextOfLatestToast());
        assertEquals("", custom.getText().toString());
        for (String digit : new String[]{"3", "0", "0", "0"}) custom.append(digit);
        assertEquals("最大设置金额为500", ShadowToast.getTextOfLatestToast());
        assertEquals("300", custom.getText().toString());

        int before = host.server.other.secrets.get(bob).size();
        share(R.id.wechat_group);
        assertEquals(300.0, added(before).get("money"));
    }
}
