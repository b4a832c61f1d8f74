package com.selrono.app.pushlibrary.mi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import unnamed.xj;
import unnamed.xk;

/**
 * Fields hold the latest values per receiver instance and nothing in this class reads them back.
 */
public class MessageReceiver extends PushMessageReceiver {

    private String mRegId;
    private String mAlias;
    private String mUserAccount;
    private String mTopic;
    private String mStartTime;
    private String mEndTime;

    /**
     * -1 marks that no result has been recorded, because 0 means success in command results.
     */
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;

    @Override public void onReceivePassThroughMessage(Context context, xk message) {
        mMessage = message.c();
        // Only the first non-empty value among f(), d() and e() is recorded, checked in that
        // order; the message body from c() is always taken.
        if (!TextUtils.isEmpty(message.f())) {
            mTopic = message.f();
        } else if (!TextUtils.isEmpty(message.d())) {
            mAlias = message.d();
        } else if (!TextUtils.isEmpty(message.e())) {
            mUserAccount = message.e();
        }
    }

    @Override public void onNotificationMessageClicked(Context context, xk message) {
        mMessage = message.c();
        if (!TextUtils.isEmpty(message.f())) {
            mTopic = message.f();
        } else if (!TextUtils.isEmpty(message.d())) {
            mAlias = message.d();
        } else if (!TextUtils.isEmpty(message.e())) {
            mUserAccount = message.e();
        }
    }

    @Override public void onNotificationMessageArrived(Context context, xk message) {
        mMessage = message.c();
        if (!TextUtils.isEmpty(message.f())) {
            mTopic = message.f();
        } else if (!TextUtils.isEmpty(message.d())) {
            mAlias = message.d();
        } else if (!TextUtils.isEmpty(message.e())) {
            mUserAccount = message.e();
        }
    }

    @Override public void onCommandResult(Context context, xj commandMessage) {
        String command = commandMessage.a();
        List<String> arguments = commandMessage.b();
        // Missing or short argument lists yield null instead of throwing, so each command reads
        // only the arguments it expects.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Fields change only when c() is 0; failed commands leave the earlier values
            // untouched.
            if (commandMessage.c() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (commandMessage.c() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (commandMessage.c() == 0L) {
                // The unset result also stores its argument into mAlias rather than clearing it.
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (commandMessage.c() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (commandMessage.c() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (commandMessage.c() == 0L) {
                // accept-time supplies the start time as the first argument and the end time as
                // the second.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, xj commandMessage) {
        String command = commandMessage.a();
        Log.d("MessageReceiver", "onReceiveRegisterResult: " + command);
        List<String> arguments = commandMessage.b();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Only the register command is handled here; results for other commands are ignored.
        if ("register".equals(command)) {
            if (commandMessage.c() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }
}
