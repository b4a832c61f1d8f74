package com.selrono.app.ticking.mvp.register;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.baselibrary.utils.ScreenUtil;

import java.util.Random;

import org.json.JSONException;

import unnamed.MessageView;

/** The one-key login screen's work: the register config, the login and the falling emoji. */
public class RegisterPresenter {
    private final RegisterViews views;
    private final Random random = new Random();

    public RegisterPresenter(RegisterViews views) {
        this.views = views;
    }

    interface Answer {
        void on(Object result) throws JSONException;
    }

    /** A login or code request's callback: the answer on success, the server's message on failure. */
    static NetWorkCallBack callBack(final MessageView views, final Answer answer) {
        return new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
                views.onFinish();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                views.onMessageShow(msg);
            }

            @Override
            public void onSuccess(NetWordResult result) throws JSONException {
                answer.on(result.getResult());
            }
        });
    }

    public void config() {
        NetWorkRequest.registerConfig(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                Logutil.printE("register config: " + msg);
            }

            @Override
            public void onSuccess(NetWordResult result) throws JSONException {
                views.onConfig(result.getResult());
            }
        }));
    }

    /** One-key (the carrier's token) or phone and code; the four arguments both screens leave empty are not sent. */
    public void login(boolean oneKey, String phone, String blank1, String blank2, String token, String blank3, String code,
                      String udid, String blank4, String mac, String imei) {
        NetWorkRequest.login(oneKey, phone, token, code, udid, mac, imei, callBack(views, views::registerSuccess));
    }

    /** Drops one emoji from the top of the parent, or on the first call a few already on their way down. */
    public void dropEmoji(final RelativeLayout parent, int[] images, Activity activity, boolean first) {
        int size = ScreenUtil.dip2px(activity, 40);
        for (int i = 0; i < (first ? 8 : 1); i++) {
            final ImageView emoji = new ImageView(activity);
            emoji.setImageResource(images[random.nextInt(images.length)]);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.leftMargin = random.nextInt(Math.max(1, parent.getWidth() - size));
            parent.addView(emoji, 0, params);
            float from = first ? random.nextInt(Math.max(1, parent.getHeight())) : -size;
            ObjectAnimator fall = ObjectAnimator.ofFloat(emoji, "translationY", from, parent.getHeight());
            fall.setDuration((long) (parent.getHeight() - from) * 6 + 1);
            fall.setInterpolator(new LinearInterpolator());
            fall.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    parent.removeView(emoji);
                }
            });
            fall.start();
        }
    }
}
