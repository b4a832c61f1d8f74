/*
 * Abstract base activity that adds shared helpers on top of RxAppCompatActivity: toasts, one
 * lazily created progress dialog, soft keyboard control, status bar styling and permission checks.
 * onCreate writes the display size and density into static fields shared by all activities. Unless
 * collectActivities is false, onCreate also adds the activity to ActivityCollector and onDestroy
 * removes it. onDestroy also clears Glide memory and RxUtils subscriptions. showLoading,
 * dismissLoading, showMessage, hasPermission and isAllGranted only forward to other methods here.
 */
package com.selrono.app.baselibrary.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.selrono.app.baselibrary.network.CustomProgressDlg;
import com.selrono.app.baselibrary.network.RxUtils;
import com.selrono.app.baselibrary.utils.ActivityCollector;
import com.selrono.app.baselibrary.utils.ScreenUtil;
import com.selrono.app.baselibrary.utils.StatusBarUtil;
import com.selrono.app.ticking.R;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Read in both onCreate and onDestroy; a subclass must set it before super.onCreate and leave
     * it unchanged so the add and remove stay paired.
     */
    protected boolean collectActivities = true;
    /**
     * Static, so each onCreate overwrites it with the current display values and the most recently
     * created activity's values win.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    //表示该Activity是否显示
    public boolean visibleFlag = true;

    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    private CustomProgressDlg progressDlg;

    public void showProgress() {
        // One dialog per activity is reused while cached, so calling showProgress twice shows the
        // same instance.
        if (progressDlg == null) {
            progressDlg = new CustomProgressDlg(this, R.style.DialogStyle, false);
        }
        progressDlg.show();
    }

    public void dismissProgress() {
        if (progressDlg != null && progressDlg.isShowing()) {
            progressDlg.dismiss();
            // Cleared only when it was showing, so a dialog that exists but is not showing stays
            // cached for reuse.
            progressDlg = null;
        }
    }

    public void showLoading() {
        showProgress();
    }

    public void dismissLoading() {
        dismissProgress();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    /** Whether the soft keyboard covers part of the window that holds the view. */
    public static boolean isSoftInputShown(Activity activity, View view) {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        // Measures the gap between the root view height and the bottom of the visible frame. For
        // example, a 2000 px root whose visible frame ends at 1200 leaves 800, so it counts as
        // shown whenever ScreenUtil.dip2px(activity, 100) returns less than 800.
        return view.getRootView().getHeight() - visible.bottom > ScreenUtil.dip2px(activity, 100);
    }

    public void showSoftInput(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Hides the keyboard of the view that has the focus, if any. */
    public void hideSoftInput() {
        // getCurrentFocus is called twice; the check keeps a null focus from reaching
        // getWindowToken.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;

        // Registration happens after super.onCreate, so RxAppCompatActivity has already emitted
        // CREATE before this activity joins ActivityCollector.
        if (collectActivities)
            ActivityCollector.addActivity(this);
    }

    /**
     * Callers must guard for API 21 and above, where Window.setStatusBarColor exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(int color) {
        Window window = getWindow();
        // 取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色
        window.setStatusBarColor(color);
    }

    public void setStatusBarLightMode() {
        StatusBarUtil.setStatusBarLightMode(getWindow());
    }

    public void setFullScreen() {
        StatusBarUtil.fullScreen(this, true);
    }

    @Override
    protected void onStart() {
        Log.d("baseActivity", this + " start");
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("baseActivity", this + " resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("baseActivity", this + " pause");
    }

    @Override
    protected void onStop() {
        Log.d("baseActivity", this + " stop");
        // Pauses Glide requests tied to this activity before the superclass stop runs.
        Glide.with(this).pauseRequests();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d("baseActivity", this + "destory remove this from broadcast");
        if (collectActivities)
            ActivityCollector.removeActivity(this);
        // Glide.get returns the app-wide instance, so this clears the shared memory cache and
        // bitmap pool, not just this activity's images, before asking for garbage collection.
        Glide.get(this).clearMemory();
        Glide.get(this).getBitmapPool().clearMemory();
        System.gc();
        // Acts on the shared RxUtils instance, not on one owned by this activity.
        RxUtils.getInstance().unSubscription();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(this.getClass().getName(), "keydown:" + keyCode);
        // Menu opens the options menu and Back finishes directly, both consuming the key; any
        // other key returns false without calling super, so default key handling is skipped for
        // it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                this.openOptionsMenu();
                return true;
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return true;
        }
        return false;
    }

    /**
     * 检查权限
     *
     * @param permission
     * @return 是否有权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean checkPermission(String permission) {
        // Uses the platform checkSelfPermission, hence the API 23 requirement; hasPermission has
        // no annotation but carries the same requirement.
        int result = checkSelfPermission(permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(String permission) {
        return checkPermission(permission);
    }

    public boolean allPermissionsGranted(int[] grantResults) {
        // An empty array yields true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllGranted(int[] grantResults) {
        return allPermissionsGranted(grantResults);
    }
}
