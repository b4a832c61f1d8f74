package com.zhihu.matisse.filter;

import android.content.Context;

/** Part of the Matisse stand-in: a rule on what may be picked. */
public abstract class Filter {
    /** Why the file at path may not be picked, or null when it may. */
    public abstract String filter(Context context, String path);
}
