package com.selrono.app.ticking.utils;

import android.content.Context;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

/** The picker offers only videos of at most 16 s. */
public class VideoTimeFilter extends Filter {
    @Override
    public IncapableCause filter(Context context, Item item) {
        return item.duration > 16 * 1000 ? new IncapableCause("请选择15秒以内的视频！") : null;
    }
}
