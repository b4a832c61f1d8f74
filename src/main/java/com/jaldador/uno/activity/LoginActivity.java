/*
 * Shows the login screen and makes the user agree to the terms before going on, opening a consent
 * dialog as soon as the screen is created. Agreeing in that dialog ticks the checkbox, and the
 * checkbox state is what gates the next step. A single click handler serves three views: the next
 * button goes on only when the box is ticked and otherwise shows the dialog again, while the other
 * two open the agreement screen with a Type extra.
 */
package com.jaldador.uno.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.appcompat.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.dialog.SplashDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;

/**
 * 登录界面
 */
@Route(path = "/module_login_register/login")
public class LoginActivity extends BaseActivity {


    @BindView(R.id.checkbox)
    public CheckBox checkBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selrono.app.ticking.R.layout.app_activity_login);
        // Binding must follow setContentView so the views exist; it fills checkBox, which the
        // dialog callback and the click handler both use.
        ButterKnife.bind(this);

        /*
         * Description  初始化协议提示框
         */
        final SplashDialog splashDialog = new SplashDialog(this, new SplashDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                checkBox.setChecked(true);
            }

            @Override
            public void cancel() {

            }
        });
        splashDialog.build();
        splashDialog.show();
        // Lets the layout draw under the status bar, which the next flag turns translucent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //使状态栏透明
    }

    /**
     * description  点击事件合集
     *
     * @param view
     */
    @OnClick({com.selrono.app.ticking.R.id.tv_next, com.selrono.app.ticking.R.id.tv_agreement, com.selrono.app.ticking.R.id.tv_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.selrono.app.ticking.R.id.tv_next://开始使用
                // Unticked means no consent yet, so the dialog is shown again and the early return
                // blocks navigation until the user agrees.
                if (!checkBox.isChecked()) {
                    final SplashDialog splashDialog = new SplashDialog(this, new SplashDialog.PrivacyListener() {
                        @Override
                        public void onAgree() {
                            checkBox.setChecked(true);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    splashDialog.build();
                    splashDialog.show();
                    return;
                }
                // Reached only with the box ticked, so the next screen opens only after consent.
                Bundle bundle = new Bundle();
                bundle.putInt("set", 16);
                openActivity(ModificaUserActivity.class, bundle, true);
                break;
            case com.selrono.app.ticking.R.id.tv_agreement://服务条款
                Bundle bundlea = new Bundle();
                // Type picks the document shown: 1 for the privacy policy, any other the terms.
                bundlea.putInt("Type", 2);
                openActivity(AgreementActivity.class, bundlea, false);
                break;
            case com.selrono.app.ticking.R.id.tv_privacy://隐私协议
                Bundle bundlea1 = new Bundle();
                bundlea1.putInt("Type", 1);
                openActivity(AgreementActivity.class, bundlea1, false);
                break;
        }
    }

}
