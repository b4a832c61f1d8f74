package com.dasc.base_self_innovate.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Tells a frozen user why: the config's freeze hint, with one button that closes it. */
public class FreezeDlg {
    private final AlertDialog dialog;

    public FreezeDlg(Context context, String hint) {
        dialog = new AlertDialog.Builder(context).setTitle("账号已被冻结").setMessage(hint)
                .setPositiveButton("我知道了", null).create();
    }

    public void show() {
        dialog.show();
    }
}
