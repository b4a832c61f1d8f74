package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

/** Stand-in for Matisse's media item (not served): one file the picker lists. */
public class Item {
    public final Uri uri;
    public final MimeType mimeType;
    /** Bytes. */
    public final long size;
    /** Milliseconds, for a video; 0 when unknown or an image. */
    public final long duration;

    public Item(Uri uri, MimeType mimeType, long size, long duration) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isGif() {
        return mimeType == MimeType.GIF;
    }
}
