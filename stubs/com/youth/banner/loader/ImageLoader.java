package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for Youth Banner 1.4's image loader (not served): puts one banner's image in its view. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }
}
