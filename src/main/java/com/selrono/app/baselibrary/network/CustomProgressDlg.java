package com.selrono.app.baselibrary.network;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The modal spinner shown while a request runs. */
public class CustomProgressDlg extends Dialog {

    public CustomProgressDlg(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
        setCancelable(cancelable);
    }
}
