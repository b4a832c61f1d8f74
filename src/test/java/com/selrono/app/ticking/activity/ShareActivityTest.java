package com.selrono.app.ticking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.selrono.app.ticking.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.WeChat;

/** Sharing the app (/app/share) from the home's conversations: WeChat through the OpenSDK, QQ through its SDK. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        HomeActivityTest.newProcess();
        HomeActivityTest.login(host, host.server.other.users.keySet().iterator().next(), "session-token");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void weChatGetsTheAfterImageAndQqTheSavedPngOnceStorageIsAllowed() throws Exception {
        HomeActivity home = HomeActivityTest.openHome(host);
        home.findViewById(R.id.ll_share).performClick();
        ShareActivity share = host.opened(ShareActivity.class);
        ImageView before = share.findViewById(R.id.iv_share);
        assertTrue(host.runUntil(20000, () -> before.getDrawable() != null));
        assertEquals(0, host.server.hits("files/face1.png"));

        share.findViewById(R.id.ll_share_wxfriend).performClick();
        assertTrue(host.runUntil(20000, () -> WeChat.requests(host).size() == 1));
        share.findViewById(R.id.ll_share_wxcircle).performClick();
        assertTrue(host.runUntil(20000, () -> WeChat.requests(host).size() == 2));
        List<SendMessageToWX.Req> sent = WeChat.requests(host);
        assertEquals(List.of(SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline), List.of(sent.get(0).scene, sent.get(1).scene));
        assertTrue(((WXImageObject) sent.get(1).message.mediaObject).imageData.length > 0);
        assertTrue(host.server.hits("files/face1.png") > 0);

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        share.findViewById(R.id.ll_share_qqzone).performClick();
        host.run(100);
        assertEquals(0, host.others.stream().filter(i -> Tencent.QQ_PACKAGE.equals(i.getPackage())).count());
        shadowOf(host.app).grantPermissions(storage);
        share.onRequestPermissionsResult(101, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(host.runUntil(20000, () -> host.others.stream().anyMatch(i -> Tencent.QQ_PACKAGE.equals(i.getPackage()))));
        Intent qq = host.others.stream().filter(i -> Tencent.QQ_PACKAGE.equals(i.getPackage())).findFirst().get();
        File png = new File(qq.getStringExtra("imageLocalUrl"));
        assertEquals(1, qq.getIntExtra("cflag", 0));
        assertEquals("PNG", new String(java.nio.file.Files.readAllBytes(png.toPath()), 1, 3, java.nio.charset.StandardCharsets.ISO_8859_1));

        shadowOf(share).receiveResult(qq, Activity.RESULT_OK, new Intent());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(png.exists());

        // QQ friend, then QQ zone while the first is still loading: each goes where it was tapped
        host.others.clear();
        share.onClick(share.findViewById(R.id.ll_share_qq));
        share.onClick(share.findViewById(R.id.ll_share_qqzone));
        assertTrue(host.runUntil(20000, () -> host.others.size() == 2));
        // one to the zone (cflag 1), one to the friend; started in one pass, they reach the host in either order
        assertEquals(1, host.others.get(0).getIntExtra("cflag", 0) + host.others.get(1).getIntExtra("cflag", 0));
    }

    @Test
    public void aQqShareWhoseImageFailsSaysSo() throws Exception {
        host.server.other.config.put("shareAfter", host.server.address + "files/none.png");
        HomeActivity home = HomeActivityTest.openHome(host);
        home.findViewById(R.id.ll_share).performClick();
        ShareActivity share = host.opened(ShareActivity.class);
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.ll_share_qq).performClick();
        assertTrue(host.runUntil(20000, () -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.others.stream().noneMatch(i -> Tencent.QQ_PACKAGE.equals(i.getPackage())));
    }
}
