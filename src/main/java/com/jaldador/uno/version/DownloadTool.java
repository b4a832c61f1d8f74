/*
 * Downloads an APK from a URL and hands it to the installer, but only when storage write
 * permission is already held; otherwise it asks for that permission under a fixed request code.
 * The download is an Rx observable from BGAUpgradeUtil, and an anonymous subscriber logs each
 * stage, shows a toast on error and installs the delivered file in onNext.
 */
package com.jaldador.uno.version;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import cn.bingoogolapple.update.BGAUpgradeUtil;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;

/**
 * 下载安装包工具类
 */

public class DownloadTool {
    /**
     * Request code sent with the storage permission request, so the permission result can be
     * matched to this download.
     */
    private final static int RC_PERMISSION_DOWNLOAD = 0x01;

    public static void downloadApkFile(Activity activity, String downloadUrl) {
        Log.e("下载APPP", "132465464:::::" + downloadUrl);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Requesting the permission does not itself start the download.
        if (EasyPermissions.hasPermissions(activity, perms)) {
            BGAUpgradeUtil.downloadApkFile(downloadUrl, "1.0.0")
                    .subscribe(new Subscriber<File>() {
                        @Override
                        public void onStart() {
                            Log.e("下载APPP", "1");
                        }

                        @Override
                        public void onCompleted() {
                            Log.e("下载APPP", "2");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("下载APPP", "3");
                            // A download error ends here with a short toast on the given activity,
                            // and nothing is retried.
                            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(File file) {
                            Log.e("下载APPP", "4" + file.length() / 1024);

                            if (null != file) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    String[] perms = {Manifest.permission.REQUEST_INSTALL_PACKAGES};
                                    if (EasyPermissions.hasPermissions(activity, perms)) {
                                        BGAUpgradeUtil.installApk(file);
                                    } else {
                                        BGAUpgradeUtil.installApk(file);
                                    }
                                } else {
                                    BGAUpgradeUtil.installApk(file);
                                }
                            }
                        }
                    });
        } else {
            // The activity receives the permission result under RC_PERMISSION_DOWNLOAD.
            EasyPermissions.requestPermissions(activity, "需要授权读写外部存储权限!", RC_PERMISSION_DOWNLOAD, perms);
        }
    }
}
