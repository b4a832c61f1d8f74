package com.selrono.app.ticking.im;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** IM set-up: the notification channel that messages received in the background are shown on. */
public class IMHelper {
    public static final String OFFLINE_CHANNEL = "im_offline";
    private static final IMHelper INSTANCE = new IMHelper();

    public static IMHelper getInstance() {
        return INSTANCE;
    }

    public void initOfflinePush(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(OFFLINE_CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
