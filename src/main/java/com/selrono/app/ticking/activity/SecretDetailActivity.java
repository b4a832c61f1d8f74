/*
 * Shows one secret, fetched by id, as text, an image or a video, along with its unlock price,
 * unlock count, income and pause state. It also lets the user pause or resume unlocking and share
 * the secret to WeChat. onCreate binds views, injects secretId through the router, then asks
 * SecretPresenter for data; the reply arrives in getSecretData, which picks the visible panel and
 * keeps the resource for later clicks. Sharing goes from a share-dialog button to a SharePresenter
 * request, then getShareDataSuccess, then a background WeChat send. An RxBus "shareSuccess" event
 * closes the dialog and the screen.
 */
package com.selrono.app.ticking.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.rxbus.RxBus;
import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.baselibrary.utils.ScreenUtil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.dialog.HowToPlayDialog;
import com.selrono.app.ticking.dialog.PhotoDialog;
import com.selrono.app.ticking.dialog.ShareDialog;
import com.selrono.app.ticking.model.SecretVo;
import com.selrono.app.ticking.model.ShareResponse;
import com.selrono.app.ticking.model.ShareVo;
import com.selrono.app.ticking.mvp.secret.SecretPresenter;
import com.selrono.app.ticking.mvp.secret.SecretView;
import com.selrono.app.ticking.mvp.share.SharePresenter;
import com.selrono.app.ticking.mvp.share.ShareView;
import com.selrono.app.ticking.view.JZVideoPlayer;
import com.selrono.app.ticking.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ErrorLogger;
import com.bumptech.glide.Glide;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/secretDetail")
public class SecretDetailActivity extends BaseActivity implements View.OnClickListener, SecretView, ShareView {

    /**
     * Filled by the router injection in onCreate and sent with every presenter request (load,
     * pause toggle, share), so it must be set before initData runs.
     */
    @Autowired(name = "secretId")
    public long secretId;

    private SecretPresenter secretPresenter;

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.help)
    RelativeLayout help;
    @BindView(R.id.photo_view)
    ImageView photo_view;
    @BindView(R.id.jz_video)
    JZVideoPlayer jz_video;
    @BindView(R.id.jz_video_ll)
    LinearLayout jz_video_ll;
    @BindView(R.id.video_view)
    RelativeLayout video_view;
    @BindView(R.id.text_all)
    RelativeLayout text_all;
    @BindView(R.id.video_image)
    ImageView video_image;

    @BindView(R.id.content_tv)
    TextView content_tv;

    /**
     * Null until getSecretData succeeds; the photo and video clicks do nothing while it is null.
     */
    private String resource;
    private String imageUrl;

    /**
     * Built only for image secrets (type 2), the only case where photo_view is visible and
     * clickable.
     */
    private AlertDialog photoDialog;

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.to_withdraw)
    TextView to_withdraw;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.stop_or_start)
    TextView stop_or_start;

    @BindView(R.id.envelope_content)
    CardView envelope_content;
    /**
     * Pause state from the server: 0 gets the pause label and any other value gets the resume
     * label.
     */
    private int suspendState;

    private SharePresenter sharePresenter;
    private AlertDialog shareDialog;
    /**
     * A single worker runs share tasks one at a time, in submission order, off the main thread.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private String shareTargetUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImageUrl;
    /**
     * App-side scene codes sent to SharePresenter; getShareDataSuccess maps 1 to a WeChat chat and
     * 2 to Moments.
     */
    private int wechatGroupScene = 1;
    private int wechatMomentScene = 2;
    /**
     * Set just before each share-info request so the later reply knows which scene to target; it
     * is 0 until a share button is clicked, and a reply then sends nothing.
     */
    private int shareScene;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_detail);
        ButterKnife.bind(this);
        setStatusBarColor(0xFF1F203D);
        // Injection must come before initData, which sends secretId to the presenter; otherwise
        // the request would carry 0.
        ARouter.getInstance().inject(this);
        initData();
        // Built up front because both the share click and the RxBus callback call the dialog
        // without a null check.
        if (shareDialog == null) {
            createShareDialog();
        }
        // Events on the "shareD" tag must be Strings for the cast; "shareSuccess" closes the share
        // dialog and this screen. onDestroy removes the subscription.
        RxBus.getDefault().subscribe(this, "shareD", new RxBus.Callback() {
            @Override
            public void onEvent(Object event) {
                String title = (String) event;
                handleShare(title);

            }

            private void handleShare(String event) {
                if (event.equals("shareSuccess")) {
                    shareDialog.dismiss();
                    finish();
                }
            }
        });
    }

    private void initData() {
        secretPresenter = new SecretPresenter(this);
        sharePresenter = new SharePresenter(this);

        // The reply arrives through getSecretData or getDataFailed.
        secretPresenter.getSecretData(secretId);
        jz_video.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a fullscreen player active, Back only leaves fullscreen; otherwise it hides
                // the inline video overlay and pauses playback.
                if (Jzvd.CONTAINER_LIST.size() != 0 && Jzvd.CURRENT_JZVD != null) {//退出全屏
                    Jzvd.backPress();
                } else {
                    jz_video_ll.setVisibility(View.GONE);
                    JzvdStd.goOnPlayOnPause();
                }
            }
        });

    }


    @OnClick({R.id.back, R.id.help, R.id.photo_view, R.id.video_view, R.id.to_withdraw, R.id.share, R.id.stop_or_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.help:
                HowToPlayDialog howToPlayDialog = new HowToPlayDialog(this);
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setView(howToPlayDialog).create();
                alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
                howToPlayDialog.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                howToPlayDialog.dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
            case R.id.photo_view:
                // resource is null until data loads, so photo and video clicks before then are
                // ignored.
                if (resource != null) {
                    photoDialog.show();
                }
                break;
            case R.id.video_view:
                if (resource != null) {
                    jz_video_ll.setVisibility(View.VISIBLE);
                    jz_video.startVideo();
                }
                break;
            case R.id.to_withdraw:
                ARouter.getInstance().build("/app/withdraw").navigation();
                break;
            case R.id.share:
                shareDialog.show();
                break;
            case R.id.stop_or_start:
                // Requests the opposite state: 0 asks for 1 and anything else asks for 0. The
                // local state flips only in changeSuspendStateSuccess.
                secretPresenter.stopSuspend(secretId, suspendState == 0 ? 1 : 0);
                break;

        }
    }

    @Override
    public void getSecretData(SecretVo secretVo) {
        // A null result leaves the screen as laid out, with resource still null.
        if (secretVo == null) {
            return;
        }
        //类型
        //1：文字类型，2：图片类型，3：视频类型
        if (secretVo.getResourceType() == 1) {//文字
            photo_view.setVisibility(View.GONE);
            video_view.setVisibility(View.GONE);
            text_all.setVisibility(View.VISIBLE);
            content_tv.setText(secretVo.getResource());
        } else if (secretVo.getResourceType() == 2) {//图片
            photo_view.setVisibility(View.VISIBLE);
            video_view.setVisibility(View.GONE);
            text_all.setVisibility(View.GONE);
            Glide.with(this).load(secretVo.getResource()).into(photo_view);
            PhotoDialog photoLayout = new PhotoDialog(this, secretVo.getResource());
            photoDialog = new AlertDialog.Builder(this, R.style.Dialog_Fullscreen).setView(photoLayout).create();
            photoLayout.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoDialog.dismiss();
                }
            });
        } else if (secretVo.getResourceType() == 3) {//视频
            photo_view.setVisibility(View.GONE);
            video_view.setVisibility(View.VISIBLE);
            text_all.setVisibility(View.GONE);
            // video_image only shows the cover as a tap target; the player stays hidden in
            // jz_video_ll until video_view is clicked.
            Glide.with(this).load(secretVo.getImageUrl()).into(video_image);
            jz_video.setUp(secretVo.getResource(), "");//设置地址
            Glide.with(this).load(secretVo.getImageUrl()).into(jz_video.thumbImageView);//设置封面图
        }

        // Stored for every type, text included. Any other resourceType leaves the panels untouched
        // but still fills the stats.
        resource = secretVo.getResource();
        imageUrl = secretVo.getImageUrl();

        // The (int) cast drops any fractional part, so a price of 9.9 would show as 9.
        money.setText("解锁单次所需金额：" + (int) secretVo.getMoney() + "元");
        number.setText("已有" + secretVo.getNumber() + "人解锁");

        // Rounded half-up to two places for display, so an income of 3 shows as 3.00.
        BigDecimal bigDecimal = new BigDecimal(secretVo.getIncome());
        income.setText("共收益：" + bigDecimal.setScale(2, RoundingMode.HALF_UP) + "元");

        // The withdraw link appears only when income is positive.
        to_withdraw.setVisibility(secretVo.getIncome() > 0 ? View.VISIBLE : View.GONE);
        suspendState = secretVo.getSuspendState();
        stop_or_start.setText(secretVo.getSuspendState() == 0 ? "暂停解锁" : "恢复解锁");
    }


    private void dismissShareDialog() {
        shareDialog.dismiss();
    }

    //分享dialog
    private void createShareDialog() {
        ShareDialog shareLayout = new ShareDialog(this);
        shareDialog = new AlertDialog.Builder(this).setView(shareLayout).create();
        // The dialog is anchored at the bottom, with decor padding removed and width set to match
        // the parent, so it spans the screen edge to edge.
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        Window window = shareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        window.setAttributes(lp);
        shareDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
        // Both buttons route to this activity's onClick, which switches on their ids.
        shareLayout.wechat_group.setOnClickListener(this);
        shareLayout.wechat_moment.setOnClickListener(this);
    }

    @Override
    public void changeSuspendStateSuccess() {
        // Runs after the server confirms. 1 becomes 0 and any other value becomes 1, and the label
        // is refreshed without refetching.
        if (suspendState == 1) {
            suspendState = 0;
        } else {
            suspendState = 1;
        }
        stop_or_start.setText(suspendState == 0 ? "暂停解锁" : "恢复解锁");
    }

    @Override
    public void getDataFailed(String error) {
        showToast(error);
    }

    @Override
    public void onMessageShow(String msg) {
        showToast(msg);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the video overlay is visible, Back hides it, pauses playback and consumes the key;
        // otherwise normal back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果全屏了
           if (jz_video_ll.getVisibility()==View.VISIBLE) {
                jz_video_ll.setVisibility(View.GONE);
                JzvdStd.goOnPlayOnPause();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loading indicator, then resumes the playback that onPause paused.
        dismissLoading();
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases players, stops RxBus delivery to this activity and shuts down the executor;
        // shutdown still lets an already submitted share task finish.
        Jzvd.releaseAllVideos();
        RxBus.getDefault().unregister(this);
        executor.shutdown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat_group:
                // Closes the sheet, records the scene for the async reply, then requests share
                // info.
                dismissShareDialog();
                shareScene = wechatGroupScene;
                sharePresenter.shareInfo(secretId, wechatGroupScene);
                break;
            case R.id.wechat_moment:
                dismissShareDialog();
                shareScene = wechatMomentScene;
                sharePresenter.shareInfo(secretId, wechatMomentScene);
                break;


        }

    }

    @Override
    public void getShareDataSuccess(ShareResponse shareResponse) {
        // A null response only clears the loading indicator; no share is attempted.
        if (shareResponse == null) {
            dismissLoading();
            return;
        }
        // The fields are stored on the activity for the background task to read. shareScene picks
        // the WeChat scene, and if it matches neither code nothing is sent.
        ShareVo shareVo = shareResponse.getData();
        shareTitle = shareVo.getTitle();
        shareContent = shareVo.getContent();
        shareTargetUrl = shareVo.getTargetUrl();
        shareImageUrl = shareVo.getImageUrl();
        if (shareScene == wechatGroupScene) {
            // Runs on the executor because shareWebpage blocks while Glide fetches the thumbnail.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    shareWebpage(SendMessageToWX.Req.WXSceneSession);
                }
            });
        } else if (shareScene == wechatMomentScene) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    shareWebpage(SendMessageToWX.Req.WXSceneTimeline);
                }
            });

        }
    }

    private void shareWebpage(int scene) {
        try {
            // A new API instance is created and registered for each share.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareTargetUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareTitle;
            msg.description = shareContent;
            // Blocks until Glide loads the image at screen size, then scales it to a 150 by 150
            // thumbnail with filtering; a load failure throws into the catch below.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(Glide.with(this).asBitmap().load(shareImageUrl).submit(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this)).get(), 150, 150, true);
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp suffix gives each request a distinct transaction id.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        } catch (Exception e) {
            // Any failure, including the image load or an interrupted wait, is logged, and the
            // share is dropped without a message to the user.
            ErrorLogger.log(e);
        }
    }

    @Override
    public void getShareDataFail(String msg) {
        showToast(msg);
        dismissLoading();
    }

    private String buildTransaction(final String type) {
        // With type "webpage" and a clock of 1234 ms this returns "webpage1234"; a null type
        // yields the timestamp alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
