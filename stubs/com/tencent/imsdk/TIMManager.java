package com.tencent.imsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tencent IM SDK's manager (not served). It carries IM through the app's own stub
 * server (stubs/stubserver): the server address is the app's "URL" meta-data setting, login posts
 * the app id, identifier and signature to im/login, and the server checks them. While logged in it
 * pulls the user's new messages from im/pull, keeps them in conversations (in memory, as a new
 * process starts empty) and hands them to the message listeners. Callbacks arrive on the main
 * thread, as the SDK's do.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static final long PULL_EVERY_MS = 300;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private String server;
    private int sdkAppId;
    private String loginUser = "";
    private volatile int session;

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
        conversations.clear();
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
        List<TIMConversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsg().timestamp(), a.getLastMsg().timestamp()));
        return list;
    }

    public void login(final String identifier, String userSig, TIMCallBack callBack) {
        post("im/login", "sdkAppId=" + sdkAppId + "&identifier=" + encode(identifier) + "&userSig=" + encode(userSig),
                () -> {
                    loginUser = identifier;
                    pull(identifier, ++session);
                }, callBack);
    }

    public void logout(TIMCallBack callBack) {
        post("im/logout", "sdkAppId=" + sdkAppId + "&identifier=" + encode(loginUser), () -> {
            loginUser = "";
            session++;
        }, callBack);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Asks the server for the user's new messages until the login ends or the server refuses. */
    private void pull(final String identifier, final int mySession) {
        new Thread(() -> {
            while (mySession == session) {
                String[] answer = request("im/pull", "identifier=" + encode(identifier));
                if (!answer[0].equals("200")) return;
                main.post(() -> {
                    if (mySession == session) received(answer[1]);
                });
                try {
                    Thread.sleep(PULL_EVERY_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }).start();
    }

    private void received(String body) {
        List<TIMMessage> messages = new ArrayList<>();
        try {
            JSONArray list = new JSONObject(body).getJSONArray("messages");
            for (int i = 0; i < list.length(); i++) {
                JSONObject m = list.getJSONObject(i);
                TIMMessage message = TIMMessage.received(m.getString("data").getBytes(StandardCharsets.UTF_8), m.getLong("time"));
                String peer = m.getString("from");
                if (!conversations.containsKey(peer)) conversations.put(peer, new TIMConversation(peer));
                conversations.get(peer).received(message);
                messages.add(message);
            }
        } catch (org.json.JSONException e) {
            return;
        }
        if (messages.isEmpty()) return;
        for (TIMMessageListener listener : new ArrayList<>(listeners)) listener.onNewMessages(messages);
    }

    /** Posts a form to the server: {status code, body}; a failed connection is 6200. */
    private String[] request(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; in != null && (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            return new String[]{String.valueOf(code), buf.toString("UTF-8")};
        } catch (Exception e) {
            return new String[]{"6200", String.valueOf(e)};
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
            String[] answer = request(path, form);
            main.post(() -> {
                if (answer[0].equals("200")) {
                    ok.run();
                    callBack.onSuccess();
                } else {
                    callBack.onError(Integer.parseInt(answer[0]), answer[1]);
                }
            });
        }).start();
    }
}
