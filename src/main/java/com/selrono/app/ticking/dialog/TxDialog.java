package com.selrono.app.ticking.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/** A dialog of a given size in pixels showing one content view. */
public class TxDialog extends Dialog {
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;

    public TxDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setDialogSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setMyContentView(View view) {
        setContentView(view);
        getWindow().setLayout(width, height);
    }
}
