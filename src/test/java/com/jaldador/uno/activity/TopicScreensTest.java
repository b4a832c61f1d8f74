package com.jaldador.uno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldador.uno.activity.fragment.Fragment_Dynamic;
import com.jaldador.uno.activity.fragment.Fragment_Topis;
import com.jaldador.uno.entity.Dynamic;
import com.jaldador.uno.mymodel.DataModel;
import com.jaldador.uno.mymodel.TestProblem;
import com.selrono.app.ticking.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Host;

/** The topic page, post detail, more labels, match and its result, rules and quiz, reached from Home. */
@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {
    private static final List<String> AUTHORS = Arrays.asList("Alice", "Bob", "Bob", "Carol", "Dave");
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private MainActivity home() throws Exception {
        return MainActivityTest.openHome(host);
    }

    /** Clicks the view and waits for a new screen of the type. */
    private <T extends Activity> T open(View entry, Class<T> type) throws Exception {
        Activity before = host.current();
        host.run(100); // ButterKnife's click debounce
        entry.performClick();
        assertTrue(host.runUntil(20000, () -> host.current() != before && type.isInstance(host.current())));
        return type.cast(host.current());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static Bundle bundle(Activity screen) {
        return screen.getIntent().getBundleExtra(screen.getPackageName());
    }

    private SharedPreferences chances() {
        return host.app.getSharedPreferences("Chance", Context.MODE_PRIVATE);
    }

    @Test
    public void aTopicPageGivesTheServersPostsSnippetsOfItsLabelAndOpensTheirDetail() throws Exception {
        MainActivity home = home();
        Fragment_Topis topics = (Fragment_Topis) home.fragments[1];
        home.topicTab.performClick();
        TopisActivity page = open(topics.topis1, TopisActivity.class);
        int label = topics.labelIndexes[0];
        assertEquals("话题", text(page, R.id.title_Tv));
        assertEquals("#" + DataModel.getLabel()[label], page.labelTV.getText().toString());
        assertTrue(host.runUntil(30000, () -> page.topislistview.getCount() == 5));
        List<String> names = new ArrayList<>();
        for (Dynamic post : page.dynamics) {
            names.add(post.getName());
            boolean snippet = false;
            for (com.jaldador.uno.mymodel.Snippet c : DataModel.getSnippetList()) {
                snippet |= c.getIndex() == label && c.getText().equals(post.getContent())
                        && (host.server.address + "static/" + c.getUrl()).equals(post.getImageUrl());
            }
            assertTrue(post.getContent(), snippet);
        }
        assertEquals(AUTHORS, names);
        assertEquals(100, DataModel.getSnippetList().size());

        page.topislistview.performItemClick(null, 3, 3);
        assertTrue(host.runUntil(20000, () -> host.current() instanceof DynamicActivity));
        DynamicActivity detail = (DynamicActivity) host.current();
        assertEquals("Carol", detail.nickTV.getText().toString());
        assertEquals(page.dynamics.get(3).getContent(), detail.contextTV.getText().toString());
    }

    @Test
    public void postListsDrawRowsPastTheTenthAndEachListKeepsItsOwnMarks() throws Exception {
        List<Dynamic> posts = new ArrayList<>();
        for (int i = 0; i < 11; i++) posts.add(new Dynamic("Alice", 1, null, null, 1, "post " + i));
        android.widget.FrameLayout parent = new android.widget.FrameLayout(host.app);
        android.widget.BaseAdapter[] adapters = {new app.adapter.DynamicAdapter(host.app, posts), new app.adapter.TopicAdapter2(host.app, posts),
                new com.jaldador.uno.adapter.DynamicAdapter(host.app, posts), new com.jaldador.uno.adapter.TopisAdapter(host.app, posts)};
        for (android.widget.BaseAdapter adapter : adapters) {
            assertEquals("post 10", text(adapter.getView(10, null, parent), R.id.context_tv));
        }
        // a like stays with its list when another list is built
        adapters[2].getView(0, null, parent).findViewById(R.id.like_iv).performClick();
        new com.jaldador.uno.adapter.DynamicAdapter(host.app, posts);
        assertTrue(adapters[2].getView(0, null, parent).findViewById(R.id.like_iv).isSelected());
    }

    @Test
    public void aPostsDetailShowsItAndKeepsTheCommentsSentUnderTheUsersName() throws Exception {
        MainActivity home = home();
        Fragment_Dynamic tab = (Fragment_Dynamic) home.fragments[2];
        home.dynamicTab.performClick();
        assertTrue(host.runUntil(30000, () -> tab.dynamiclistview.getCount() == 4));
        tab.dynamiclistview.performItemClick(null, 1, 1);
        assertTrue(host.runUntil(20000, () -> host.current() instanceof DynamicActivity));
        DynamicActivity detail = (DynamicActivity) host.current();
        Dynamic post = tab.dynamicList.get(1);
        assertEquals("Bob", detail.nickTV.getText().toString());
        assertEquals("Bob的动态", detail.contextTV.getText().toString());
        assertEquals(post.getTime() == 0 ? "刚刚" : post.getTime() + "小时前", detail.timeTV.getText().toString());

        detail.findViewById(R.id.send_tv).performClick();
        assertEquals("评论不可为空发送!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, detail.commentlistview.getCount());
        detail.commentEt.setText("拍得真好");
        host.run(100);
        detail.findViewById(R.id.send_tv).performClick();
        assertEquals(1, detail.commentlistview.getCount());
        assertEquals("", detail.commentEt.getText().toString());
        View row = detail.commentlistview.getAdapter().getView(0, null, detail.commentlistview);
        assertEquals("Alice", text(row, R.id.nick_tv));
        assertEquals("拍得真好", text(row, R.id.comment_tv));
        assertEquals("1楼", text(row, R.id.layer_tv));

        detail.findViewById(R.id.right_Tv).performClick();
        assertEquals("您已举报“Bob”用户!", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.left_Iv).performClick();
        assertTrue(detail.isFinishing());
        tab.dynamiclistview.performItemClick(null, 1, 1);
        assertTrue(host.runUntil(20000, () -> host.current() != detail));
        assertEquals(1, ((DynamicActivity) host.current()).commentlistview.getCount());
    }

    @Test
    public void moreLabelsListsTheLabelsNotOnTheTabAndOpensTheirTopicPage() throws Exception {
        MainActivity home = home();
        Fragment_Topis topics = (Fragment_Topis) home.fragments[1];
        home.topicTab.performClick();
        MoreOrResultActivity more = open(topics.labelTv, MoreOrResultActivity.class);
        assertEquals("更多标签", text(more, R.id.title_Tv));
        List<String> others = new ArrayList<>(Arrays.asList(DataModel.getLabel()));
        others.removeAll(Arrays.asList(topics.topis1.getText().toString(), topics.topis2.getText().toString(),
                topics.topis3.getText().toString()));
        assertEquals(others.size(), more.listView.getCount());
        assertEquals(others, more.labels);
        assertEquals(others.get(1), text(more.listView.getAdapter().getView(1, null, more.listView), R.id.label_tv));

        more.listView.performItemClick(null, 1, 1);
        assertTrue(host.runUntil(20000, () -> host.current() instanceof TopisActivity));
        assertEquals("#" + others.get(1), ((TopisActivity) host.current()).labelTV.getText().toString());
    }

    @Test
    public void aMatchUsesOneOfTheDaysChancesAndItsResultOpensAChat() throws Exception {
        MainActivity home = home();
        MateActivity mate = open(home.findViewById(R.id.ImageText), MateActivity.class);
        assertEquals("闪聊", text(mate, R.id.title_Tv));
        mate.button.performClick();
        assertEquals("今天还有4次机会", mate.mateNumTV.getText().toString());
        assertEquals("取消匹配", mate.button.getText().toString());
        host.run(2900);
        assertEquals(mate, host.current());
        assertTrue(host.runUntil(5000, () -> host.current() instanceof MoreOrResultActivity));
        MoreOrResultActivity result = (MoreOrResultActivity) host.current();
        assertTrue(mate.isFinishing());
        assertEquals("匹配结果", text(result, R.id.title_Tv));
        // one to nine users: the authors of the server's first posts
        assertTrue(host.runUntil(30000, () -> result.listView.getCount() > 0));
        assertTrue(result.users.size() <= AUTHORS.size());
        for (int i = 0; i < result.users.size(); i++) assertEquals(AUTHORS.get(i), result.users.get(i).getNick());
        View alice = result.listView.getAdapter().getView(0, null, result.listView);
        assertEquals("Alice", text(alice, R.id.name_Tv));
        assertEquals("24  天秤座", text(alice, R.id.constellation_Tv));

        result.listView.performItemClick(null, 0, 0);
        assertTrue(host.runUntil(30000, () -> host.current() instanceof ImageTextActivity));
        android.os.Bundle chat = host.current().getIntent().getExtras();
        assertEquals(1001, chat.getLong("toUserId"));
        assertEquals("Alice", chat.getString("toUserName"));
        assertEquals("im1001", chat.getString("toUserImId"));
    }

    @Test
    public void aCancelledMatchOrALeftScreenOpensNoResultAndTheRulesOpen() throws Exception {
        MainActivity home = home();
        MateActivity mate = open(home.findViewById(R.id.ImageText), MateActivity.class);
        mate.button.performClick();
        host.run(1000);
        mate.button.performClick();
        assertEquals("开始匹配", mate.button.getText().toString());
        host.run(8000);
        assertEquals(mate, host.current());

        mate.button.performClick();
        assertEquals("今天还有3次机会", mate.mateNumTV.getText().toString());
        ExpainActivity rules = open(mate.findViewById(R.id.right_Tv), ExpainActivity.class);
        assertEquals("规则", text(rules, R.id.title_Tv));
        rules.findViewById(R.id.left_Iv).performClick();
        mate.findViewById(R.id.left_Iv).performClick();
        host.run(8000);
        assertEquals(rules, host.current());
        assertTrue(mate.isFinishing());
    }

    @Test
    public void withNoChanceLeftAMatchIsRefusedAndANewDayGivesFiveAgain() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        chances().edit().putInt("num", 0).putString("time", today).commit();
        MainActivity home = home();
        MateActivity mate = open(home.findViewById(R.id.ImageText), MateActivity.class);
        mate.button.performClick();
        assertFalse(mate.button.isEnabled());
        assertFalse(mate.matching);
        assertEquals(0, chances().getInt("num", -1));
        host.run(8000);
        assertEquals(mate, host.current());

        chances().edit().putString("time", "2020-01-01").commit();
        mate.findViewById(R.id.left_Iv).performClick();
        MateActivity next = open(home.findViewById(R.id.ImageText), MateActivity.class);
        next.button.performClick();
        assertEquals("今天还有4次机会", next.mateNumTV.getText().toString());
        assertEquals(today, chances().getString("time", ""));
    }

    /** The question shown is one of DataModel's, with its options on the buttons. */
    private static void assertShowsAQuestion(TestActivity quiz) {
        TestProblem shown = null;
        for (TestProblem p : DataModel.testProblemList) if (p.getQuestion().equals(quiz.contextTV.getText().toString())) shown = p;
        assertNotNull(shown);
        assertEquals(shown.getOptList().get(0), quiz.btn1.getText().toString());
        assertEquals(shown.getOptList().get(1), quiz.btn2.getText().toString());
        assertEquals(shown.getOptList().size() == 3 ? View.VISIBLE : View.GONE, quiz.btn3.getVisibility());
        if (shown.getOptList().size() == 3) assertEquals(shown.getOptList().get(2), quiz.btn3.getText().toString());
    }

    @Test
    public void theQuizAsksThreeQuestionsThenOpensTheResultAndItsQuestionsDoNotGrow() throws Exception {
        MainActivity home = home();
        TestActivity quiz = open(home.findViewById(R.id.test), TestActivity.class);
        assertEquals("灵魂问答", text(quiz, R.id.title_Tv));
        assertShowsAQuestion(quiz);
        String first = quiz.contextTV.getText().toString();
        for (int i = 0; i < 50 && first.equals(quiz.contextTV.getText().toString()); i++) {
            host.run(100);
            quiz.findViewById(R.id.change_Tv).performClick();
        }
        assertNotEquals(first, quiz.contextTV.getText().toString());
        assertShowsAQuestion(quiz);
        assertEquals(View.VISIBLE, quiz.one1.getVisibility());

        host.run(100);
        quiz.btn1.performClick();
        assertEquals(View.VISIBLE, quiz.two1.getVisibility());
        assertEquals(View.INVISIBLE, quiz.one1.getVisibility());
        assertShowsAQuestion(quiz);
        host.run(100);
        quiz.btn2.performClick();
        assertEquals(View.VISIBLE, quiz.three1.getVisibility());
        MoreOrResultActivity result = open(quiz.btn1, MoreOrResultActivity.class);
        assertEquals(22, bundle(result).getInt("activity"));
        assertTrue(quiz.isFinishing());

        open(home.findViewById(R.id.test), TestActivity.class);
        assertEquals(24, DataModel.getTestProblemList().size());
    }
}
