package core.base.common.util;

import android.os.Handler;

import com.jaldador.uno.utils.CompressUtil;

import java.io.File;

/** Unpacks a downloaded file into destDir with fileKey as its password, reporting to handler. */
public class FileDownloader {
    public static void unpack(File file, String destDir, String fileKey, Handler handler) throws Exception {
        CompressUtil.unzip(file, destDir, fileKey, handler);
    }
}
