package com.selrono.app.pushlibrary.meizu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.selrono.app.pushlibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The Meizu push service's broadcasts, through the manifest's receiver. */
@RunWith(RobolectricTestRunner.class)
public class MyPushMsgReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void push(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerResultLogsThePushIdAndNotificationsTakeTheStatusIcon() {
        push(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK").putExtra("message", "ok").putExtra("pushId", "P1"));
        assertEquals("onRegisterStatus: ok  pushId  P1", ShadowLog.getLogsForTag("MzPushMessageReceiver").get(0).msg);

        push(new Intent("com.meizu.flyme.push.intent.MESSAGE").putExtra("title", "T").putExtra("content", "C"));
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(R.drawable.upsdk_btn_emphasis_normal_layer, shown.getSmallIcon().getResId());
    }
}
