package com.dasc.base_self_innovate.base_;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.selrono.app.baselibrary.utils.SystemUtil;
import com.selrono.app.ticking.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import core.base.common.config.HostConfig;
import core.base.common.im.ImManager;

/**
 * The newer screens' base, on the in-tree base (bundles, title bars, binding): the API address,
 * toasts, opening screens, the list of open screens, and news of IM messages (update, while the
 * screen lives).
 */
public abstract class BaseActivity extends com.jaldador.uno.base.BaseActivity implements Observer {
    private static final List<BaseActivity> OPEN = new ArrayList<>();

    /** How often a screen has retried its start-up requests. */
    public int retryCount;

    public interface ResultCallback {
        void onSuccess();

        void fail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OPEN.add(this);
        ImManager.getInstance().addObserver(this);
    }

    @Override
    protected void onDestroy() {
        ImManager.getInstance().deleteObserver(this);
        OPEN.remove(this);
        super.onDestroy();
    }

    public static List<BaseActivity> openScreens() {
        return new ArrayList<>(OPEN);
    }

    /** New IM messages arrived (arg: the list of TIMMessage). */
    @Override
    public void update(Observable o, Object arg) {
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

    public void openActivity(Class<? extends Activity> target, Bundle bundle, boolean finish) {
        startActivity(target, bundle, finish);
    }

    public void showToast(String msg) {
        toast(msg);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        toast(msg);
    }

    /** A presenter's error: handed to onError, which shows it. */
    public void showError(String msg) {
        onError(msg);
    }

    public void onError(String msg) {
        toast(msg);
    }

    /** The title bar: the back icon (it closes the screen) and the title on a colour resource (-1: as laid out). */
    public void initTitleBar(int icon, String title, int color) {
        initTopNavigationLeft(icon, title, color);
    }

    /** The same with a text on the right; textColor (a colour resource, -1: as laid out) colours both texts. */
    public void initTitleBar(int icon, String title, int color, String right, int textColor) {
        initTopNavigation(icon, title, color, right, textColor);
    }

    public void setTitleBar(int icon, String title, int color) {
        initTopNavigationLeft(icon, title, color);
    }

    /** A form's window: the keyboard resizes it instead of covering the fields. */
    public void initWindow() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** The status bar in the app's colour. */
    public void initStatusBar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
    }
}
