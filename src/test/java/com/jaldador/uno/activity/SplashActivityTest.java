package com.jaldador.uno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dasc.base_self_innovate.model.LoginResponse;
import com.selrono.app.baselibrary.utils.PropertiesUtil;
import com.tencent.imsdk.TIMManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Map;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import common.library.core.util.JsonUtils;
import core.base.common.config.HostConfig;
import core.base.common.util.UserSession;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private SplashActivity splash() {
        return (SplashActivity) host.screens.get(0);
    }

    @SuppressWarnings("unchecked")
    private void adOn() {
        ((Map<String, Object>) host.server.config.get("startUpAdVo")).put("advertState", 1);
    }

    @Test
    public void firstLaunchLoadsAndSavesConfigInitsImAndOpensLogin() throws Exception {
        host.start("");
        assertTrue(host.runUntil(20000, () -> host.current() instanceof LoginActivity));

        assertTrue(host.lostRoutes().isEmpty());
        assertEquals(1, host.server.hits("config/load"));
        assertEquals(1400000001, TIMManager.getInstance().getSdkAppId());
        assertEquals(View.GONE, splash().appStartAdSkip.getVisibility());
        // saved: a new process reads the config, with the id the server gave this install
        Host.newProcess();
        long uniqueId = host.server.devices.values().iterator().next();
        assertEquals(uniqueId, UserSession.getConfig().getInitDataVo().getUniqueId());
    }

    @Test
    public void startUpAdCountsDownFromConfigAndSkipEndsIt() throws Exception {
        adOn();
        host.start("");
        assertTrue(host.runUntil(20000, () -> splash().appStartAdSkip.getVisibility() == View.VISIBLE));
        assertEquals("3s", splash().appStartAdSkip.getText().toString());
        host.run(1000);
        assertEquals("2s", splash().appStartAdSkip.getText().toString());
        assertTrue(host.lostRoutes().isEmpty());

        splash().appStartAdSkip.performClick();
        host.run(100);
        assertTrue(host.current() instanceof LoginActivity);
        assertTrue(splash().isFinishing());
        host.run(3000);
        assertEquals("the countdown was stopped", 2, host.screens.size());
    }

    @Test
    public void leavingDuringTheAdStopsItsCountdown() throws Exception {
        adOn();
        host.start("");
        assertTrue(host.runUntil(20000, () -> splash().appStartAdSkip.getVisibility() == View.VISIBLE));
        splash().onBackPressed();
        host.end(splash());
        host.run(4000);
        assertEquals(1, host.screens.size());
        assertTrue(host.lostRoutes().isEmpty());
    }

    @Test
    public void tappingTheAdDownloadsAndUnpacksItsFile() throws Exception {
        adOn();
        // the ad's archive, encrypted with the config's file key: note.txt, then second.html
        File dir = Files.createTempDirectory("ad").toFile();
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        parameters.setPassword("ad-key");
        ZipFile zip = new ZipFile(new File(dir, "ad.zip"));
        for (String name : new String[]{"note.txt", "second.html"}) {
            Files.write(new File(dir, name).toPath(), ("<p>" + name + "</p>").getBytes(StandardCharsets.UTF_8));
            zip.addFile(new File(dir, name), parameters);
        }
        host.server.files.put("ad.zip", Files.readAllBytes(zip.getFile().toPath()));
        host.start("");
        assertTrue(host.runUntil(20000, () -> splash().appStartAdSkip.getVisibility() == View.VISIBLE));

        splash().appStartAdIv.performClick();
        assertEquals("已跳转到后台下载", ShadowToast.getTextOfLatestToast());
        File unpacked = new File(splash().getCacheDir(), "myCache/note.txt");
        assertTrue(host.runUntil(20000, () -> !host.others.isEmpty()));

        assertEquals("<p>note.txt</p>", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
        Intent open = host.others.get(0);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(unpacked.getPath(), open.getData().getPath());
        // readable by the app that opens it, writable by none but this one
        assertFalse(host.runUntil(2000, () -> permissions(unpacked).contains(PosixFilePermission.OTHERS_WRITE)
                || permissions(unpacked.getParentFile()).contains(PosixFilePermission.OTHERS_WRITE)));
        assertTrue(permissions(unpacked).contains(PosixFilePermission.OTHERS_READ));

        // an archive that the key doesn't open: nothing is opened
        parameters.setPassword("other-key");
        ZipFile other = new ZipFile(new File(dir, "other.zip"));
        other.addFile(new File(dir, "note.txt"), parameters);
        host.server.files.put("ad.zip", Files.readAllBytes(other.getFile().toPath()));
        host.start("");
        assertTrue(host.runUntil(20000, () -> host.screens.size() == 3 && ((SplashActivity) host.screens.get(2)).appStartAdSkip.getVisibility() == View.VISIBLE));
        ((SplashActivity) host.screens.get(2)).appStartAdIv.performClick();
        host.run(5000);
        assertEquals(1, host.others.size());
        assertTrue(host.screens.get(1) instanceof LoginActivity);
    }

    private static java.util.Set<PosixFilePermission> permissions(File file) {
        try {
            return Files.getPosixFilePermissions(file.toPath());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void savedLoginLogsInOnServerAndImThenOpensMain() throws Exception {
        UserSession.saveLogin(JsonUtils.fromJson("{\"userVo\":{\"userId\":1001}}", LoginResponse.class));
        Host.newProcess();
        host.start("");
        assertTrue(host.runUntil(20000, () -> host.current() instanceof MainActivity));

        assertFalse(host.lostRoutes().contains("/app/main"));
        assertTrue(splash().isFinishing());
        LoginResponse saved = UserSession.getLogin();
        assertEquals("im1001", saved.getUserTokenVo().getImId());
        assertEquals(host.server.imSigns.get("im1001"), saved.getUserTokenVo().getImSign());
        assertTrue(host.runUntil(20000, () -> "im1001".equals(TIMManager.getInstance().getLoginUser())));
        assertTrue(host.server.imOnline.contains("im1001"));
    }

    @Test
    public void loginInUserMode1KeepsThePreviousProfile() throws Exception {
        host.server.users.get(1001L).put("userMode", 1);
        UserSession.saveLogin(JsonUtils.fromJson("{\"userVo\":{\"userId\":1001,\"userMode\":0,\"sex\":2}}", LoginResponse.class));
        Host.newProcess();
        host.start("");
        assertTrue(host.runUntil(20000, () -> host.current() instanceof MainActivity));

        LoginResponse saved = JsonUtils.fromJson(PropertiesUtil.getInstance().getString("SESSION_LOGIN", ""), LoginResponse.class);
        assertEquals(0, saved.getUserVo().getUserMode());
        assertNotNull(saved.getUserTokenVo());
    }

    @Test
    public void configErrorOrServerDownRetriesSixTimesAndGoesNoFurther() throws Exception {
        host.server.config = null;
        host.start("");
        assertTrue(host.runUntil(20000, () -> splash().retryCount == 7));
        host.run(2000);
        assertEquals(7, host.server.hits("config/load"));
        assertEquals(7, splash().retryCount);
        assertTrue(host.lostRoutes().isEmpty());
        assertFalse(splash().isFinishing());
        assertEquals("no config", ShadowToast.getTextOfLatestToast());

        // the server down: the same, through the network error
        host.server.stop();
        host.start("");
        assertTrue(host.runUntil(20000, () -> host.screens.size() == 2 && ((SplashActivity) host.screens.get(1)).retryCount == 7));
        host.run(2000);
        assertEquals(7, ((SplashActivity) host.screens.get(1)).retryCount);
        assertTrue(host.lostRoutes().isEmpty());

        // no address setting: the same, without a request
        HostConfig.lookupKey = "NO_URL";
        try {
            Host.newProcess();
            host.start("");
            assertTrue(host.runUntil(20000, () -> host.screens.size() == 3));
            assertEquals(7, ((SplashActivity) host.screens.get(2)).retryCount);
            assertEquals("获取地址失败", ShadowToast.getTextOfLatestToast());
        } finally {
            HostConfig.lookupKey = "URL";
        }
    }
}
