package com.selrono.app.ticking.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/** Keeps a text to at most max characters, and says so when typing goes past it. */
public class MaxTextLengthFilter implements InputFilter {
    private final Context context;
    private final int max;

    public MaxTextLengthFilter(Context context, int max) {
        this.context = context;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int room = max - (dest.length() - (dend - dstart));
        if (room >= end - start) return null;
        Toast.makeText(context, "最多输入" + max + "个字", Toast.LENGTH_SHORT).show();
        return room <= 0 ? "" : source.subSequence(start, start + room);
    }
}
