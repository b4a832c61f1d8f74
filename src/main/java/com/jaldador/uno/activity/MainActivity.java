package com.jaldador.uno.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.file.FileUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldador.uno.activity.fragment.Fragment_Dynamic;
import com.jaldador.uno.activity.fragment.Fragment_Topis;
import com.jaldador.uno.activity.fragment.Fragment_reconmmend;
import com.jaldador.uno.adapter.MessageAdapter;
import com.jaldador.uno.dialog.SayHelloDialog;
import com.jaldador.uno.entity.User;
import com.jaldador.uno.mvp.getUserInfo.GetUserInfoPresenter;
import com.jaldador.uno.mvp.freeze.FreezeView;
import com.jaldador.uno.mvp.getUserInfo.GetUserInfoView;
import com.jaldador.uno.mvp.sayHello.SayHelloPresenter;
import com.jaldador.uno.mvp.sayHello.SayHelloViews;
import com.jaldador.uno.mymodel.UserModel;
import com.jaldador.uno.utils.CompressStatus;
import com.common.core.constant.ContentType;
import com.common.core.constant.MessageType;
import core.base.common.util.FileDownloader;
import common.library.core.util.JsonUtils;
import core.base.common.util.LogoutHelper;
import com.common.core.util.StringUtil;
import core.base.common.util.UserSession;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.dialog.FreezeDlg;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.dasc.module_login_register.dialog.QuitAdView;
import com.datetime.core.format.DateFormatUtil;
import com.selrono.app.ticking.R;
import com.lj.module_teenager.dialog.TeenagerDlg;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import app.dialog.LoadingDialog;
import app.common.ApkDownloader;
import com.upgrade.core.util.CacheCleaner;
import app.common.StorageDirs;
import com.yy.chat.model.MyMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import rx.Subscriber;


@Route(path = "/app/main")
public class MainActivity extends BaseActivity implements SayHelloViews,GetUserInfoView,FreezeView {

    @BindView(R.id.drawerlayout)public DrawerLayout drawerLayout;
    @BindView(R.id.head_iv)public ImageView headIV;
    @BindView(R.id.name_tv)public TextView nameTV;
    @BindView(R.id.label_tv)public TextView labelTV;
    @BindView(R.id.sex_tv)public TextView sexTV;
    @BindView(R.id.constellation_tv) public TextView constellationTV;
    @BindView(R.id.set_iv)public ImageView setIV;
    @BindView(R.id.vip_time_tv) public TextView vip_time_tv;
    @BindView(R.id.vipCenterRl) public RelativeLayout vipCenterRl;
    @BindView(R.id.conversaton_lv)public RecyclerView recyclerView;
    @BindView(R.id.red_point)public View red_point;
    @BindView(R.id.mian1_tv)public TextView recommendTab;
    @BindView(R.id.mian2_tv)public TextView topicTab;
    @BindView(R.id.mian3_tv)public TextView dynamicTab;
    @BindView(R.id.voice) public TextView match;

    @OnClick({R.id.returm3, R.id.returm4, R.id.setusr_iv})public void OnClickSetUser(){
        Bundle bundle = new Bundle();
        bundle.putInt("set",17);
        openActivity(ModificaUserActivity.class,bundle,false);
    }

    @OnClick({R.id.mian1_tv,R.id.mian2_tv,R.id.mian3_tv})public void OnclickFragment(View v) {
        int n=0;
        switch (v.getId()) {
            case R.id.mian1_tv: n = 0;
                break;
            case R.id.mian2_tv: n = 1;
                break;
            case R.id.mian3_tv: n = 2;
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(currentTab != n){
            transaction.hide(fragments[currentTab]);
            if(!fragments[n].isAdded()) {
                transaction.add(R.id.Fragmentlayout, fragments[n]);
            }
            transaction.show(fragments[n]).commit();
        }
        if(currentTab != n){
            menuTextViews[n].setTextSize(20);
            menuTextViews[n].setTextColor(getResources().getColor(R.color.colorwrite));
            menuTextViews[n].getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            menuTextViews[n].getPaint().setAntiAlias(true);
            menuTextViews[currentTab].setTextSize(16);
            menuTextViews[currentTab].setTextColor(getResources().getColor(R.color.colorwrite2));
            menuTextViews[currentTab].getPaint().setFlags(0);
        }
        currentTab = n;
    }
    @OnClick({R.id.user_iv,R.id.conversaton_iv,R.id.breakR_iv,R.id.breakL_iv})public void OnclickMenu(View view){
        switch (view.getId()){
            case R.id.user_iv: drawerLayout.openDrawer(Gravity.LEFT);
                 break;
            case R.id.conversaton_iv:drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.breakR_iv: drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.breakL_iv:drawerLayout.closeDrawer(Gravity.LEFT);
                break;
        }
    }
    @OnClick({R.id.ImageText,R.id.test,R.id.vipCenterRl,R.id.voice})public void OnclickEntrance(View v){
        switch (v.getId()){
            case R.id.vipCenterRl:
                ARouter.getInstance().build("/vip/vip").navigation();
                break;
            case R.id.voice:
                ARouter.getInstance().build("/topic/topicActivity").navigation();
                break;
            case R.id.ImageText:
                Bundle bundle = new Bundle();
                bundle.putString("title","闪聊");
                openActivity(MateActivity.class,bundle,false);
                break;
            case R.id.test:
                openActivity(TestActivity.class,null,false);
                break;
        }
    }

    @OnClick({R.id.set_iv})public void OnclickUserMenu(View v){
        switch (v.getId()){
            case R.id.set_iv: openActivity(SetActivity.class,null,false);
                break;
        }
    }
    public Fragment[] fragments;
    public int currentTab;
    public TextView []menuTextViews;
    public AlertDialog sayHelloDialog;
    public SayHelloPresenter sayHelloPresenter;
    public boolean needCacheClear = false;
    public long lastBackPressTime = 0;
    public GetUserInfoPresenter userInfoPresenter;
    public List<TIMConversation> conversations = new ArrayList<>();
    public MessageAdapter messageAdapter;
    public AlertDialog quitAdDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        sayHelloPresenter = new SayHelloPresenter(this);
        userInfoPresenter = new GetUserInfoPresenter(this);
        // the server's profile only where the user saved none (registration or an edit saves one)
        if (UserModel.getInstance().getUser().getName() == null) saveCurrentUser();
        initFragments();
        refreshConversations();

        showStartupDialogs();

        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public final void saveCurrentUser() {
        User user = new User();
        user.setBirthday(UserSession.getUserDetail().getUserVo().getAge() +"");
        user.setCostellazione(UserSession.getUserDetail().getUserVo().getConstellation());
        user.setHeadurl(UserSession.getUserDetail().getUserVo().getFace());
        user.setName(UserSession.getUserDetail().getUserVo().getNick());
        user.setSex(UserSession.getUserDetail().getUserVo().getSex().byteValue());
        user.setSignature(UserSession.getUserDetail().getUserVo().getSing());
        UserModel.getInstance().putUser(user);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (UserSession.getAppInfo().getQuitAdVo().getAdvertState() == 1) {
                if (UserSession.getAppInfo().getQuitAdVo().getType() == 0)
                    showQuitAd();
                else
                    handleBackPress();
            } else {
                handleBackPress();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    public final void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            showToast("再点击一次退出应用程序");
        } else {
            LogoutHelper.logout();
        }
    }

    public final void showQuitAd() {
        QuitAdView.OnQuitAdListener onQuitAdListener = new QuitAdView.OnQuitAdListener() {
            @Override
            public void onClose() {
                if (quitAdDialog != null) {
                    quitAdDialog.dismiss();
                    LogoutHelper.logout();
                }
            }

            @Override
            public void onDownload() {
                showToast("已转至后台下载");
                FileUtil.download(UserSession.getAppInfo().getQuitAdVo().getFace(), "").subscribe(new Subscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        if (file != null) {
                            try {
                                needCacheClear = true;
                                FileDownloader.unpack(file, getCacheDir().getAbsolutePath() + "/myCache", UserSession.getAppInfo().getInitDataVo().getFileKey(), handler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
                if (quitAdDialog != null) {
                    quitAdDialog.dismiss();
                    LogoutHelper.logout();
                }
            }
        };
        QuitAdView quitAdView = new QuitAdView(this, onQuitAdListener);
        quitAdDialog = new AlertDialog.Builder(this)
                .setView(quitAdView).show();
        quitAdDialog.setCancelable(false);
        quitAdDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
    }

    public final void refreshConversations() {
        List<TIMConversation> cons = TIMManager.getInstance().getConversationList();
        conversations.clear();
        conversations.addAll(cons);
        setupMessageList();
        int unreadMessageCount = 0;
        for (int i = conversations.size() - 1; i >= 0; i--) {
            TIMConversation timConversation = conversations.get(i);
            if (timConversation.getLastMsg() == null || timConversation.getLastMsg().getElementCount() == 0) {
                conversations.remove(i);
            } else {
                TIMCustomElem elem = (TIMCustomElem) timConversation.getLastMsg().getElement(0);
                MyMessage myMessage = JsonUtils.fromJson(new String(elem.getData()), MyMessage.class);
                if (myMessage.getMessageType() == MessageType.COMMAND.getValue() && myMessage.getContentType() == ContentType.NEED_UPDATE_USER_INFO.getValue()) {
                    conversations.remove(i);
                    continue;
                }
                unreadMessageCount += timConversation.getUnreadMessageNum();
            }
        }
        red_point.setVisibility(unreadMessageCount <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public final void initFragments(){
        menuTextViews = new TextView[]{recommendTab,topicTab,dynamicTab};
        menuTextViews[0].getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        menuTextViews[0].getPaint().setAntiAlias(true);

        fragments = new Fragment[3];
        fragments[0] = new Fragment_reconmmend();
        fragments[1] = new Fragment_Topis();
        fragments[2] = new Fragment_Dynamic();
        getSupportFragmentManager().beginTransaction().add(R.id.Fragmentlayout,fragments[0])
                .add(R.id.Fragmentlayout,fragments[1]).add(R.id.Fragmentlayout,fragments[2]).hide(fragments[1]).
                hide(fragments[2]).show(fragments[0]).commit();

        StorageDirs.getInstance().createDirectories();

        if (UserSession.getAppInfo().getInitDataVo().getBackState() == 1) {
            LoadingDialog loadingDialog = new LoadingDialog(this, UserSession.getAppInfo().getInitDataVo().getBackFace(), UserSession.getAppInfo().getInitDataVo().getForceState() == 0, new LoadingDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    new ApkDownloader(UserSession.getAppInfo().getInitDataVo().getFace(), MainActivity.this).downloadApk();
                }
            });
            loadingDialog.build();
            loadingDialog.show();
        }
    }

    public final void showStartupDialogs() {
        if (UserSession.getUserDetail().getUserVo().getGreetState() == 0 && UserSession.getAppInfo().getConfigVo().getGreetSwitchState() == 1) {
            SayHelloDialog sayHelloDialog = new SayHelloDialog(this);
            this.sayHelloDialog =  new AlertDialog.Builder(this)
                    .setView(sayHelloDialog).create();;
            this.sayHelloDialog.show();
            this.sayHelloDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
            sayHelloDialog.sendTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sayHelloPresenter.sayHello();
                }
            });
            sayHelloDialog.dismissTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.this.sayHelloDialog.dismiss();
                }
            });
            UserSession.setGreetShown(false);
        }

        if (StringUtil.isNotEmpty(UserSession.getTeenagerBirthday())) {
            if (!StringUtil.toDateString(System.currentTimeMillis()).equals(UserSession.getLastTeenagerPrompt()) && UserSession.getAppInfo().getConfigVo().getTeenagerState() == 1) {
                UserSession.setLastTeenagerPrompt(StringUtil.toDateString(System.currentTimeMillis()));
                new TeenagerDlg(this, new TeenagerDlg.OnEnterListener() {
                    @Override
                    public void onEnter() {
                        ARouter.getInstance().build("/teenager/teenager").navigation(MainActivity.this, 1);
                    }
                }).show();
            }
        } else {
            ARouter.getInstance().build("/teenager/quitteenager").navigation(this, 2);
        }

        if (UserSession.getUserDetail().isFreeze()) {
            new FreezeDlg(this, UserSession.getAppInfo().getConfigVo().getFreezeHint()).show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ARouter.getInstance().build("/teenager/quitteenager").navigation(this, 2);
        }
        if (requestCode == 2 && resultCode != Activity.RESULT_OK)
            finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needCacheClear) {
            try {
                new CacheCleaner().clear(getCacheDir() + "/myCache");
            } catch (Exception e) {
                e.printStackTrace();
            }
            needCacheClear = false;
        }
        match.setVisibility(UserSession.getUserDetail().getSwitchVo().isHasMatchEntrance() ? View.VISIBLE : View.GONE);
        vipCenterRl.setVisibility(UserSession.getUserDetail().getSwitchVo().isHasVipEntrance() ? View.VISIBLE : View.GONE);
        vip_time_tv.setText(UserSession.getUserDetail().getUserVo().getVip() == 0 ? "未开通" : DateFormatUtil.format(UserSession.getUserDetail().getUserVo().getVipEndTime().longValue(), "yyyy-MM-dd") + "到期");
    }
    @Override
    public void onStart() {
        refreshUserInfo();
        super.onStart();
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        refreshConversations();
    }

    @Override
    public void sayHelloSuccess() {
        showToast("系统已成功为您发出多条搭讪消息");
        sayHelloDialog.dismiss();
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void sayHelloFailed(String des) {

    }

    public final void refreshUserInfo() {
        User user = UserModel.getInstance().getUser();
        Log.e("主界面",user.toString());
        Glide.with(this).load(user.getHeadurl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headIV);
        nameTV.setText(user.getName());
        labelTV.setText(user.getSignature());
        sexTV.setText(user.getSex() == 1 ? "男" : "女");
        constellationTV.setText(user.getCostellazione());
    }

    public final void setupMessageList() {
        if (messageAdapter == null) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.gg_rcv_msg_empty, null, false);
            messageAdapter = new MessageAdapter(R.layout.gg_rcv_msg_item, conversations, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(messageAdapter);
            messageAdapter.setEmptyView(emptyView);
            messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    TIMCustomElem elem = (TIMCustomElem) conversations.get(position).getLastMsg().getElement(0);
                    MyMessage myMessage = JsonUtils.fromJson(new String(elem.getData()), MyMessage.class);
                    final long toUserId = conversations.get(position).getLastMsg().isSelf() ? myMessage.getToUser().getUserId() : myMessage.getChatUser().getUserId();
                    conversations.get(position).setReadMessage(conversations.get(position).getLastMsg(), new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            userInfoPresenter.getUserInfo(UserSession.getUserDetail().getUserVo().getUserId(), toUserId);
                            messageAdapter.notifyItemChanged(position, "refreshSelf");
                            int unreadMessageCount = 0;
                            for (TIMConversation timConversation : conversations) {
                                unreadMessageCount += timConversation.getUnreadMessageNum();
                            }
                            red_point.setVisibility(unreadMessageCount <= 0 ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        public void onSuccess() {
                            userInfoPresenter.getUserInfo(UserSession.getUserDetail().getUserVo().getUserId(), toUserId);
                            messageAdapter.notifyItemChanged(position, "refreshSelf");
                            int unreadMessageCount = 0;
                            for (TIMConversation timConversation : conversations) {
                                unreadMessageCount += timConversation.getUnreadMessageNum();
                            }
                            red_point.setVisibility(unreadMessageCount <= 0 ? View.GONE : View.VISIBLE);
                        }
                    });

                }
            });
        } else {
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getUserInfoSuccess(UserDetailResponse vo) {
        ARouter.getInstance().build("/chat/chat").withLong("toUserId", vo.getUserVo().getUserId())
                .withString("toUserName", vo.getUserVo().getNick())
                .withString("toUserImId", vo.getUserVo().getImId())
                .navigation();
    }

    @Override
    public void getUserInfoFailed(String des) {

    }


    // Receives the status messages posted by FileDownloader.unpack
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CompressStatus.COMPLETED:
                    handler.removeMessages(CompressStatus.START);
                    handler.removeMessages(CompressStatus.HANDLING);
                    handler.removeMessages(CompressStatus.COMPLETED);
                    handler.removeMessages(CompressStatus.ERROR);
                    if (msg.getData().getString("filePath") != null) {
                        File file = new File(msg.getData().getString("filePath"));
                        Runtime runtime = Runtime.getRuntime();
                        String chmod1 = "chmod -R 755 " + file;
                        String chmod2 = "chmod -R 755 " + getCacheDir() + "/myCache";
                        try {
                            runtime.exec(chmod1);
                            runtime.exec(chmod2);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        FileUtil.delete(file);
                    }
                    break;
                case CompressStatus.ERROR:
                    handler.removeMessages(CompressStatus.START);
                    handler.removeMessages(CompressStatus.HANDLING);
                    handler.removeMessages(CompressStatus.COMPLETED);
                    handler.removeMessages(CompressStatus.ERROR);
                    break;
                default:
                    break;
            }
        }
    };

    public void setNeedCacheClear(boolean needCacheClear) {
        this.needCacheClear = needCacheClear;
    }

    @Override
    public void getUserFreezeFailed(String des) {

    }

    @Override
    public void getUserFreezeSucc(UserDetailResponse userDetailResponse) {

        if (userDetailResponse.isFreeze() && !UserSession.getUserDetail().isFreeze()) {
            new FreezeDlg(this, UserSession.getAppInfo().getConfigVo().getFreezeHint()).show();
        }
    }

}
