package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for MiPush's receiver base (vendor jar, not served). The push service is not rebuilt:
 * what it sends arrives as a broadcast to the receiver declared in the manifest, and this base
 * decodes it into a message (pass-through, clicked or arrived notification) or a command result.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);

    public abstract void onNotificationMessageClicked(Context context, MiPushMessage message);

    public abstract void onNotificationMessageArrived(Context context, MiPushMessage message);

    public abstract void onCommandResult(Context context, MiPushCommandMessage commandMessage);

    public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage commandMessage);

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("command");
        if (command != null) {
            MiPushCommandMessage result = new MiPushCommandMessage(command,
                    intent.getStringArrayListExtra("command_arguments"), intent.getLongExtra("result_code", -1));
            onCommandResult(context, result);
            if ("register".equals(command)) {
                onReceiveRegisterResult(context, result);
            }
            return;
        }
        MiPushMessage message = new MiPushMessage(intent.getStringExtra("content"), intent.getStringExtra("alias"),
                intent.getStringExtra("user_account"), intent.getStringExtra("topic"));
        if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if (intent.getBooleanExtra("notified", false)) {
            onNotificationMessageClicked(context, message);
        } else {
            onReceivePassThroughMessage(context, message);
        }
    }
}
