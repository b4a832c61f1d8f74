package com.dl.module_topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dl.module_topic.R;
import com.jaldador.uno.activity.ImageTextActivity;
import com.jaldador.uno.activity.MainActivity;
import com.jaldador.uno.activity.MainActivityTest;
import com.selrono.app.baselibrary.utils.PropertiesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.LostRoutes;
import stubserver.StubServer;

/** The topic square, reached as a user reaches it: Home (a saved login), then its 话题广场 entry. */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {
    private static final String REVIEW = "话题正在审核，1小时内会完成审核，请稍后";
    private Host host;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private TopicActivity square() throws Exception {
        home = MainActivityTest.openHome(host);
        return fromHome();
    }

    private TopicActivity fromHome() throws Exception {
        Activity before = host.current();
        home.match.performClick();
        assertTrue(host.runUntil(20000, () -> host.current() != before && host.current() instanceof TopicActivity));
        return (TopicActivity) host.current();
    }

    /** Each row shown: nick, 在线 when shown, topic. */
    private static List<String> rows(TopicActivity square) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < square.topicRecyclerView.getChildCount(); i++) {
            View row = square.topicRecyclerView.getChildAt(i);
            boolean online = row.findViewById(R.id.topicOnlineTv).getVisibility() == View.VISIBLE;
            rows.add(((TextView) row.findViewById(R.id.topicNickTv)).getText() + (online ? " 在线 " : " ")
                    + ((TextView) row.findViewById(R.id.topicContentTv)).getText());
        }
        return rows;
    }

    private void listed(TopicActivity square, int count) throws Exception {
        assertTrue(host.runUntil(30000, () -> rows(square).size() == count));
    }

    /** A finger drawn down the list from its top. */
    private static void pull(TopicActivity square) {
        long t = SystemClock.uptimeMillis();
        square.topicRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        square.topicRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        square.topicRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    private void send(TopicActivity square, String text) {
        square.releaseTopicView.performClick();
        square.releaseDialog.findViewById(R.id.topicEditRl).performClick();
        square.topicEditText.setText(text);
        square.releaseDialog.findViewById(R.id.sendTv).performClick();
    }

    @Test
    public void theSquareListsTheTopicsOfOnlineAndMatchedUsersAndBothRefreshesReloadIt() throws Exception {
        TopicActivity square = square();
        listed(square, 2);
        assertEquals(Arrays.asList("Bob 在线 周末有人一起爬山吗", "Carol 推荐一部好看的电影"), rows(square));

        host.server.online.add(1004L);
        square.refreshTopicLayout.performClick();
        assertNotNull(square.refreshCenterText.getAnimation());
        listed(square, 3);
        assertEquals("Dave 在线 今晚做什么菜好", rows(square).get(2));

        host.server.online.remove(1002L);
        pull(square);
        listed(square, 2);
        assertEquals(Arrays.asList("Carol 推荐一部好看的电影", "Dave 在线 今晚做什么菜好"), rows(square));
    }

    @Test
    public void anEmptyAnswerShowsNoMoreDataAndKeepsTheList() throws Exception {
        TopicActivity square = square();
        listed(square, 2);
        host.server.online.clear();
        host.server.matches.clear();
        pull(square);
        assertTrue(host.runUntil(30000, () -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, rows(square).size());
    }

    @Test
    public void aReleasedTopicOfAtMostTwentyCharactersIsKeptForReviewForTheUser() throws Exception {
        TopicActivity square = square();
        square.releaseTopicView.performClick();
        assertTrue(square.releaseDialog.isShowing());
        square.releaseDialog.findViewById(R.id.topicEditRl).performClick();
        assertEquals(View.GONE, square.hintText.getVisibility());
        assertEquals(View.VISIBLE, square.topicEditText.getVisibility());
        square.topicEditText.setText("周末一起去海边看日出吧有人一起吗带上相机和好心情出发");
        assertEquals("周末一起去海边看日出吧有人一起吗带上相机", square.topicEditText.getText().toString());
        square.releaseDialog.findViewById(R.id.sendTv).performClick();
        assertFalse(square.releaseDialog.isShowing());

        assertTrue(host.runUntil(30000, () -> REVIEW.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, square.hintText.getVisibility());
        Map<String, Object> topic = host.server.topics.get(0);
        assertEquals(1001L, topic.get("userId"));
        assertEquals("周末一起去海边看日出吧有人一起吗带上相机", topic.get("content"));
        assertEquals(false, topic.get("passed"));
    }

    @Test
    public void aBlankTopicIsRefusedAndTheServersRefusalShowsItsMessage() throws Exception {
        TopicActivity square = square();
        send(square, "   ");
        assertEquals("不能发送空白", ShadowToast.getTextOfLatestToast());
        assertTrue(square.releaseDialog.isShowing());

        host.server.users.remove(1001L);
        square.topicEditText.setText("有人吗");
        square.releaseDialog.findViewById(R.id.sendTv).performClick();
        assertTrue(host.runUntil(30000, () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(3, host.server.topics.size());
        assertEquals(1, host.server.hits("topic/release"));
    }

    @Test
    public void tappingARowFetchesThatUsersDetailAndOpensTheChatWithThem() throws Exception {
        TopicActivity square = square();
        listed(square, 2);
        host.server.users.get(1003L).put("nick", "Carol Q");
        square.topicRecyclerView.getChildAt(1).performClick();
        assertTrue(host.runUntil(30000, () -> host.current() instanceof ImageTextActivity));
        Activity carol = host.current();
        assertEquals(1003L, carol.getIntent().getLongExtra("toUserId", 0));
        assertEquals("Carol Q", carol.getIntent().getStringExtra("toUserName"));
        assertEquals("im1003", carol.getIntent().getStringExtra("toUserImId"));

        square.topicRecyclerView.getChildAt(0).performClick();
        assertTrue(host.runUntil(30000, () -> host.current() != carol && host.current() instanceof ImageTextActivity));
        assertEquals("im1002", host.current().getIntent().getStringExtra("toUserImId"));
        assertFalse(square.isFinishing());
    }

    @Test
    public void withTheMallSwitchOnTheServersBannersPlayAndACommodityTapNavigates() throws Exception {
        TopicActivity square = square();
        assertTrue(host.runUntil(30000, () -> square.cardView.getVisibility() == View.VISIBLE));
        square.banner.performClick();
        assertEquals("commodity-1", LostRoutes.last("/shop/commodity").getExtras().getString("target"));
        host.run(2500);
        square.banner.performClick(); // the second banner opens nothing
        host.run(2000);
        square.banner.performClick(); // the first again
        assertEquals(2, Collections.frequency(host.lostRoutes(), "/shop/commodity"));
        assertFalse(square.isFinishing());
    }

    @Test
    public void withTheMallSwitchOffTheBannersAreNotAskedFor() throws Exception {
        host.server.users.get(1001L).put("hasMallEntrance", false);
        TopicActivity square = square();
        listed(square, 2);
        assertEquals(0, host.server.hits("banner/list"));
        assertEquals(View.GONE, square.cardView.getVisibility());
    }

    @Test
    public void withNoBannersTheCardStaysHidden() throws Exception {
        host.server.banners.clear();
        TopicActivity none = square();
        assertTrue(host.runUntil(20000, () -> host.server.hits("banner/list") == 1));
        host.run(1000); // the empty answer is in before the server gets a banner
        none.backLayout.performClick();
        host.server.banners.add(StubServer.map("imageUrl", host.server.address + "files/ad.png", "targetType", 1, "target", "commodity-2"));
        TopicActivity some = fromHome();
        assertTrue(host.runUntil(30000, () -> some.cardView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, none.cardView.getVisibility());
    }

    @Test
    public void theCloseTeenagerEntryShowsWithASavedPasswordAndBackClosesTheSquare() throws Exception {
        TopicActivity square = square();
        assertEquals(View.GONE, square.closeTeenagerLayout.getVisibility());
        square.backLayout.performClick();
        assertTrue(square.isFinishing());

        PropertiesUtil.getInstance().setString("TEENAGER_PASSWORD", "1234");
        TopicActivity again = fromHome();
        assertEquals(View.VISIBLE, again.closeTeenagerLayout.getVisibility());
        again.closeTeenagerLayout.performClick();
        host.run(200);
        assertEquals("/teenager/closeteenager", host.lostRoutes().get(host.lostRoutes().size() - 1));
        assertFalse(again.isFinishing());
    }
}
