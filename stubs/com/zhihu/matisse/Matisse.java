package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for Matisse (com.zhihu.android:matisse, not served), the image and video picker: the
 * picking screen is MatisseActivity (declared in the app's manifest), which lists the media files
 * that the device's gallery folders hold and hands the chosen ones back as the activity result.
 */
public final class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** The content Uris of the chosen files, in the order chosen. */
    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(MatisseActivity.EXTRA_URIS);
    }

    /** The paths of the chosen files, in the order chosen. */
    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(MatisseActivity.EXTRA_PATHS);
    }
}
