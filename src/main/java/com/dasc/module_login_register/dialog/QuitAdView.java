package com.dasc.module_login_register.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selrono.app.ticking.R;

import core.base.common.util.UserSession;

/** The ad shown on leaving the app: the quit ad's image, "退出" (onClose) and "下载" (onDownload). */
public class QuitAdView extends FrameLayout {

    public interface OnQuitAdListener {
        void onClose();

        void onDownload();
    }

    public QuitAdView(Context context, final OnQuitAdListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_quit_ad, this);
        Glide.with(context).load(UserSession.getAppInfo().getQuitAdVo().getBackFace()).into((ImageView) findViewById(R.id.quit_ad_iv));
        findViewById(R.id.quit_ad_close).setOnClickListener(v -> listener.onClose());
        findViewById(R.id.quit_ad_download).setOnClickListener(v -> listener.onDownload());
    }
}
