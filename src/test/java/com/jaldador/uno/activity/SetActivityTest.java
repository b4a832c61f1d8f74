package com.jaldador.uno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldador.uno.mymodel.UserModel;
import com.selrono.app.ticking.R;
import com.tencent.imsdk.TIMManager;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import core.base.common.util.UserSession;
import host.Host;

/** Home's profile edit and settings (documents, delete account, log out, contact, feedback), reached from the start. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    private Host host;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        home = MainActivityTest.openHome(host);
        assertTrue(host.runUntil(20000, () -> "im1001".equals(TIMManager.getInstance().getLoginUser())));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private SetActivity settings() throws Exception {
        host.tap(home.setIV);
        return host.opened(SetActivity.class);
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Signed out: no login (saved or in memory), no local profile, IM logged out, every screen closed, the login route open. */
    private void assertSignedOut(SetActivity settings) throws Exception {
        LoginActivity login = host.opened(LoginActivity.class);
        assertTrue(host.runUntil(20000, () -> !host.server.imOnline.contains("im1001")));
        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
        assertFalse(login.isFinishing());
        assertNull(UserSession.getLogin().getUserVo());
        Host.newProcess();
        assertNull(UserSession.getLogin().getUserVo());
        assertNull(UserModel.getInstance().getUser().getName());
    }

    @Test
    public void editingTheProfileFromHomeShowsTheChangeInTheDrawerWithOneHome() throws Exception {
        host.tap(home.findViewById(R.id.returm3));
        ModificaUserActivity edit = host.opened(ModificaUserActivity.class);
        assertEquals("Alice", edit.nickEt.getText().toString());
        assertFalse(edit.nickEt.isEnabled());
        edit.introduzioneEt.setText("想去海边");
        host.tap(edit.costellazioneTv);
        LoginActivityTest.pick(11);
        host.tap(edit.findViewById(R.id.btn_Y));
        assertEquals("修改成功.", ShadowToast.getTextOfLatestToast());

        assertTrue(edit.isFinishing());
        host.run(200);
        assertEquals("想去海边", home.labelTV.getText().toString());
        assertEquals("双鱼座", home.constellationTV.getText().toString());
        assertEquals("Alice", home.nameTV.getText().toString());
        long homes = host.screens.stream().filter(s -> s instanceof MainActivity && !s.isFinishing()).count();
        assertEquals(1, homes);
    }

    @Test
    public void deletingTheAccountAsksThenTheServerRemovesTheUserAndTheAppSignsOut() throws Exception {
        SetActivity settings = settings();
        host.tap(settings.findViewById(R.id.set4_tv));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertSignedOut(settings);
        assertFalse(host.server.users.containsKey(1001L));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeletionTheServerRefusesShowsItsMessageAndKeepsTheUserSignedIn() throws Exception {
        SetActivity settings = settings();
        host.server.users.remove(1001L);
        host.tap(settings.findViewById(R.id.set4_tv));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(host.runUntil(20000, () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast())));
        host.run(500);
        assertFalse(settings.isFinishing());
        assertEquals(1001, UserSession.getLogin().getUserVo().getUserId());
        assertEquals("Alice", UserModel.getInstance().getUser().getName());
        assertTrue(host.server.imOnline.contains("im1001"));
    }

    @Test
    public void loggingOutSignsOutWithoutDeletingTheUser() throws Exception {
        SetActivity settings = settings();
        host.tap(settings.findViewById(R.id.sigout_btn));

        assertSignedOut(settings);
        assertTrue(host.server.users.containsKey(1001L));
        assertEquals(0, host.server.hits("user/cancellation"));
    }

    @Test
    public void settingsOpenBothDocumentsAndContactUsCopiesTheConfigsContact() throws Exception {
        SetActivity settings = settings();
        host.tap(settings.findViewById(R.id.set2_tv));
        assertEquals("隐私政策", ((TextView) host.opened(AgreementActivity.class).findViewById(R.id.title_Tv)).getText().toString());
        host.tap(settings.findViewById(R.id.set3_tv));
        host.run(200);
        assertEquals("用户协议", ((TextView) host.current().findViewById(R.id.title_Tv)).getText().toString());

        host.tap(settings.findViewById(R.id.callUs_tv));
        AlertDialog contact = latestAlert();
        assertEquals("投诉与建议请联系客服微信", shadowOf(contact).getTitle().toString());
        assertEquals("ticking_service", shadowOf(contact).getMessage().toString());
        host.tap(contact.getButton(AlertDialog.BUTTON_POSITIVE));
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ticking_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    private FeedBackActivity feedback() throws Exception {
        host.tap(settings().findViewById(R.id.feedBack_tv));
        FeedBackActivity feedback = host.opened(FeedBackActivity.class);
        host.run(200);
        return feedback;
    }

    private static void type(FeedBackActivity feedback, String content, String phone) {
        List<EditText> fields = Host.views(feedback.getWindow().getDecorView(), EditText.class);
        fields.get(0).setText(content);
        fields.get(1).setText(phone);
    }

    @Test
    public void feedbackSendsItsContentAndPhoneToTheServerThenCloses() throws Exception {
        FeedBackActivity feedback = feedback();
        type(feedback, "  聊天列表偶尔不刷新  ", "13912345678");
        feedback.findViewById(R.id.sendBtn).performClick();

        assertTrue(host.runUntil(20000, () -> feedback.isFinishing()));
        assertEquals("反馈成功，我们将跟进处理", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = host.server.feedback.get(0);
        assertEquals("聊天列表偶尔不刷新", sent.get("content"));
        assertEquals("13912345678", sent.get("phone"));
        assertEquals(1001L, sent.get("userId"));
    }

    @Test
    public void feedbackRefusesAnEmptyContentAMissingOrBadPhoneAndItsBarGoesBack() throws Exception {
        FeedBackActivity feedback = feedback();
        String[][] cases = {{" ", "13912345678", "请输入内容"}, {"建议", "", "联系方式不能为空哦"}, {"建议", "1391234", "请输入正确的手机号"}};
        for (String[] c : cases) {
            type(feedback, c[0], c[1]);
            feedback.findViewById(R.id.sendBtn).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        host.run(1000);
        assertEquals(0, host.server.hits("user/feedback"));
        assertFalse(feedback.isFinishing());

        feedback.findViewById(R.id.back).performClick();
        assertTrue(feedback.isFinishing());
    }
}
