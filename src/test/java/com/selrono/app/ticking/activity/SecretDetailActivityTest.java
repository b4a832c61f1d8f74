package com.selrono.app.ticking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selrono.app.ticking.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.WeChat;
import stubserver.StubServer;

/** A secret's detail (/app/secretDetail) from the home's list, and the withdraw screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SecretDetailActivityTest {
    private Host host;
    private long bob;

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

    private void click(Activity screen, int id) throws Exception {
        host.tap(screen.findViewById(id));
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Home, then the first of the member's secrets (507, a picture). */
    private SecretDetailActivity openFirstSecret() throws Exception {
        RecyclerView secrets = HomeActivityTest.openHome(host).findViewById(R.id.reward_rlv);
        assertTrue(host.runUntil(20000, () -> secrets.getAdapter().getItemCount() == 6));
        host.run(100);
        secrets.findViewHolderForAdapterPosition(0).itemView.performClick();
        SecretDetailActivity detail = host.opened(SecretDetailActivity.class);
        assertTrue(host.runUntil(20000, () -> text(detail, R.id.number).length() > 0));
        return detail;
    }

    private Map<String, Object> secret(long id) {
        return host.server.other.secrets.get(bob).stream().filter(s -> s.get("id").equals(id)).findFirst().get();
    }

    @Test
    public void detailShowsTheSecretAndItsTakingsPausesAndResumesAndSharesItsPage() throws Exception {
        SecretDetailActivity detail = openFirstSecret();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.photo_view).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.text_all).getVisibility());
        assertEquals(List.of("解锁单次所需金额：10元", "已有7人解锁", "共收益：10.50元"),
                List.of(text(detail, R.id.money), text(detail, R.id.number), text(detail, R.id.income)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.to_withdraw).getVisibility());

        click(detail, R.id.stop_or_start);
        assertTrue(host.runUntil(20000, () -> "恢复解锁".equals(text(detail, R.id.stop_or_start))));
        assertEquals(1, secret(507L).get("suspendState"));
        click(detail, R.id.stop_or_start);
        assertTrue(host.runUntil(20000, () -> "暂停解锁".equals(text(detail, R.id.stop_or_start))));
        assertEquals(0, secret(507L).get("suspendState"));

        click(detail, R.id.share);
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_moment).performClick();
        assertTrue(host.runUntil(20000, () -> WeChat.requests(host).size() == 1));
        SendMessageToWX.Req req = WeChat.requests(host).get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(host.server.address + "secret/507?scene=2", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        WeChat.answer(host, 0);
        assertTrue(host.runUntil(20000, detail::isFinishing));
    }

    @Test
    public void textAndVideoSecretsShowTheirOwnPaneWithdrawNeedsIncomeAndAnotherOnesSecretIsRefused() throws Exception {
        ARouter.getInstance().build("/app/secretDetail").withLong("secretId", 506).navigation(host.app);
        SecretDetailActivity text = host.opened(SecretDetailActivity.class);
        assertTrue(host.runUntil(20000, () -> "secret 6".equals(text(text, R.id.content_tv))));
        assertEquals(View.VISIBLE, text.findViewById(R.id.text_all).getVisibility());
        click(text, R.id.back);

        host.server.other.secrets.get(bob).add(0, StubServer.map("id", 900L, "resourceType", 3,
                "resource", host.server.address + "files/clip.mp4", "imageUrl", host.server.address + "files/face3.png",
                "number", 0, "income", 0.0, "money", 5, "suspendState", 1));
        ARouter.getInstance().build("/app/secretDetail").withLong("secretId", 900).navigation(host.app);
        SecretDetailActivity video = host.opened(SecretDetailActivity.class);
        assertTrue(host.runUntil(20000, () -> "恢复解锁".equals(text(video, R.id.stop_or_start))));
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_view).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.to_withdraw).getVisibility());
        click(video, R.id.back);

        // Alice's secret is not Bob's to see
        long alice = host.server.other.addUser("13800000009", "Alice");
        host.server.other.secrets.put(alice, new java.util.concurrent.CopyOnWriteArrayList<>(List.of(StubServer.map("id", 901L))));
        ARouter.getInstance().build("/app/secretDetail").withLong("secretId", 901).navigation(host.app);
        host.opened(SecretDetailActivity.class);
        assertTrue(host.runUntil(20000, () -> "秘密不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void withdrawShowsTheBalanceNeedsTheAlipayNameAndAccountAndThenLowersItBelowTheMinimum() throws Exception {
        click(openFirstSecret(), R.id.to_withdraw);
        WithdrawActivity withdraw = host.opened(WithdrawActivity.class);
        assertTrue(host.runUntil(20000, () -> "42.00".equals(text(withdraw, R.id.money))));

        click(withdraw, R.id.determine);
        assertEquals("请输入支付宝姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.name_edit)).setText("Bob");
        click(withdraw, R.id.determine);
        assertEquals("请输入支付宝账号！", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.account_edit)).setText("bob@example.com");
        click(withdraw, R.id.determine);
        assertTrue(host.runUntil(20000, () -> "0.00".equals(text(withdraw, R.id.money))));
        assertEquals("预计1-2天到账，请耐心等候！", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(StubServer.map("userId", bob, "amount", new BigDecimal("42.00"), "name", "Bob", "account", "bob@example.com")),
                host.server.other.withdrawals);

        // the balance is now under 10
        ((EditText) withdraw.findViewById(R.id.name_edit)).setText("Bob");
        ((EditText) withdraw.findViewById(R.id.account_edit)).setText("bob@example.com");
        click(withdraw, R.id.determine);
        assertEquals("提现金额需大于10元！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.server.other.withdrawals.size());
    }
}
