package com.selrono.app.baselibrary.network;

import rx.subscriptions.CompositeSubscription;

/** The subscriptions that screens hold; unSubscription ends them and keeps taking new ones. */
public class RxUtils {
    private static final RxUtils INSTANCE = new RxUtils();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static RxUtils getInstance() {
        return INSTANCE;
    }

    public void unSubscription() {
        subscriptions.clear();
    }
}
