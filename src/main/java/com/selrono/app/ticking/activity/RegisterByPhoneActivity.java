/*
 * Runs manual phone-number sign-in. Typing restyles the code button once the phone field holds 11
 * characters, and the register button once it also holds a 6-character code; floating labels slide
 * up over empty fields on focus. Requesting a code calls the presenter, and its onCode callback
 * starts a 60-second countdown that disables the code button. Register sends the typed phone and
 * code through the presenter's login. On success the returned token is stored and /app/home opens;
 * presenter messages hide the loading and show as toasts.
 */
package com.selrono.app.ticking.activity;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.baselibrary.utils.ScreenUtil;
import com.selrono.app.baselibrary.utils.SystemUtil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.model.UserTokenVO;
import com.selrono.app.ticking.mvp.register.PhoneRegisterPresenter;
import com.selrono.app.ticking.mvp.register.PhoneRegisterViews;
import com.selrono.app.ticking.utils.UserUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/phoneregister")
public class RegisterByPhoneActivity extends BaseActivity implements PhoneRegisterViews {
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.iv_register)
    ImageView iv_register;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_code)
    TextView tv_code;
    private PhoneRegisterPresenter presenter;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Seconds left before another code may be requested. The Timer thread decrements it, and the
     * main-thread handler in onCode shows it and resets it to 60.
     */
    private int countdown = 60;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_by_phone);
        setStatusBarColor(0xff1f203d);
        ButterKnife.bind(this);
        presenter = new PhoneRegisterPresenter(this);
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is tested, not the digits. Exactly 11 characters turns the code
                // button white; any other length turns it grey.
                if (s.length() == 11) {
                    tv_get_code.setTextColor(0xffffffff);
                } else {
                    tv_get_code.setTextColor(0xffc3c3c3);
                }
                // Each watcher also checks the other field, so the register button lights up
                // whichever field is finished last.
                if (s.length() == 11 && edt_code.getText().toString().length() == 6) {
                    iv_register.setBackgroundResource(R.drawable.bg_regist_button_p);
                } else {
                    iv_register.setBackgroundResource(R.drawable.bg_regist_button);
                }
            }
        });
        edt_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6 && edt_phone.getText().toString().length() == 11) {
                    iv_register.setBackgroundResource(R.drawable.bg_regist_button_p);
                } else {
                    iv_register.setBackgroundResource(R.drawable.bg_regist_button);
                }
            }
        });
        // Floating label: move the hint up when focused and empty, back down when it loses focus
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Moves only over an empty field, because a filled field keeps its label
                    // raised. Example: the label at 0 rises to -30 dp on focus; leaving the field
                    // empty returns it to 0, while leaving it filled keeps it at -30 dp.
                    if (edt_phone.getText().length() == 0) {
                        // Moves the label up by 30 dp from where it stands; the opposite branch
                        // moves it back by the same amount, so the two must stay equal.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tv_phone, "translationY", tv_phone.getTranslationY(), tv_phone.getTranslationY() - ScreenUtil.dip2px(RegisterByPhoneActivity.this, 30));
                        objectAnimator.setDuration(100);
                        objectAnimator.start();
                    }
                } else {
                    if (edt_phone.getText().length() == 0) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tv_phone, "translationY", tv_phone.getTranslationY(), tv_phone.getTranslationY() + ScreenUtil.dip2px(RegisterByPhoneActivity.this, 30));
                        objectAnimator.setDuration(100);
                        objectAnimator.start();
                    }
                }
            }
        });
        edt_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (edt_code.getText().length() == 0) {
                        // Same floating-label rule for the code field's label.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tv_code, "translationY", tv_code.getTranslationY(), tv_code.getTranslationY() - ScreenUtil.dip2px(RegisterByPhoneActivity.this, 30));
                        objectAnimator.setDuration(100);
                        objectAnimator.start();
                    }
                } else {
                    if (edt_code.getText().length() == 0) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tv_code, "translationY", tv_code.getTranslationY(), tv_code.getTranslationY() + ScreenUtil.dip2px(RegisterByPhoneActivity.this, 30));
                        objectAnimator.setDuration(100);
                        objectAnimator.start();
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.iv_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // Fewer than 11 characters is rejected; longer input passes this check.
                if (edt_phone.getText().length() < 11) {
                    showToast(getString(R.string.input_correct_phone));
                    return;
                }
                // The toast appears before the request is sent, whatever its outcome.
                showToast("验证码已发送到您的手机");
                // Sends a fresh random UUID with its hyphens removed (32 hex characters) and the
                // current time in milliseconds along with the phone number.
                presenter.getCode(edt_phone.getText().toString(), UUID.randomUUID().toString().replaceAll("-", ""), System.currentTimeMillis());
                break;
            case R.id.iv_register:
                // Login runs without any length check. The loading stays up until onMessageShow
                // dismisses it or success finishes the screen.
                showLoading();
                // false selects phone login. The phone is in the second slot and the code in the
                // seventh, followed by device UDID, MAC and IMEI.
                presenter.login(false, edt_phone.getText().toString(), "", "", "", "", edt_code.getText().toString(), SystemUtil.getUDID(this), "", SystemUtil.getMacAddress(this), SystemUtil.getIMEI(this));
                break;
        }
    }

    @Override
    public void onCode() {
        tv_get_code.setEnabled(false);
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Example: the first tick runs at once and lowers 60 to 59, showing "59秒再获取". At
                // the sixtieth tick the count reaches 0, so the text resets, the button is
                // re-enabled and countdown returns to 60.
                if (countdown > 0) {
                    tv_get_code.setText(countdown + "秒再获取");
                } else {
                    tv_get_code.setText("获取验证码");
                    tv_get_code.setEnabled(true);
                    countdown = 60;
                }
            }
        };
        // Ticks once per second until the countdown reaches zero
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread, so it changes only the counter and sends view
                // updates through the handler.
                countdown--;
                handler.sendEmptyMessage(0x00);
                if (countdown == 0) {
                    // Cancels the Timer, so its thread ends with the countdown.
                    timer.cancel();
                }

            }
        };
        // A delay of 0 gives the first tick immediately, then one tick every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onRegisterSuccess(Object data) throws JSONException {
        String jsonStr = GsonUtil.GsonToString(data);
        JSONObject object = new JSONObject(jsonStr);
        Logutil.printD("register" + object.getBoolean("register"));
        UserUtil.saveUserMine(GsonUtil.GsonToBean(
                object.getString("data"), UserTokenVO.class
        ));
        ARouter.getInstance().build("/app/home")
                .withBoolean("register", object.getBoolean("register"))
                .navigation();
        finish();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {
        // Ends the loading that the register click started.
        dismissLoading();
        showToast(msg);
    }
}
