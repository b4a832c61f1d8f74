package com.dasc.base_self_innovate.base_;

import android.widget.Toast;

import com.selrono.app.baselibrary.utils.SystemUtil;

import core.base.common.config.HostConfig;

/**
 * The newer screens' base, on the in-tree base (bundles, title bars, binding): the API address and
 * toasts.
 */
public abstract class BaseActivity extends com.jaldador.uno.base.BaseActivity {

    /** How often a screen has retried its start-up requests. */
    public int retryCount;

    public interface ResultCallback {
        void onSuccess();

        void fail();
    }

    /**
     * Sets HostConfig.host to the address in the manifest meta-data named key, followed by extra;
     * fails when the setting is missing.
     */
    public void resolveHost(String key, String extra, ResultCallback callback) {
        String address = SystemUtil.getMetaDataString(this, key);
        if (address == null || address.isEmpty()) {
            callback.fail();
            return;
        }
        HostConfig.host = address + extra;
        callback.onSuccess();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
