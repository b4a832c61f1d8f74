package com.zhihu.matisse;

import android.net.Uri;
import android.provider.MediaStore;

import java.util.EnumSet;
import java.util.Set;

/** Part of the Matisse stand-in: the kinds of media, each with the media store's table of it. */
public enum MimeType {
    IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

    public final Uri uri;

    MimeType(Uri uri) {
        this.uri = uri;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(VIDEO);
    }
}
