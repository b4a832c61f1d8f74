package base.common.file;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.jaldador.uno.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Downloads into the app's cache, and opens a file with the app that shows its type. */
public class FileUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Downloads url into the cache folder "download", under name, or under the url's last part when
     * name is empty; the file arrives on the main thread.
     */
    public static Observable<File> download(final String url, final String name) {
        return Observable.fromCallable(() -> {
            File dir = new File(MyApplication.getInstance().getCacheDir(), "download");
            dir.mkdirs();
            File file = new File(dir, name.isEmpty() ? Uri.parse(url).getLastPathSegment() : name);
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("download failed: " + response.code() + " " + url);
                }
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            }
            return file;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void delete(File file) {
        File[] files = file.listFiles();
        for (File f : files == null ? new File[0] : files) delete(f);
        file.delete();
    }

    public static void openFile(File file) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MyApplication.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException | android.os.FileUriExposedException e) {
            e.printStackTrace();
        }
    }
}
