package com.jaldador.uno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dasc.base_self_innovate.model.LoginResponse;
import com.jaldador.uno.activity.fragment.Fragment_Dynamic;
import com.jaldador.uno.activity.fragment.Fragment_Topis;
import com.jaldador.uno.activity.fragment.Fragment_reconmmend;
import com.jaldador.uno.entity.Dynamic;
import com.jaldador.uno.mymodel.DataModel;
import com.selrono.app.baselibrary.utils.PropertiesUtil;
import com.selrono.app.ticking.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.library.core.util.JsonUtils;
import core.base.common.util.UserSession;
import host.Host;

/** Home, reached as the app reaches it: Splash with a saved login, the server login, then /app/main. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Map<String, Object> alice() {
        return host.server.users.get(1001L);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> config(String part) {
        return (Map<String, Object>) host.server.config.get(part);
    }

    /** Home as the app reaches it for user 1001, who logged in before: Splash, the server login, /app/main. */
    public static MainActivity openHome(Host host) throws Exception {
        UserSession.saveLogin(JsonUtils.fromJson("{\"userVo\":{\"userId\":1001}}", LoginResponse.class));
        Host.newProcess();
        host.start("");
        assertTrue(host.runUntil(60000, () -> host.current() instanceof MainActivity));
        return (MainActivity) host.current();
    }

    private MainActivity home() throws Exception {
        return openHome(host);
    }

    private <T extends Activity> T opened(Class<T> type) throws Exception {
        assertTrue(host.runUntil(20000, () -> type.isInstance(host.current())));
        return type.cast(host.current());
    }

    private static Bundle bundle(Activity screen) {
        return screen.getIntent().getBundleExtra(screen.getPackageName());
    }

    private static AlertDialog dialogTitled(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) return (AlertDialog) d;
        }
        return null;
    }

    /** The chat route (/chat/chat) opened with the user. */
    private void assertChat(long id, String name, String imId) throws Exception {
        assertTrue(host.runUntil(30000, () -> host.current() instanceof ImageTextActivity));
        Bundle extras = host.current().getIntent().getExtras();
        assertEquals(id, extras.getLong("toUserId"));
        assertEquals(name, extras.getString("toUserName"));
        assertEquals(imId, extras.getString("toUserImId"));
    }

    @Test
    public void homeShowsTheUserAndTheServersSwitchesInTheLeftDrawer() throws Exception {
        alice().put("vip", 1);
        alice().put("vipEndTime", new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2027-03-05").getTime());
        alice().put("hasMatchEntrance", false);
        MainActivity home = home();

        home.findViewById(R.id.user_iv).performClick();
        host.run(300);
        assertEquals("Alice", home.nameTV.getText().toString());
        assertEquals("喜欢旅行", home.labelTV.getText().toString());
        assertEquals("女", home.sexTV.getText().toString());
        assertEquals("天秤座", home.constellationTV.getText().toString());
        assertEquals("2027-03-05到期", home.vip_time_tv.getText().toString());
        assertEquals(View.GONE, home.match.getVisibility());
        assertEquals(View.VISIBLE, home.vipCenterRl.getVisibility());

        home.vipCenterRl.performClick();
        host.run(200);
        assertEquals(Arrays.asList("/teenager/quitteenager", "/vip/vip"), host.lostRoutes());
        assertEquals(home, host.current());
        assertFalse(home.isFinishing());
    }

    @Test
    public void tabsSwitchAndEachListsTheServersPostsOnceAndOpensItsScreens() throws Exception {
        MainActivity home = home();
        Fragment_reconmmend recommend = (Fragment_reconmmend) home.fragments[0];
        Fragment_Topis topics = (Fragment_Topis) home.fragments[1];
        Fragment_Dynamic dynamic = (Fragment_Dynamic) home.fragments[2];
        // recommend: the authors of all posts; topics and dynamic: the posts with images
        assertTrue(host.runUntil(30000, () -> recommend.listView.getCount() == 5 && topics.topisListview.getCount() == 4
                && dynamic.dynamiclistview.getCount() == 4));
        View bob = recommend.adapter.getView(1, null, recommend.listView);
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.name_Tv)).getText().toString());
        assertEquals("27  白羊座", ((TextView) bob.findViewById(R.id.constellation_Tv)).getText().toString());
        assertEquals("周末爬山", ((TextView) bob.findViewById(R.id.text1)).getText().toString());

        home.topicTab.performClick();
        host.run(200);
        assertTrue(recommend.isHidden());
        assertFalse(topics.isHidden());
        assertTrue(home.topicTab.getTextSize() > home.recommendTab.getTextSize());
        assertEquals(Paint.UNDERLINE_TEXT_FLAG, home.topicTab.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG);
        assertEquals(0, home.recommendTab.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG);
        assertEquals(DataModel.getLabel()[topics.labelIndexes[0]], topics.topis1.getText().toString());
        home.dynamicTab.performClick();
        host.run(200);
        assertTrue(topics.isHidden());
        assertFalse(dynamic.isHidden());
        // loaded again: each post once
        Dynamic first = dynamic.dynamicList.get(0);
        dynamic.presenter.getCircleList(1, 10, 0, 1);
        assertTrue(host.runUntil(30000, () -> dynamic.dynamicList.get(0) != first));
        assertEquals(4, dynamic.dynamiclistview.getCount());

        dynamic.dynamiclistview.performItemClick(null, 0, 0);
        assertEquals("Alice", ((Dynamic) bundle(opened(DynamicActivity.class)).getSerializable("dynamic")).getName());
        topics.topis1.performClick();
        assertEquals(topics.labelIndexes[0], bundle(opened(TopisActivity.class)).getInt("label"));
        topics.labelTv.performClick();
        Bundle more = bundle(opened(MoreOrResultActivity.class));
        assertEquals(18, more.getInt("activity"));
        assertEquals(Arrays.asList(topics.topis1.getText().toString(), topics.topis2.getText().toString(), topics.topis3.getText().toString()),
                Arrays.asList((String[]) more.getSerializable("array")));
        recommend.listView.performItemClick(null, 1, 1);
        assertChat(1002, "Bob", "im1002");
    }

    @Test
    public void aFailedCircleCallShowsItsMessageAndHomeGoesOn() throws Exception {
        MainActivity home = home();
        Fragment_Dynamic dynamic = (Fragment_Dynamic) home.fragments[2];
        assertTrue(host.runUntil(30000, () -> dynamic.dynamiclistview.getCount() == 4));
        host.server.stop();
        dynamic.presenter.getCircleList(1, 10, 0, 1);
        assertTrue(host.runUntil(30000, () -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertEquals(4, dynamic.dynamiclistview.getCount());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aMessageFromAnotherUserAppearsInTheRightDrawerAndATapOpensTheChat() throws Exception {
        MainActivity home = home();
        host.server.sendMessage(1002, 1001, 0, 0, "在吗");
        host.server.sendMessage(1003, 1001, 1, 7, "");
        home.findViewById(R.id.conversaton_iv).performClick();
        assertTrue(host.runUntil(30000, () -> home.conversations.size() == 1 && home.recyclerView.getChildCount() == 1
                && home.recyclerView.getChildAt(0).findViewById(R.id.nick) != null));
        assertEquals(View.VISIBLE, home.red_point.getVisibility());
        View row = home.recyclerView.getChildAt(0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.nick)).getText().toString());
        assertEquals("在吗", ((TextView) row.findViewById(R.id.content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.new_msg_num)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.new_msg_num).getVisibility());

        row.performClick();
        assertChat(1002, "Bob", "im1002");
        assertEquals(1, host.server.hits("user/detail"));
        assertEquals(View.GONE, home.red_point.getVisibility());
        assertEquals(View.GONE, home.recyclerView.getChildAt(0).findViewById(R.id.new_msg_num).getVisibility());
    }

    @Test
    public void startUpDialogsFollowTheConfigAndTheUserDetail() throws Exception {
        config("configVo").put("greetSwitchState", 1);
        config("initDataVo").put("backState", 1);
        alice().put("freeze", true);
        MainActivity home = home();

        assertEquals("您的账号因违规已被冻结", shadowOf(dialogTitled("账号已被冻结")).getMessage().toString());
        assertTrue(home.sayHelloDialog.isShowing());
        home.sayHelloDialog.findViewById(R.id.sendTv).performClick();
        assertTrue(host.runUntil(30000, () -> "系统已成功为您发出多条搭讪消息".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(home.sayHelloDialog.isShowing());
        assertEquals(1, alice().get("greetState"));
        assertEquals(1, host.server.inbox.get("im1004").size());

        Dialog upgrade = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.img_content) != null) upgrade = d;
        upgrade.findViewById(R.id.img_content).performClick();
        assertFalse(upgrade.isShowing());
        assertTrue(host.runUntil(30000, () -> !host.others.isEmpty()));
        Intent install = host.others.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("PK-app-2.0.6", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theTeenagerPromptShowsAtMostOnceADayAndItsLostRoutesLeaveHomeOpen() throws Exception {
        PropertiesUtil.getInstance().setString("TEENAGER_BIRTHDAY", "2010-01-01");
        config("configVo").put("teenagerState", 1);
        MainActivity home = home();
        AlertDialog prompt = dialogTitled("青少年模式");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(200);
        assertEquals(Arrays.asList("/teenager/teenager"), host.lostRoutes());
        assertFalse(home.isFinishing());

        ShadowDialog.reset();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/main").navigation(home);
        assertTrue(host.runUntil(20000, () -> host.current() != home));
        assertEquals(null, dialogTitled("青少年模式"));
        assertEquals(1, host.lostRoutes().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity home = home();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再点击一次退出应用程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // Home times the two presses by the wall clock
        ShadowToast.reset();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再点击一次退出应用程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        host.run(500);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void keysOtherThanBackKeepTheirDefaultHandling() throws Exception {
        MainActivity home = home();
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void withTheQuitAdOnBackShowsItAndItsDownloadIsUnpackedWhileTheAppExits() throws Exception {
        config("quitAdVo").put("advertState", 1);
        MainActivity home = home();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.quitAdDialog.isShowing());
        home.quitAdDialog.findViewById(R.id.quit_ad_download).performClick();
        assertEquals("已转至后台下载", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        File unpacked = new File(home.getCacheDir(), "myCache/ad.html");
        assertTrue(host.runUntil(30000, unpacked::exists));
        assertEquals("<html><body>ad</body></html>", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theDrawersEntriesOpenTheirScreens() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.returm3).performClick();
        assertEquals(17, bundle(opened(ModificaUserActivity.class)).getInt("set"));
        home.setIV.performClick();
        opened(SetActivity.class);
        home.findViewById(R.id.ImageText).performClick();
        assertEquals("闪聊", bundle(opened(MateActivity.class)).getString("title"));
        home.findViewById(R.id.test).performClick();
        opened(TestActivity.class);
        home.match.performClick();
        opened(com.dl.module_topic.activity.TopicActivity.class);
    }
}
