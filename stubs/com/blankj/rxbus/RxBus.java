package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RxBus (not served): events posted under a tag reach, on the main thread, the
 * callbacks subscribed under that tag, until their subscriber unregisters.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final List<Object[]> subscriptions = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        subscriptions.add(new Object[]{subscriber, tag, callback});
    }

    public synchronized void unregister(Object subscriber) {
        subscriptions.removeIf(s -> s[0] == subscriber);
    }

    @SuppressWarnings("unchecked")
    public synchronized void post(final Object event, String tag) {
        for (final Object[] s : subscriptions) {
            if (tag.equals(s[1])) main.post(() -> ((Callback<Object>) s[2]).onEvent(event));
        }
    }
}
