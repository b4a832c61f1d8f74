/*
 * Receives callbacks from the Meizu push SDK. Only two handlers do anything: onRegisterStatus logs
 * the register message and push ID, and onUpdateNotificationBuilder sets the status-bar icon on
 * notifications the SDK builds. The message, notification, tag, alias, switch and unregister
 * callbacks are empty, so pushed content is dropped here. The two deprecated register callbacks
 * are kept as empty overrides.
 */
package com.selrono.app.pushlibrary.meizu;

import android.content.Context;
import android.util.Log;

import com.selrono.app.pushlibrary.R;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class MyPushMsgReceiver extends MzPushMessageReceiver {

    // 接收服务器推送的透传消息
    @Override
    public void onMessage(Context context, String s) {
    }

    // 接收服务器推送的通知消息，消息到达客户端时触发。
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
    }

    // 接收服务器推送的通知消息，用户点击通知栏时触发。
    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
    }

    // 接收服务器推送的通知消息，用户删除通知栏时触发。
    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
    }

    // 注册后的反馈消息
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // The push ID is only logged, not stored, so no other method in this class can read it
        // later.
        Log.d("MzPushMessageReceiver",
                "onRegisterStatus: " + registerStatus.message + "  pushId  " + registerStatus.getPushId());
    }

    // 取消注册后的反馈消息
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    // 推送开关状态
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    // 订阅标签后返回的消息
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    // 订阅别名后返回的消息
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    // 更新通知
    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        // The SDK calls this when it prepares a notification; the icon comes from this library's
        // own R drawables.
        pushNotificationBuilder.setmStatusbarIcon(R.drawable.upsdk_btn_emphasis_normal_layer);
    }

    /**
     * This callback is deprecated in the base class; the registration result is handled in
     * onRegisterStatus above.
     */
    @Override @Deprecated public void onRegister(Context context, String s) {
    }

    @Override @Deprecated public void onUnRegister(Context context, boolean b) {
    }
}
