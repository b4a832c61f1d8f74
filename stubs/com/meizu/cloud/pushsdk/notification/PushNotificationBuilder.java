package com.meizu.cloud.pushsdk.notification;

/** Stand-in for Meizu push's notification builder (not served): the status bar icon of a push notification. */
public class PushNotificationBuilder {
    private int mStatusbarIcon;

    public void setmStatusbarIcon(int statusbarIcon) {
        mStatusbarIcon = statusbarIcon;
    }

    public int getmStatusbarIcon() {
        return mStatusbarIcon;
    }
}
