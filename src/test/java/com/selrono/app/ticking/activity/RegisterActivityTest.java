package com.selrono.app.ticking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrono.app.baselibrary.constant.Constant;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.utils.UserUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import cn.jiguang.verifysdk.CtLoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import host.Host;

/** The other version's start-up and its logins, from its route /app/register. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static final String[] PHONE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        HomeActivityTest.newProcess();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private <T> T open(String route, Class<T> screen) throws Exception {
        host.start(route);
        assertTrue(host.runUntil(20000, () -> screen.isInstance(host.current())));
        return screen.cast(host.current());
    }

    private void click(int id) throws Exception {
        host.tap(host.current().findViewById(id));
    }

    private Map<String, Object> member(String phone) {
        return host.server.other.byPhone(phone);
    }

    @Test
    public void startUpMakesTheTablesTakesTheServerFromTheManifestAndRegistersTheBrandsPush() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        host.app.onCreate();
        open("/app/register", RegisterActivity.class);
        assertTrue(host.runUntil(20000, () -> host.server.hits("api/register/config") == 1));

        assertEquals(host.server.address, Constant.PROXY_SERVER_URL);
        assertEquals("YOUR_MIPUSH_APP_ID", MiPushClient.appId);
        List<String> tables = new ArrayList<>();
        try (SQLiteDatabase db = host.app.openOrCreateDatabase("myDatabase", Context.MODE_PRIVATE, null);
             Cursor c = db.rawQuery("select name from sqlite_master where type = 'table' order by name", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        assertTrue(tables.toString(), tables.containsAll(List.of("ChatListTable", "ChatRecordTable", "ContactListTable")));
    }

    @Test
    public void oneKeyLoginRegistersTheNumberSavesTheTokenAndOpensHomeAsANewTask() throws Exception {
        shadowOf(host.app).grantPermissions(PHONE_PERMISSIONS);
        shadowOf((TelephonyManager) host.app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13900000002");
        RegisterActivity register = open("/app/register", RegisterActivity.class);
        click(R.id.tv_onekey);
        assertTrue(host.runUntil(20000, () -> host.current() instanceof HomeActivity));

        Map<String, Object> member = member("13900000002");
        assertEquals(member.get("token"), UserUtil.user().getToken());
        Intent home = host.current().getIntent();
        assertTrue(home.getBooleanExtra("register", false));
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(task, home.getFlags() & task);
        assertTrue(register.isFinishing());
    }

    @Test
    public void oneKeyLoginNeedsTheAgreementAndThePermissionsAndWithoutACarrierOpensPhoneLogin() throws Exception {
        RegisterActivity register = open("/app/register", RegisterActivity.class);
        click(R.id.cb_agreement);
        click(R.id.tv_onekey);
        assertEquals("请先同意《滴答最终用户协议》", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(register).getLastRequestedPermission());

        click(R.id.cb_agreement);
        click(R.id.tv_onekey);
        assertEquals(0x65, shadowOf(register).getLastRequestedPermission().requestCode);
        register.onRequestPermissionsResult(0x65, PHONE_PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("请开启权限后使用功能", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        // granted, but this phone reports no number: no one-key login here
        shadowOf(host.app).grantPermissions(PHONE_PERMISSIONS);
        register.onRequestPermissionsResult(0x65, PHONE_PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("暂不支持一键验证,请进行手动注册", ShadowToast.getTextOfLatestToast());
        assertTrue(host.runUntil(20000, () -> host.current() instanceof RegisterByPhoneActivity));
        assertTrue(register.isFinishing());
        assertEquals(0, host.server.hits("api/user/login"));
    }

    @Test
    public void agreementLinkOpensTheServersProtocolPageAndTheAgreementShowsItsText() throws Exception {
        open("/app/register", RegisterActivity.class);
        assertTrue(host.runUntil(20000, () -> ShadowLog.getLogsForTag("Ticking").stream().anyMatch(l -> l.msg.startsWith("protocolAddress:http"))));
        click(R.id.tv_agreement);
        assertTrue(host.runUntil(20000, () -> host.current() instanceof WebActivity));

        WebActivity web = (WebActivity) host.current();
        assertEquals(host.server.other.config.get("protocolAddress"), shadowOf(web.web).getLastLoadedUrl());
        click(R.id.img_back);
        assertTrue(web.isFinishing());

        AgreementActivity agreement = open("/app/agreement", AgreementActivity.class);
        assertEquals(agreement.getString(R.string.agreement), ((TextView) agreement.findViewById(R.id.tv_content)).getText().toString());
        click(R.id.img_back);
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void phoneLoginGetsACodeFromTheServerCountsDownAndLogsInWithIt() throws Exception {
        RegisterByPhoneActivity phone = open("/app/phoneregister", RegisterByPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.edt_phone)).setText("13900000003");
        click(R.id.tv_get_code);
        TextView getCode = phone.findViewById(R.id.tv_get_code);
        assertTrue(host.runUntil(20000, () -> getCode.getText().toString().endsWith("秒再获取")));
        assertFalse(getCode.isEnabled());
        String shown = getCode.getText().toString();
        Thread.sleep(2500);
        host.run(100);
        assertNotEquals("the countdown goes on", shown, getCode.getText().toString());

        ((EditText) phone.findViewById(R.id.edt_code)).setText(host.server.other.smsCodes.get("13900000003"));
        click(R.id.iv_register);
        assertTrue(host.runUntil(20000, () -> host.current() instanceof HomeActivity));
        assertEquals(member("13900000003").get("token"), UserUtil.user().getToken());
        assertTrue(host.current().getIntent().getBooleanExtra("register", false));
        assertTrue(phone.isFinishing());
    }

    @Test
    public void phoneLoginRefusesAShortNumberAndAWrongCode() throws Exception {
        RegisterByPhoneActivity phone = open("/app/phoneregister", RegisterByPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.edt_phone)).setText("1390000");
        click(R.id.tv_get_code);
        assertEquals(phone.getString(R.string.input_correct_phone), ShadowToast.getTextOfLatestToast());
        assertEquals(0, host.server.hits("api/sms/code"));

        ((EditText) phone.findViewById(R.id.edt_phone)).setText("13900000004");
        click(R.id.tv_get_code);
        assertTrue(host.runUntil(20000, () -> host.server.other.smsCodes.containsKey("13900000004")));
        String code = host.server.other.smsCodes.get("13900000004");
        ((EditText) phone.findViewById(R.id.edt_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(R.id.iv_register);
        assertTrue(host.runUntil(20000, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(phone.isFinishing());
        assertEquals(null, member("13900000004"));
    }

    /** One-key login from /app/register on a phone whose SIM is of this carrier (its MCC and MNC). */
    private void oneKey(String simOperator, String number) throws Exception {
        shadowOf(host.app).grantPermissions(PHONE_PERMISSIONS);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) host.app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setSimOperator(simOperator);
        phone.setLine1Number(number);
        open("/app/register", RegisterActivity.class);
        click(R.id.tv_onekey);
    }

    private CtLoginActivity carrierPage() throws Exception {
        assertTrue(host.runUntil(20000, () -> host.current() instanceof CtLoginActivity));
        return (CtLoginActivity) host.current();
    }

    private long loginCodes(int code) {
        return ShadowLog.getLogsForTag("JpushManager").stream().filter(l -> l.msg.startsWith("loginAuth  code=" + code + ",")).count();
    }

    @Test
    public void aTelecomOrUnicomNumberLogsInWithTheLoginButtonOfTheCarriersPage() throws Exception {
        for (String[] sim : new String[][]{{"46011", "13300000005"}, {"46001", "13000000006"}}) {
            oneKey(sim[0], sim[1]);
            CtLoginActivity page = carrierPage();
            ArrayList<View> shown = new ArrayList<>();
            page.getWindow().getDecorView().findViewsWithText(shown, sim[1].substring(0, 3) + "****" + sim[1].substring(7), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, shown.size());
            page.findViewById(1007).performClick();
            assertTrue(host.runUntil(20000, () -> host.current() instanceof HomeActivity));
            assertEquals(member(sim[1]).get("token"), UserUtil.user().getToken());
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void closeOrBackOnTheCarriersPageCancelsTheLoginAndLeavesPhoneLogin() throws Exception {
        oneKey("46001", "13000000007");
        CtLoginActivity page = carrierPage();
        page.findViewById(1001).performClick();
        assertTrue(host.runUntil(20000, () -> host.current() instanceof RegisterByPhoneActivity));
        assertTrue(page.isFinishing());

        oneKey("46003", "13300000008");
        carrierPage().onBackPressed();
        assertTrue(host.runUntil(20000, () -> host.current() instanceof RegisterByPhoneActivity));
        assertEquals(2, loginCodes(6002));
        assertEquals(0, host.server.hits("api/user/login"));
    }

    @Test
    @Config(qualifiers = "land")
    public void aCarriersPageThatCannotBeSetUpOnATurnedScreenReportsItsCode() throws Exception {
        oneKey("46001", "13000000009");
        assertTrue(host.runUntil(20000, () -> host.current() instanceof RegisterByPhoneActivity));
        assertTrue(host.screens.stream().anyMatch(s -> s instanceof CtLoginActivity && s.isFinishing()));
        assertEquals(1, loginCodes(6003));
        assertEquals(0, host.server.hits("api/user/login"));
    }
}
