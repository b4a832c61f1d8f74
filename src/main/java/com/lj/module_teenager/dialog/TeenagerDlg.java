package com.lj.module_teenager.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Offers the teenager mode: "进入青少年模式" calls onEnter, "我知道了" closes. */
public class TeenagerDlg {
    private final AlertDialog dialog;

    public interface OnEnterListener {
        void onEnter();
    }

    public TeenagerDlg(Context context, final OnEnterListener listener) {
        dialog = new AlertDialog.Builder(context).setTitle("青少年模式")
                .setMessage("为呵护未成年人健康成长，我们推出了青少年模式，该模式下部分功能无法正常使用。")
                .setPositiveButton("进入青少年模式", (d, which) -> listener.onEnter())
                .setNegativeButton("我知道了", null).create();
    }

    public void show() {
        dialog.show();
    }
}
