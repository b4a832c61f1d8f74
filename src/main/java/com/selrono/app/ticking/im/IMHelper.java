package com.selrono.app.ticking.im;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * IM set-up: the notification channel that messages received in the background are shown on; and
 * the app's own chat messages as IM messages (one custom element with the JSON).
 */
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

    public TIMMessage getMessage(String json) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return message;
    }
}
