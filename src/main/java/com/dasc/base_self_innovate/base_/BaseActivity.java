package com.dasc.base_self_innovate.base_;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

    /** Lays the screen out under the status bar. */
    public void translucentStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** A see-through status bar over the screen's own top. */
    public void setStatusBarColor() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /*
     * The title bar (layout title_bar) under the names the screens call, on the in-tree base's: a
     * back icon and a title, or also a text action on the right. A colour is a colour resource, or
     * -1 for the layout's own.
     */
    public interface OnRightClickListener {
        void onRightClick();
    }

    public interface OnRuleClickListener {
        void onRuleClick();
    }

    public void initTitle(int leftIcon, String title, int color) {
        initTopNavigationLeft(leftIcon, title, color);
    }

    public void initTitleBar(int leftIcon, String title, int color) {
        initTopNavigationLeft(leftIcon, title, color);
    }

    public void initSimpleTitleBar(int leftIcon, String title, int color) {
        initTopNavigationLeft(leftIcon, title, color);
    }

    public void initTitleBar(int leftIcon, String title, int bgColor, String action, int textColor) {
        initTopNavigation(leftIcon, title, bgColor, action, textColor);
    }

    public void initTitleBarWithRight(int leftIcon, String title, int bgColor, String action, int textColor) {
        initTopNavigation(leftIcon, title, bgColor, action, textColor);
    }

    public void setTitleBarWithAction(int leftIcon, String title, int bgColor, String action, int textColor) {
        initTopNavigation(leftIcon, title, bgColor, action, textColor);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        setRightListener(listener::onRightClick);
    }

    public void setOnRuleClickListener(OnRuleClickListener listener) {
        setRightListener(listener::onRuleClick);
    }

    /** A presenter's error: handed to onError, which shows it. */
    public void showError(String msg) {
        onError(msg);
    }

    public void onError(String msg) {
        toast(msg);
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
