package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Part of the Matisse stand-in: how the picker shows a picture. */
public interface ImageEngine {
    void loadImage(Context context, ImageView imageView, Uri uri);
}
