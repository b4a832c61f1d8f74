/*
 * Runs the one-tap sign-in screen. While it is visible, emoji images keep dropping over rl_parent.
 * Tapping the one-key button needs the agreement box checked and phone-state permission granted;
 * it then asks JpushManager for a pre-login token, which the presenter sends to log in. When
 * one-tap is unsupported, pre-login fails or the presenter reports a message, the screen opens
 * /app/phoneregister and closes itself. The presenter's config result supplies protocolAddress,
 * which the agreement link opens in /app/web. A successful registration stores the user token and
 * restarts the task at /app/home.
 */
package com.selrono.app.ticking.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.baselibrary.utils.SystemUtil;
import com.selrono.app.jpush.JpushManager;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.model.UserTokenVO;
import com.selrono.app.ticking.mvp.register.RegisterPresenter;
import com.selrono.app.ticking.mvp.register.RegisterViews;
import com.selrono.app.ticking.utils.UserUtil;

import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/register")
public class RegisterActivity extends BaseActivity implements RegisterViews {
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    @BindView(R.id.cb_agreement)
    AppCompatCheckBox cb_agreement;
    @Autowired
    int cleanFlag;
    /**
     * Request code that onRequestPermissionsResult compares against, so it handles only the
     * results of the request made in onClick.
     */
    private static int permissionRequestCode = 0x65;
    private RegisterPresenter presenter;
    // Keeps dropping emoji every 300 ms while the screen is visible
    private Handler emojiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each 0x00 message drops one batch and then queues the next 300 ms later, so the loop
            // runs until onPause removes the pending message.
            if (msg.what == 0x00) {
                presenter.dropEmoji(rl_parent, emojiImages, RegisterActivity.this, false);
                emojiHandler.sendEmptyMessageDelayed(0x00, 300);
            }
            super.handleMessage(msg);
        }
    };
    private int[] emojiImages = new int[]{R.mipmap.emoji1, R.mipmap.emoji2, R.mipmap.emoji3, R.mipmap.emoji4, R.mipmap.emoji5, R.mipmap.emoji6, R.mipmap.emoji7, R.mipmap.emoji8, R.mipmap.emoji9};
    /**
     * Set only by onPause. onResume therefore restarts the loop only after a real pause; the first
     * loop is started by the layout listener instead.
     */
    private boolean paused;
    /**
     * The global layout listener fires on every layout pass. This flag limits the first drop and
     * the start of the loop to the first pass.
     */
    private boolean firstLayout = true;
    private String protocolAddress;
    /**
     * Tracks cb_agreement through its change listener and gates the one-key button.
     */
    private boolean agreementChecked = true;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.tv_onekey, R.id.tv_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_onekey:
                if (!agreementChecked) {
                    showToast("请先同意《滴答最终用户协议》");
                    return;
                }
                // Below API 23, permissions are granted at install, so login proceeds at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = null;
                    // Only READ_PHONE_STATE is checked, but both permissions are requested. The
                    // answer arrives in onRequestPermissionsResult, which continues the login.
                    if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                        permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
                    } else {
                        oneKeyLogin();
                    }
                } else {
                    oneKeyLogin();
                }
                break;
            case R.id.tv_agreement:
                // protocolAddress stays null until onConfig has stored it.
                ARouter.getInstance().build("/app/web")
                        .withString("protocolAddress", protocolAddress)
                        .navigation();
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // Login proceeds only when isAllGranted accepts every result. Otherwise a toast is
            // shown and nothing else happens.
            if (!isAllGranted(grantResults)) {
                showToast("请开启权限后使用功能");
            } else {
                oneKeyLogin();
            }
        }
    }

    @Override
    public void onConfig(Object data) throws JSONException {
        String jsonStr = GsonUtil.GsonToString(data);
        JSONObject object = new JSONObject(jsonStr);
        Logutil.printD("jsonStr:" + jsonStr);
        protocolAddress = object.getString("protocolAddress");
        Logutil.printD("protocolAddress:" + protocolAddress);
    }

    @Override
    protected void onPause() {
        // what 0 is the same as 0x00, so this cancels the pending loop step and no drop runs while
        // paused.
        emojiHandler.removeMessages(0);
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (paused) {
            emojiHandler.sendEmptyMessageDelayed(0x00, 300);
        }
        super.onResume();

    }

    /**
     * Checks whether one-tap verification is available, then pre-logs in. Both the unavailable
     * case and the error callback fall back to phone registration and finish this screen.
     */
    private void oneKeyLogin() {
        if (JpushManager.verifyEnable(RegisterActivity.this)) {
            showLoading();
            JpushManager.preLogin(RegisterActivity.this, new JpushManager.LoginAuthListener() {
                @Override
                public void onSuccess(String token) {
                    // Restarts the drop loop at once, in place of the pending step, so one loop runs.
                    emojiHandler.removeMessages(0);
                    emojiHandler.sendEmptyMessage(0x00);
                    // Swaps the pre-login loading for the login call's loading.
                    dismissLoading();
                    showLoading();
                    // true selects one-tap login; the token is in the fifth slot, followed by
                    // device UDID, MAC and IMEI. The phone, code and other slots are left empty.
                    presenter.login(true, "", "", "", token, "", "", SystemUtil.getUDID(RegisterActivity.this), "", SystemUtil.getMacAddress(RegisterActivity.this), SystemUtil.getIMEI(RegisterActivity.this));
                }

                @Override
                public void onError() {
                    dismissLoading();
                    showToast("暂不支持一键认证,请进行手动注册");
                    ARouter.getInstance().build("/app/phoneregister")
                            .navigation();
                    finish();
                }
            });
        } else {
            showToast("暂不支持一键验证,请进行手动注册");
            ARouter.getInstance().build("/app/phoneregister")
                    .navigation();
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        presenter = new RegisterPresenter(this);
        presenter.config();
        // Waits for rl_parent's first layout pass before the first drop. The listener stays
        // registered, so firstLayout keeps the work to one run.
        rl_parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    firstLayout = false;
                    // true marks this first drop, unlike the false used by every later step of the
                    // loop.
                    presenter.dropEmoji(rl_parent, emojiImages, RegisterActivity.this, true);
                    emojiHandler.sendEmptyMessageDelayed(0x00, 300);
                }
            }
        });
        setStatusBarColor(0xff1f203d);
        cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreementChecked = isChecked;
            }
        });
        // cleanFlag is 0 unless the "clean" extra set it. A value of 1 clears the stored user
        // data.
        if (cleanFlag == 1) {
            UserUtil.clear();
        }
    }

    @Override
    public void onMessageShow(String msg) {
        // Every message from the presenter is treated as a reason to fall back to phone
        // registration.
        showToast(msg);
        ARouter.getInstance().build("/app/phoneregister")
                .navigation();
        finish();
    }


    @Override
    public void onFinish() {

    }

    @Override
    public void registerSuccess(Object data) throws JSONException {
        String jsonStr = GsonUtil.GsonToString(data);
        JSONObject object = new JSONObject(jsonStr);
        Logutil.printD("register" + object.getBoolean("register"));
        UserUtil.saveUserMine(GsonUtil.GsonToBean(
                object.getString("data"), UserTokenVO.class
        ));
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from home cannot
        // return to sign-in.
        ARouter.getInstance().build("/app/home")
                .withBoolean("register", object.getBoolean("register"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
        finish();
    }
}
