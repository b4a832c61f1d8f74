package app.common;

import android.app.Activity;
import android.widget.Toast;

import base.common.file.FileUtil;

import java.io.File;

import rx.Subscriber;

/** Downloads an APK in the background and hands it to the system's installer. */
public class ApkDownloader {
    private final String url;
    private final Activity activity;

    public ApkDownloader(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    public void downloadApk() {
        Toast.makeText(activity, "正在后台下载", Toast.LENGTH_SHORT).show();
        FileUtil.download(url, "").subscribe(new Subscriber<File>() {
            @Override
            public void onNext(File file) {
                FileUtil.openFile(file);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
