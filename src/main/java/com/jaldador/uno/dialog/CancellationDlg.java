package com.jaldador.uno.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Asks before the account is deleted: "确定注销" calls onConfirm, "取消" closes. */
public class CancellationDlg {
    private final AlertDialog dialog;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public CancellationDlg(Context context, final OnConfirmListener listener) {
        dialog = new AlertDialog.Builder(context).setTitle("注销账号")
                .setMessage("注销后账号及其资料将被删除，且无法恢复。确定注销吗？")
                .setPositiveButton("确定注销", (d, which) -> listener.onConfirm())
                .setNegativeButton("取消", null).create();
    }

    public void show() {
        dialog.show();
    }
}
