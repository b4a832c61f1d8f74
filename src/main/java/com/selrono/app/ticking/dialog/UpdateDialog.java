/*
 * Shows an app-update prompt built from an UpdateModel. When the user accepts, it downloads the
 * apk while a horizontal progress dialog tracks it, then hands the file to BGAUpgradeUtil for
 * installation. showDialog inflates the layout, and initView fills in a TxDialog and shows it. The
 * accept button calls progress, which opens the progress dialog, subscribes it to the library's
 * download-progress stream and then calls downloadApkFile. The download subscriber ends that
 * progress subscription on completion or error, and closes both dialogs once it receives a file.
 */
package com.selrono.app.ticking.dialog;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrono.app.baselibrary.constant.Constant;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.baselibrary.utils.PropertiesUtil;
import com.selrono.app.baselibrary.utils.ScreenUtil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.activity.HomeActivity;
import com.selrono.app.ticking.model.UpdateModel;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;

import cn.bingoogolapple.update.BGADownloadProgressEvent;
import cn.bingoogolapple.update.BGAUpgradeUtil;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class UpdateDialog {

    private PropertiesUtil prop;
    /**
     * Its initial value is replaced in the constructor by a name built from Constant.versionCode,
     * which is later passed as the version argument of BGAUpgradeUtil.downloadApkFile.
     */
    private String mNewVersion = "1.0.0";
    private TextView tip;
    private TextView content;
    private Button buttonOk;
    private Button buttonNo;
    private HomeActivity activity;
    private TxDialog txDialog;
    private UpdateModel update;
    /**
     * Screen width in pixels, read once in the constructor and used to size the prompt.
     */
    private int size;
    private ProgressDialog pBar;
    /** The progress bar's feed, given up when the download ends. */
    private Subscription progressSubscription;
    /**
     * Request code sent with the storage permission request when the download cannot start yet.
     */
    private static final int RC_PERMISSION_DOWNLOAD = 1;
    private static final int RC_PERMISSION_DELETE = 2;

    public UpdateDialog(HomeActivity activity, UpdateModel update) {
        this.activity = activity;
        this.update = update;
        size = ScreenUtil.getScreenWidth(activity);
        mNewVersion = "sexCat_" + Constant.versionCode;
    }

    public void showDialog() {
        // Inflated with a null parent, so the layout reaches the screen only through
        // setMyContentView in initView.
        RelativeLayout rl = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dialog_update, null);
        initView(rl);
    }

    private void initView(RelativeLayout rl) {
        // Cancels any prompt still showing, so a repeated showDialog does not stack two dialogs.
        if (txDialog != null) {
            txDialog.cancel();
            txDialog = null;
        }
        tip = rl.findViewById(R.id.tip);
        buttonOk = rl.findViewById(R.id.ok);
        content = rl.findViewById(R.id.content);
        buttonNo = rl.findViewById(R.id.cancle);
        tip.setText(update.getTitle());
        content.setText(update.getTip());
        buttonOk.setText("抢先体验");
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress("正在下载", "请稍等");
            }
        });

        // A forced update hides the decline button and, further down, makes the dialog
        // uncancelable, which leaves the accept button as the only way out.
        if (update.isForce()) {
            buttonNo.setVisibility(View.GONE);
        }
        buttonNo.setText("暂不更新");
        buttonNo.setOnClickListener(buttonNoOnclick);
        txDialog = new TxDialog(activity, R.style.DialogStyle);
        // Width is 92% of the screen width, truncated to an int: on a 1080-pixel screen, 1080 ×
        // 0.92 = 993.6 becomes 993.
        txDialog.setDialogSize((int) (size * 0.92), ScreenUtil.getScreenWidth(activity));
        txDialog.setMyContentView(rl);
        if (update.isForce()) {
            txDialog.setCancelable(!update.isForce());
        }
        txDialog.show();
    }


    private View.OnClickListener buttonNoOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (txDialog != null) {
                txDialog.cancel();
                txDialog = null;
            }
        }
    };

    private void progress(String title, String msg) {
        pBar = new ProgressDialog(activity);
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setMessage(msg);
        pBar.setTitle(title);
        pBar.setProgress(0);
        pBar.setCancelable(false);
        pBar.setOnKeyListener(onKeyListener);
        pBar.show();
        // Subscribed before downloadApkFile runs, so progress events from the start of the
        // download reach the bar. Each event resets the max to the total and the position to the
        // progress so far, both cast from long to int.
        progressSubscription = BGAUpgradeUtil.getDownloadProgressEventObservable().subscribe(new Action1<BGADownloadProgressEvent>() {
            @Override
            public void call(BGADownloadProgressEvent progress) {
                if (pBar != null) {
                    pBar.setMax((int) progress.getTotal());
                    pBar.setProgress((int) progress.getProgress());
                }
            }
        });

        downloadApkFile();
    }

    private void downloadApkFile() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without write access to external storage the download is not started; EasyPermissions
        // asks the user instead, with RC_PERMISSION_DOWNLOAD as the request code.
        if (EasyPermissions.hasPermissions(activity, perms)) {
            BGAUpgradeUtil.downloadApkFile(update.getUrl(), mNewVersion).subscribe(new Subscriber<File>() {
                @Override
                public void onStart() {
                    Logutil.printD("update:  onStart");
                }

                @Override
                public void onCompleted() {
                    Logutil.printD("update:  onCompleted");
                    // Stops the progress feed once the download stream finishes.
                    progressSubscription.unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    Logutil.printD("update:  onError:" + e.getMessage());
                    // On failure the feed is also stopped, and the error message is shown as a
                    // toast.
                    progressSubscription.unsubscribe();
                    activity.showToast("出现错误 : " + e.getMessage());
                }

                @Override
                public void onNext(File apkFile) {
                    // Every branch below installs the file through BGAUpgradeUtil.installApk,
                    // after which the prompt and the progress bar are closed. A null file leaves
                    // both open.
                    if (apkFile != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            String[] installApkPerm = {Manifest.permission.REQUEST_INSTALL_PACKAGES};
                            if (!EasyPermissions.hasPermissions(activity, installApkPerm)) {
                                BGAUpgradeUtil.installApk(apkFile);
                            } else {
                                BGAUpgradeUtil.installApk(apkFile);
                            }
                        } else {
                            BGAUpgradeUtil.installApk(apkFile);
                        }
                        dismiss();
                        if (pBar != null) {
                            pBar.dismiss();
                        }
                    }
                }
            });
        } else {
            EasyPermissions.requestPermissions(activity, "需要授权读写外部存储权限!", RC_PERMISSION_DOWNLOAD, perms);
        }
    }

    /**
     * Clearing txDialog lets the next initView build a fresh prompt.
     */
    private void dismiss() {
        if (txDialog != null) {
            txDialog.cancel();
            txDialog = null;
        }
    }

    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog,
                             int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                // The progress dialog is not cancelable, so a back press closes it only through
                // this listener. Returning false lets the key event continue to default handling.
                pBar.dismiss();
            }
            return false;
        }
    };


}
