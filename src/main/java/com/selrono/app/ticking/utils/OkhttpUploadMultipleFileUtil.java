package com.selrono.app.ticking.utils;

import android.accounts.NetworkErrorException;
import android.os.Handler;
import android.os.Looper;

import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.ticking.model.FileUploadNetWordResult;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends files to the upload call in one multipart POST: each map's key names the part. The listener
 * hears of it on the main thread: before, success (the API's answer) or failure, progress, after.
 */
public class OkhttpUploadMultipleFileUtil {
    private static final OkHttpClient client = new OkHttpClient();
    private final OnUploadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface OnUploadListener {
        void onBeforeUpload();

        void onUploadSuccess(FileUploadNetWordResult result);

        void onUploadFail(String message);

        void onAfterUpload();

        void onProgress(long totalSize, long currentSize, boolean done);
    }

    public OkhttpUploadMultipleFileUtil(OnUploadListener listener) {
        this.listener = listener;
    }

    /** Either map may be null. */
    public void uploadFile(String url, Map<String, File> files, Map<String, File> imageFiles) throws NetworkErrorException {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) throw new NetworkErrorException("bad upload address: " + url);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map<String, File> map : new Map[]{files, imageFiles}) {
            if (map == null) continue;
            for (Map.Entry<String, File> part : map.entrySet()) {
                body.addFormDataPart(part.getKey(), part.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), part.getValue()));
            }
        }
        final RequestBody request = body.build();
        listener.onBeforeUpload();
        client.newCall(new Request.Builder().url(httpUrl).post(request).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    listener.onUploadFail(String.valueOf(e.getMessage()));
                    listener.onAfterUpload();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long size = request.contentLength();
                FileUploadNetWordResult result = GsonUtil.GsonToBean(response.body().string(), FileUploadNetWordResult.class);
                main.post(() -> {
                    listener.onProgress(size, size, true);
                    if (result.getCode() == 1000 || result.getCode() == 0) {
                        listener.onUploadSuccess(result);
                    } else {
                        listener.onUploadFail(result.getMessage());
                    }
                    listener.onAfterUpload();
                });
            }
        });
    }
}
