package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for HMS Push 2.x's receiver base (vendor SDK, not served). The push service is not
 * rebuilt: what it sends arrives as a broadcast to the receiver declared in the manifest, and this
 * base decodes it (token, pass-through message, notification event, connection state) into the
 * callbacks.
 */
public abstract class PushReceiver extends BroadcastReceiver {
    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    public abstract void onToken(Context context, String token, Bundle bundle);

    public abstract boolean onPushMsg(Context context, byte[] msg, Bundle bundle);

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public abstract void onPushState(Context context, boolean isConnected);

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = String.valueOf(intent.getAction());
        if (action.equals("com.huawei.android.push.intent.REGISTRATION")) {
            onToken(context, extras.getString("device_token"), extras);
        } else if (action.equals("com.huawei.android.push.intent.RECEIVE")) {
            onPushMsg(context, extras.getByteArray("msg_data"), extras);
        } else if (action.equals("com.huawei.android.push.intent.CLICK")) {
            onEvent(context, Event.valueOf(extras.getString("event", Event.NOTIFICATION_OPENED.name())), extras);
        } else if (action.equals("com.huawei.intent.action.PUSH_STATE")) {
            onPushState(context, extras.getBoolean("push_state"));
        }
    }
}
