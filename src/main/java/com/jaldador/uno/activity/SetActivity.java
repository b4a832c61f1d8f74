package com.jaldador.uno.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import core.base.common.im.ImManager;
import core.base.common.util.LogoutHelper;
import core.base.common.util.ToastUtil;
import core.base.common.util.UserSession;

import com.alibaba.android.arouter.launcher.ARouter;

import com.jaldador.uno.dialog.CancellationDlg;
import com.jaldador.uno.mvp.cancellation.CancellationPresenter;
import com.jaldador.uno.mvp.cancellation.CancellationViews;
import com.jaldador.uno.mymodel.UserModel;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.selrono.app.ticking.R;
import com.lj.module_shop.dialog.ConnectDlg;

public class SetActivity extends BaseActivity implements CancellationViews {

    public CancellationPresenter presenter;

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


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        presenter = new CancellationPresenter(this) ;
        initView();
    }

    @OnClick({R.id.set2_tv, R.id.set3_tv, R.id.set4_tv,R.id.sigout_btn,R.id.callUs_tv,R.id.feedBack_tv})
    public void OnclickSet(View v) {
        switch (v.getId()) {
            case R.id.set2_tv:
                Bundle bundle = new Bundle();
                bundle.putInt("Type", 1);
                openActivity(AgreementActivity.class, bundle, false);
                break;
            case R.id.set3_tv:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("Type", 2);
                openActivity(AgreementActivity.class, bundle2, false);
                break;
            case R.id.set4_tv:
                CancellationDlg cancellationDlg = new CancellationDlg(this, new CancellationDlg.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                      presenter.cancellation();
                    }
                });
                cancellationDlg.show();
                break;
            case R.id.sigout_btn:
                //退出登录
                UserSession.saveLogin(new LoginResponse());
                ImManager.getInstance().logout();
                LogoutHelper.logout();
                ARouter.getInstance().build("/module_login_register/login").navigation();
                UserModel.getInstance().signOut();
                break;
            case R.id.callUs_tv:
                //联系我们
                ConnectDlg dialog = new ConnectDlg(this, UserSession.getConfig().getConfigVo().getComplaintTitle(),UserSession.getConfig().getConfigVo().getComplaintContent(), false, new ConnectDlg.OnCopyListener() {
                    @Override
                    public void onCopy(String text) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符串型ClipData
                        ClipData mClipData = ClipData.newPlainText("wechat", text);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        ToastUtil.show(getBaseContext(),"复制成功");
                    }
                });
                dialog.show();

                break;

            case R.id.feedBack_tv:
                //问题反馈
                startActivity(new Intent(getBaseContext(), FeedBackActivity.class));
                break;
        }
    }

    public final void initView() {
        initTitleBar(R.mipmap.ic_return_b, "设置", -1, "",R.color.colorTextB);
    }

    @Override
    public void onCancellation() {
        UserModel.getInstance().signOut();
        UserSession.saveLogin(new LoginResponse());
        ImManager.getInstance().logout();
        LogoutHelper.logout();
        ARouter.getInstance().build("/module_login_register/login").navigation();

        toast("注销成功");
    }
}
