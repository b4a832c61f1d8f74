package com.tencent.imsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK's manager (not served). It carries IM through the app's own stub
 * server (stubs/stubserver): the server address is the app's "URL" meta-data setting, login posts
 * the app id, identifier and signature to im/login, and the server checks them. Callbacks arrive on
 * the main thread, as the SDK's do.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String server;
    private int sdkAppId;
    private String loginUser = "";
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            server = info.metaData.getString("URL");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        sdkAppId = config.getSdkAppId();
        TIMManagerExt.getInstance().clear();
        return true;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** The conversations that have messages, the latest first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = TIMManagerExt.getInstance().getConversationList();
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsg().timestamp(), a.getLastMsg().timestamp()));
        return list;
    }

    /** Once logged in, the user's messages arrive through TIMInbox. */
    public void login(final String identifier, final String userSig, TIMCallBack callBack) {
        post("im/login", "sdkAppId=" + sdkAppId + "&identifier=" + encode(identifier) + "&userSig=" + encode(userSig),
                () -> {
                    loginUser = identifier;
                    TIMInbox.start(server, identifier, userSig, main, listeners);
                }, callBack);
    }

    public void logout(TIMCallBack callBack) {
        post("im/logout", "sdkAppId=" + sdkAppId + "&identifier=" + encode(loginUser), () -> {
            loginUser = "";
            TIMInbox.stop();
        }, callBack);
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Posts a form to the server; an answer of 200 is success (ok runs first, on the main thread),
     * anything else an error with its body.
     */
    private void post(final String path, final String form, final Runnable ok, final TIMCallBack callBack) {
        if (server == null) {
            callBack.onError(6013, "sdk not initialized");
            return;
        }
        new Thread(() -> {
            int code;
            String body;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
                code = c.getResponseCode();
                InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; in != null && (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                body = buf.toString("UTF-8");
            } catch (Exception e) {
                code = 6200;
                body = String.valueOf(e);
            }
            final int result = code;
            final String desc = body;
            main.post(() -> {
                if (result == 200) {
                    ok.run();
                    callBack.onSuccess();
                } else {
                    callBack.onError(result, desc);
                }
            });
        }).start();
    }
}
