package com.lj.module_shop.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Shows how to reach the service (a title and its content); "复制" hands the content to onCopy. */
public class ConnectDlg {
    private final AlertDialog dialog;

    public interface OnCopyListener {
        void onCopy(String text);
    }

    public ConnectDlg(Context context, String title, final String content, boolean cancelable, final OnCopyListener listener) {
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content).setCancelable(cancelable)
                .setPositiveButton("复制", (d, which) -> listener.onCopy(content))
                .setNegativeButton("关闭", null).create();
    }

    public void show() {
        dialog.show();
    }
}
