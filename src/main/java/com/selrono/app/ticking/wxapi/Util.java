package com.selrono.app.ticking.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** A picture as the JPEG bytes that a WeChat message carries (its thumbnail stays within WeChat's 64 KB). */
public class Util {
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        if (recycle) bitmap.recycle();
        return out.toByteArray();
    }
}
