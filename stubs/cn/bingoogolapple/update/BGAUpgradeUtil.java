package cn.bingoogolapple.update;

import android.content.Intent;
import android.net.Uri;

import com.selrono.app.ticking.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Stand-in for bga-update (not served): downloads an APK into the app's cache, reporting progress,
 * and hands it to the system's installer.
 */
public class BGAUpgradeUtil {
    private static final PublishSubject<BGADownloadProgressEvent> progress = PublishSubject.create();

    public static Observable<BGADownloadProgressEvent> getDownloadProgressEventObservable() {
        return progress.onBackpressureDrop().observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<File> downloadApkFile(final String url, final String version) {
        return Observable.fromCallable(() -> {
            File apk = new File(BaseApplication.getInstance().getCacheDir(), version + ".apk");
            URLConnection connection = new java.net.URL(url).openConnection();
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    progress.onNext(new BGADownloadProgressEvent(total, done));
                }
            }
            return apk;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
