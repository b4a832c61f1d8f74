package com.huawei.android.hms.agent.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HMS push service's broadcasts, through the manifest's receiver, to the registered callbacks. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiPushRevicerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> received = new ArrayList<>();
    private final HuaweiPushRevicer.IPushCallback callback = received::add;

    @Before
    public void setUp() {
        HuaweiPushRevicer.registerPushCallback(callback);
    }

    @After
    public void tearDown() {
        HuaweiPushRevicer.unRegisterPushCallback(callback);
    }

    private void push(String action, Bundle extras) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtras(extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastLog() {
        return received.get(received.size() - 1).getStringExtra("log");
    }

    @Test
    public void tokenMessageAndNotificationClickReachTheCallbacks() {
        Bundle token = new Bundle();
        token.putString("device_token", "T1");
        token.putString("belongId", "B1");
        push("com.huawei.android.push.intent.REGISTRATION", token);
        assertEquals(HuaweiPushRevicer.ACTION_TOKEN, received.get(0).getAction());
        assertEquals("T1", received.get(0).getStringExtra(HuaweiPushRevicer.ACTION_TOKEN));
        assertEquals("belongId is:B1 Token is:T1", lastLog());

        Bundle message = new Bundle();
        message.putByteArray("msg_data", "你好".getBytes(StandardCharsets.UTF_8));
        push("com.huawei.android.push.intent.RECEIVE", message);
        assertEquals("Receive a push pass message with the message:你好", lastLog());

        // opening notification 7 clears it
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.notify(7, new Notification());
        Bundle click = new Bundle();
        click.putInt("pushNotifyId", 7);
        click.putString("pushMsg", "hi");
        push("com.huawei.android.push.intent.CLICK", click);
        assertNull(shadowOf(manager).getNotification(7));
        assertEquals("Received event,notifyId:7 msg:hi", lastLog());
        assertEquals(4, received.size());
    }

    @Test
    public void messageWithoutDataIsReportedAndAnUnregisteredCallbackGetsNothing() {
        push("com.huawei.android.push.intent.RECEIVE", new Bundle());
        assertTrue(lastLog(), lastLog().startsWith("Receive push pass message, exception:"));

        // a click without a notification id cancels nothing
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.notify(3, new Notification());
        push("com.huawei.android.push.intent.CLICK", new Bundle());
        assertNotNull(shadowOf(manager).getNotification(3));
        assertEquals("Received event,notifyId:0 msg:null", lastLog());

        HuaweiPushRevicer.unRegisterPushCallback(callback);
        push("com.huawei.intent.action.PUSH_STATE", new Bundle());
        assertEquals(2, received.size());
    }
}
