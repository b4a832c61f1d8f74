/*
 * Custom view that inflates dialog_photo and shows one image with Glide. It loads from a local
 * file when imagePath names one that exists, and otherwise loads the string as given.
 */
package com.selrono.app.ticking.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrono.app.ticking.R;

import java.io.File;

import com.bumptech.glide.Glide;

/**
 * The lint ViewConstructor warning is silenced because the only constructor needs an extra path
 * argument, so this view is built in code, not from XML.
 */
@SuppressLint("ViewConstructor")
public class PhotoDialog extends FrameLayout {

    @BindView(R.id.image)
    public ImageView image;

    public PhotoDialog(@NonNull Context context, String imagePath) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dialog_photo, this));

        File file = new File(imagePath);
//http: 不存在，图片是网络图片
//sdcard: 存在，图片再本地
        if (file.exists()) {
            Glide.with(context).load(file.getAbsoluteFile()).into(image);
        } else {
            Glide.with(context).load(imagePath).into(image);
        }
    }
}
