package com.base.common.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.selrono.app.ticking.R;

/** Keeps a text to at most max characters, and tells the user when input was cut. */
public class InputLimitFilter extends InputFilter.LengthFilter {
    private final Context context;

    public InputLimitFilter(Context context, int max) {
        super(max);
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
        if (kept != null) Toast.makeText(context, context.getString(R.string.input_limit, getMax()), Toast.LENGTH_SHORT).show();
        return kept;
    }
}
