package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

/** Stand-in for Matisse's selection filter (not served): says why an item may not be chosen, or null. */
public abstract class Filter {
    public abstract IncapableCause filter(Context context, Item item);
}
