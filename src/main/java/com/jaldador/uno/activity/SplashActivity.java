package com.jaldador.uno.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import base.common.file.FileUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import core.base.common.config.HostConfig;
import core.base.common.im.ImManager;
import core.base.common.util.FileDownloader;
import core.base.common.util.ToastUtil;
import core.base.common.util.UserSession;
import core.base.account.login.presenter.LoginCallback;
import core.base.account.login.presenter.LoginPresenter;

import com.jaldador.uno.mvp.config.ConfigPresenter;
import com.jaldador.uno.mvp.config.ConfigView;
import com.jaldador.uno.network.NetWork;
import com.jaldador.uno.utils.CompressStatus;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.ConfigResponse;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.selrono.app.ticking.R;

import java.io.File;
import java.io.IOException;

import rx.Subscriber;

public class SplashActivity extends BaseActivity implements ConfigView, LoginCallback {
    @BindView(R.id.app_start_ad_skip)
    public TextView appStartAdSkip;
    @BindView(R.id.app_start_ad_iv)
    public ImageView appStartAdIv;
    public long countdown = 0;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
                appStartAdSkip.setText(countdown + "s");
                mainHandler.postDelayed(countdownTask, 1000L);
            } else {
                routeToNextPage();
            }
        }
    };
    public ConfigPresenter configPresenter;
    public LoginPresenter loginPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        configPresenter = new ConfigPresenter(this);
        loginPresenter = new LoginPresenter(this);
        prepareSplash();

    }

    /**
     * 地址为空时先获取地址，再请求配置
     */
    public final void prepareSplash() {
        if (HostConfig.host.equals("")) {
            resolveHost(HostConfig.lookupKey, HostConfig.lookupExtra, new ResultCallback() {
                @Override
                public void onSuccess() {
                    requestConfigData();
                }

                @Override
                public void fail() {
                    getDataFailed("获取地址失败");
                }
            });
        } else {
            requestConfigData();
        }
    }

    public final void requestConfigData() {
        //请求网络配置数据
        configPresenter.getConfigData();
    }

    @Override
    public void getDataSuccess(ConfigResponse res) {
        //数据获取成功，存储本地，进入下一个界面
        UserSession.saveConfig(res);
        //初始化IM
        ImManager.getInstance().init((int) res.getTxImVo().getSdkappid());
        final LoginResponse loginResponse = UserSession.getLogin();
        if (res.getStartUpAdVo().getAdvertState() == 0) {
            //0为关闭
            if (loginResponse.getUserVo() != null) {
                loginPresenter.login(loginResponse.getUserVo().getUserId());
            } else {
                ARouter.getInstance().build("/module_login_register/login").navigation(this);
                finish();
            }
        } else {
            if (res.getStartUpAdVo().getType() == 0) {
                showStartupAd();
            } else {
                if (loginResponse.getUserVo() != null) {
                    loginPresenter.login(loginResponse.getUserVo().getUserId());
                } else {
                    ARouter.getInstance().build("/module_login_register/login").navigation(this);
                    finish();
                }
            }
        }
    }

    @Override
    public void getDataFailed(String errMsg) {
        //数据获取失败，最多重试6次
        retryCount++;
        if (retryCount > 6) {
            showToast(errMsg);
            return;
        } else {
            HostConfig.host = "";
            HostConfig.forceReload = true;
            NetWork.destroyRetrofit();
            prepareSplash();
        }
    }

    public final void routeToNextPage() {
        UserVo userVo = UserSession.getLogin().getUserVo();
        if (userVo == null) {
            //跳转到登陆页
            ARouter.getInstance().build("/module_login_register/login").navigation(this);
            finish();
        } else {
            loginPresenter.login(UserSession.getLogin().getUserVo().getUserId());
        }
    }

    /**
     * 启动屏广告的显示
     */
    public final void showStartupAd() {


        Glide.with(this).load(UserSession.getConfig().getStartUpAdVo().getBackFace()).into(appStartAdIv);
        appStartAdSkip.setVisibility(View.VISIBLE);
        countdown = UserSession.getConfig().getStartUpAdVo().getCountdown();
        appStartAdSkip.setText(countdown + "s");
        mainHandler.postDelayed(countdownTask, 1000L);

        //设置点击事件
        appStartAdSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routeToNextPage();
                mainHandler.removeCallbacks(countdownTask);
            }
        });
        appStartAdIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //后台下载广告文件
                FileUtil.download(UserSession.getConfig().getStartUpAdVo().getFace(), "").subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(File file) {
                        if (file != null) {
                            //下载完成后处理文件
                            try {
                                FileDownloader.unpack(file, getCacheDir().getAbsolutePath() + "/myCache", UserSession.getConfig().getInitDataVo().getFileKey(), downloadHandler);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onStart() {

                    }
                });
                ToastUtil.show(SplashActivity.this, "已跳转到后台下载");
                routeToNextPage();
                mainHandler.removeCallbacks(countdownTask);
            }
        });
    }

    @Override
    protected void onDestroy() {
        //离开时停止倒计时
        mainHandler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess(LoginResponse res) {
        //登陆成功，设置用户信息
        //保存上次的用户信息

        UserVo userVo = null;
        if (UserSession.getLogin() != null) {
            userVo = UserSession.getLogin().getUserVo();
        }
        UserSession.saveLogin(res);

        if (res.getUserVo() != null) {
            if (res.getUserVo().getUserMode() == 1) {
                //设置上次登录的用户信息
                UserSession.getLogin().setUserVo(userVo);
                //设置UserData为上一次登录的数据
                UserSession.saveLogin(res);
            }
        }

        ImManager.getInstance().login(res.getUserTokenVo().getImId(), res.getUserTokenVo().getImSign());
        ARouter.getInstance().build("/app/main").navigation(this);
        finish();
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }


    @SuppressLint("HandlerLeak")
    public Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String filePath = "";
            switch (msg.what) {
                case CompressStatus.COMPLETED:
                    downloadHandler.removeMessages(CompressStatus.START);
                    downloadHandler.removeMessages(CompressStatus.HANDLING);
                    downloadHandler.removeMessages(CompressStatus.COMPLETED);
                    downloadHandler.removeMessages(CompressStatus.ERROR);
                    filePath = msg.getData().getString("filePath");
                    //文件获取成功，设置权限
                    if (filePath != null) {
                        //设置文件夹可读（其他应用只读）
                        File downLoad = new File(filePath);
                        Runtime runtime = Runtime.getRuntime();//获取Runtime实例
                        String[] command = {"chmod", "-R", "u=rwX,go=rX", downLoad.getPath()};
                        String[] command2 = {"chmod", "-R", "u=rwX,go=rX", getCacheDir() + "/myCache"};
                        try {
                            runtime.exec(command);
                            runtime.exec(command2);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        FileUtil.openFile(downLoad);
                    }

                    break;
                case CompressStatus.ERROR:
                    downloadHandler.removeMessages(CompressStatus.START);
                    downloadHandler.removeMessages(CompressStatus.HANDLING);
                    downloadHandler.removeMessages(CompressStatus.COMPLETED);
                    downloadHandler.removeMessages(CompressStatus.ERROR);
                    break;
            }
        }
    };

}
