package com.tencent.imsdk;

import android.os.Handler;

import com.tencent.imsdk.ext.message.TIMManagerExt;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the IM stand-in: while a user is logged in, asks the server (im/pull, with the login's
 * identifier and signature) for the messages sent to that user, every 300 ms. Each one is filed in
 * its conversation and handed to the message listeners on the main thread. It stops at logout, at
 * the next login, or when the server refuses the signature.
 */
final class TIMInbox implements Runnable {
    private static volatile TIMInbox current;
    private final String server;
    private final String form;
    private final Handler main;
    private final List<TIMMessageListener> listeners;

    private TIMInbox(String server, String identifier, String userSig, Handler main, List<TIMMessageListener> listeners) {
        this.server = server;
        this.form = "identifier=" + TIMManager.encode(identifier) + "&userSig=" + TIMManager.encode(userSig);
        this.main = main;
        this.listeners = listeners;
    }

    static void start(String server, String identifier, String userSig, Handler main, List<TIMMessageListener> listeners) {
        current = new TIMInbox(server, identifier, userSig, main, listeners);
        Thread thread = new Thread(current, "TIMInbox");
        thread.setDaemon(true);
        thread.start();
    }

    static void stop() {
        current = null;
    }

    @Override
    public void run() {
        while (current == this) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(server + "im/pull").openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                if (c.getResponseCode() != 200) {
                    if (current == this) current = null;
                    return;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] b = new byte[4096];
                    for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
                }
                deliver(new JSONArray(body.toString("UTF-8")));
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException stop) {
                    return;
                }
            }
        }
    }

    /** Each item: sender (IM id), time (s) and data (the custom element's text). */
    private void deliver(JSONArray items) throws org.json.JSONException {
        if (items.length() == 0) return;
        final List<TIMMessage> messages = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            TIMMessage message = new TIMMessage();
            message.sender = item.getString("sender");
            message.timestamp = item.getLong("time");
            message.self = false;
            TIMCustomElem elem = new TIMCustomElem();
            elem.setData(item.getString("data").getBytes(StandardCharsets.UTF_8));
            message.addElement(elem);
            messages.add(message);
        }
        main.post(() -> {
            for (TIMMessage message : messages) TIMManagerExt.getInstance().add(message);
            for (TIMMessageListener listener : listeners) listener.onNewMessages(messages);
        });
    }
}
