package com.selrono.app.ticking.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/** The secrets' inline video player (JiaoZiVideoPlayer's standard player). */
public class JZVideoPlayer extends JzvdStd {
    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
