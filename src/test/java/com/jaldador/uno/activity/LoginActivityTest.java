package com.jaldador.uno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jaldador.uno.mymodel.UserModel;
import com.selrono.app.ticking.R;
import com.tencent.imsdk.TIMManager;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import core.base.common.util.UserSession;
import host.Host;

/** A first launch, as a new user goes through it: Splash, the login route, its privacy dialog, the profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private LoginActivity login() throws Exception {
        host.start("");
        return host.opened(LoginActivity.class);
    }

    /** Agrees in the privacy dialog and goes on to the profile registration. */
    private ModificaUserActivity register() throws Exception {
        LoginActivity login = login();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        host.tap(login.findViewById(R.id.tv_next));
        ModificaUserActivity register = host.opened(ModificaUserActivity.class);
        assertEquals(16, register.mode);
        return register;
    }

    /** Turns the open options picker to the index and confirms. */
    static void pick(int index) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Host.views(picker, NumberPicker.class).get(0).setValue(index);
        for (Button button : Host.views(picker, Button.class)) if (button.getText().toString().equals("确定")) button.performClick();
    }

    private static void assertDocument(Activity screen, String title) {
        assertEquals(title, ((TextView) screen.findViewById(R.id.title_Tv)).getText().toString());
        TextView shown = screen.findViewById(title.equals("用户协议") ? R.id.tv_agree : R.id.tv_privace);
        TextView hidden = screen.findViewById(title.equals("用户协议") ? R.id.tv_privace : R.id.tv_agree);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertTrue(shown.getText().toString().startsWith(title));
        assertEquals(View.GONE, hidden.getVisibility());
        // nothing of the other version's page
        assertEquals(null, screen.findViewById(R.id.img_back));
    }

    @Test
    public void aNewUserAgreesRegistersTheProfileAndHomeShowsItThenOpensAtOnceOnTheNextLaunch() throws Exception {
        LoginActivity login = login();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_cancel).performClick();
        host.tap(login.findViewById(R.id.tv_next));
        // not agreed: the dialog again, and nothing opens
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(privacy, again);
        assertTrue(again.isShowing());
        assertSame(login, host.current());
        again.findViewById(R.id.tv_agree).performClick();
        assertTrue(login.checkBox.isChecked());
        host.tap(login.findViewById(R.id.tv_next));
        ModificaUserActivity register = host.opened(ModificaUserActivity.class);
        assertEquals(16, register.mode);

        register.nickEt.setText("Zoe");
        host.tap(register.sex1);
        assertTrue(register.sex1.isSelected());
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), host.server.files.get("ad.png"));
        host.tap(register.headIv);
        MatisseActivity gallery = host.opened(MatisseActivity.class);
        Host.views(gallery.getWindow().getDecorView(), ListView.class).get(0).performItemClick(null, 0, 0);
        assertTrue(host.runUntil(20000, () -> Uri.fromFile(photo).toString().equals(register.user.getHeadurl())));
        host.tap(register.costellazioneTv);
        pick(6);
        assertEquals("天秤座", register.costellazioneTv.getText().toString());
        register.introduzioneEt.setText("爱画画");
        host.tap(register.findViewById(R.id.btn_Y));
        assertEquals("注册成功.", ShadowToast.getTextOfLatestToast());

        MainActivity home = host.opened(MainActivity.class);
        assertTrue(register.isFinishing());
        long id = UserSession.getLogin().getUserVo().getUserId();
        assertTrue(host.server.users.containsKey(id));
        assertTrue(host.runUntil(20000, () -> ("im" + id).equals(TIMManager.getInstance().getLoginUser())));
        assertEquals("Zoe", home.nameTV.getText().toString());
        assertEquals("爱画画", home.labelTV.getText().toString());
        assertEquals("女", home.sexTV.getText().toString());
        assertEquals("天秤座", home.constellationTV.getText().toString());
        assertEquals(Uri.fromFile(photo).toString(), UserModel.getInstance().getUser().getHeadurl());

        // the next launch: the saved login, straight to Home, which keeps the profile the user saved
        Host.newProcess();
        host.start("");
        assertTrue(host.runUntil(30000, () -> host.current() instanceof MainActivity && host.current() != home));
        assertTrue(host.screens.get(host.screens.size() - 2) instanceof SplashActivity);
        assertEquals("Zoe", ((MainActivity) host.current()).nameTV.getText().toString());
        assertEquals(id, UserSession.getLogin().getUserVo().getUserId());
    }

    @Test
    public void aProfileWithAnItemMissingIsRefusedAndNothingIsSavedOrSent() throws Exception {
        ModificaUserActivity register = register();
        register.nickEt.setText("Zoe");
        host.tap(register.sex0);
        host.tap(register.costellazioneTv);
        pick(0);
        register.introduzioneEt.setText("爱画画");
        // no avatar
        host.tap(register.findViewById(R.id.btn_Y));

        assertEquals("需要填写信息不能空缺！", ShadowToast.getTextOfLatestToast());
        host.run(1000);
        assertFalse(register.isFinishing());
        assertNull(UserModel.getInstance().getUser().getName());
        assertEquals(0, host.server.hits("user/login"));
    }

    @Test
    public void theLoginScreenAndThePrivacyDialogLinkTheTermsAndThePrivacyPolicy() throws Exception {
        LoginActivity login = login();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
        assertEquals("《用户协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());

        links[0].onClick(text);
        assertDocument(host.opened(AgreementActivity.class), "用户协议");
        links[1].onClick(text);
        host.run(200);
        assertDocument(host.current(), "隐私政策");
        host.tap(login.findViewById(R.id.tv_agreement));
        assertDocument(host.current(), "用户协议");
        host.tap(login.findViewById(R.id.tv_privacy));
        assertDocument(host.current(), "隐私政策");
        assertEquals(6, host.screens.size());
    }
}
