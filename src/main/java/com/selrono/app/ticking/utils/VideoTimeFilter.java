package com.selrono.app.ticking.utils;

import android.content.Context;

import com.zhihu.matisse.filter.Filter;

/** The picker offers only videos of at most 16 s. */
public class VideoTimeFilter extends Filter {
    @Override
    public String filter(Context context, String path) {
        return VideoUtils.getLocalVideoDuration(path) > 16 * 1000 ? "请选择15秒以内的视频！" : null;
    }
}
