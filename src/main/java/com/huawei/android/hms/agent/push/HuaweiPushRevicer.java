/*
 * Receives HMS push callbacks (token, pass-through message, event, channel state) and turns each
 * into an Intent handed synchronously to every registered IPushCallback, without the system
 * broadcast mechanism. Listeners live in one static list shared by all receiver instances, guarded
 * by CALLBACK_LOCK for registration, removal and dispatch. A token update produces two intents:
 * first ACTION_TOKEN carrying the raw token, then ACTION_UPDATEUI with a log line. The other
 * callbacks produce only the log intent.
 */
package com.huawei.android.hms.agent.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理华为推送,设置监听类
 */
public class HuaweiPushRevicer extends PushReceiver {
    /**
     * log标志
     */
    public static final String TAG = "HuaweiPushRevicer";

    /**
     * 信息更新的Action
     */
    public static final String ACTION_UPDATEUI = "action.updateUI";

    /**
     * token更新的Action
     */
    public static final String ACTION_TOKEN = "action.updateToken";

    /**
     * 锁
     */
    private static final Object CALLBACK_LOCK = new Object();

    /**
     * 推送广播对象集合
     */
    private static List<IPushCallback> pushCallbacks = new ArrayList<IPushCallback>();

    /**
     * 广播的回调接口
     */
    public interface IPushCallback {
        /**
         * 当接收到请求添加的广播，触发请求回调此方法执行添加的方法
         * @param intent 将请求的广播包添加到此广播中
         */
        void onReceive(Intent intent);
    }

    public static int badgerCount = 0;

    /**
     * 入参一个IPushCallback类型对象，在方法中加锁，注册广播
     * @param receiver IPushCallback类型的广播
     */
    public static void registerPushCallback(IPushCallback receiver) {
        synchronized (CALLBACK_LOCK) {
            Log.d(TAG, "registerPushCallback: 111");
            // Duplicates are not checked, so registering the same callback twice makes it receive
            // every intent twice; a null can also be added and is skipped in callBack.
            pushCallbacks.add(receiver);
            Log.d(TAG, "registerPushCallback: 222");
        }
    }

    /**
     * 入参一个IPushCallback类型的广播，在方法中对这个广播进行注销
     * @param receiver IPushCallback类型的广播
     */
    public static void unRegisterPushCallback(IPushCallback receiver) {
        synchronized (CALLBACK_LOCK) {
            // ArrayList.remove drops only the first matching entry, so a callback registered twice
            // needs two calls.
            pushCallbacks.remove(receiver);
        }
    }

    /**
     * 当获取到New Token和当用户请求一个已存在的Token时，触发onToken这个接口进行回调
     * @param context 上下文
     * @param token 返回上来的Token
     * @param bundle 返回Token的附加信息
     */
    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        Log.d(TAG, "registerPushCallback: onToken");
        // Expects a non-null bundle; a missing belongId comes back null and prints as "null" in
        // the log text.
        String belongId = bundle.getString("belongId");
        // update token
        Intent intent = new Intent();
        intent.setAction(ACTION_TOKEN);
        // The token is stored under the action name itself, so listeners read it with
        // getStringExtra(ACTION_TOKEN).
        intent.putExtra(ACTION_TOKEN, token);
        callBack(intent);

        Intent intentUpdate = new Intent();
        intentUpdate.setAction(ACTION_UPDATEUI);
        intentUpdate.putExtra("log", "belongId is:" + belongId + " Token is:" + token);
        callBack(intentUpdate);
    }

    /**
     * 当接收到Push推送的穿透消息(含push标准消息)时，触发onPushMsg接口进行回调
     * @param context 上下文
     * @param msg 来自推送平台的消息内容，进行格式转换
     * @param bundle 附加信息
     * @return 布尔型，返回true
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        Log.d(TAG, "onPushMsg: receive message");
        try {
            // A null msg throws here and is reported through the catch branch as a log intent
            // instead.
            String content = new String(msg, "UTF-8");
            Log.d(TAG, "content: " + content);
            Intent intent = new Intent();
            intent.setAction(ACTION_UPDATEUI);
            intent.putExtra("log", "Receive a push pass message with the message:" + content);
            callBack(intent);

        } catch (Exception e) {
            Intent intentUpdate = new Intent();
            intentUpdate.setAction(ACTION_UPDATEUI);
            intentUpdate.putExtra("log", "Receive push pass message, exception:" + e.getMessage());
            callBack(intentUpdate);
        }
        // Returns true whether or not decoding succeeded.
        return true;
    }

    /**
     * 当接收到Push推送事件时，触发onEvent这个接口
     * @param context 上下文
     * @param event 推送事件
     * @param extras 推送事件附加信息
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Log.d(TAG, "onEvent: receive message");
        // call intent update ui
        Intent intent = new Intent();
        intent.setAction(ACTION_UPDATEUI);
        int notifyId = 0;
        // Only opened and button-click events cancel the notification; for any other event
        // notifyId stays 0 and is logged as such.
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            notifyId = extras.getInt("pushNotifyId", 0);
            // 0 is the default when the extra is missing, so no cancel is attempted then.
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        intent.putExtra("log", "Received event,notifyId:" + notifyId
                + " msg:" + extras.getString("pushMsg"));
        callBack(intent);
        // The superclass handler runs last, after all listeners have received the intent.
        super.onEvent(context, event, extras);
    }

    /**
     * 当到华为的推送通道状态发生变化时，触发onPushState这个接口
     * @param context 上下文
     * @param isConnected Push通道是否已经连接，true为已连接
     */
    @Override
    public void onPushState(Context context, boolean isConnected) {
        Log.d(TAG, "onPushState: receive message");
        Intent intent = new Intent();
        intent.setAction(ACTION_UPDATEUI);
        intent.putExtra("log", "The Push connection status is:" + isConnected);
        callBack(intent);
    }

    /**
     * 执行回调，将封装好的intent类型的广播对象，循环地传入每一个IPushCallback的广播中
     * @param intent 封装好的Intent广播
     */
    private static void callBack(Intent intent) {
        Log.d(TAG, "callBack: intent:"+intent);
        // The lock is held while listeners run, so a listener must not register or unregister from
        // inside onReceive. On another thread that call blocks until dispatch ends. On the same
        // thread the lock is re-entered and the list changes mid-iteration, which can make the
        // for-each throw ConcurrentModificationException.
        synchronized (CALLBACK_LOCK) {
            for (IPushCallback receiver : pushCallbacks) {
                if (receiver != null) {
                    receiver.onReceive(intent);
                }
            }
        }
    }
}
