/*
 * Shows a preview image and sends a second image to WeChat (Moments or a friend) or QQ (a friend
 * or QZone), chosen by which button is tapped. onClick hands each share to a single-thread
 * executor because shareToWeChat and shareToQq block while Glide decodes the shareAfter bitmap.
 * The QQ path first writes the bitmap to a PNG on external storage, so on API 23+ it may ask for
 * the storage permission, and onRequestPermissionsResult resumes the share using the remembered
 * shareType. QQ reports back through uiListener, reached via onActivityResult, and a completed
 * share deletes the PNG at imagePath.
 */
package com.selrono.app.ticking.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.baselibrary.utils.ScreenUtil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.Glide;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/share")
public class ShareActivity extends BaseActivity{

    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * URL of the preview image; ARouter.inject in onCreate fills it, so it must run before the
     * Glide load that reads it.
     */
    @Autowired
    String shareBefore;
    /**
     * URL of the image that is actually sent; it is loaded separately from the preview, at the
     * preview view's size.
     */
    @Autowired
    String shareAfter;

    /**
     * Only a permission result carrying this code resumes a QQ share; any other code is ignored.
     */
    private static int permissionRequestCode = 101;
    private Tencent tencent;
    /**
     * One worker thread runs every share, so Glide's blocking get() stays off the main thread and
     * queued shares run strictly one after another.
     */
    private ExecutorService executor= Executors.newFixedThreadPool(1);
    /**
     * Set before the permission check so that, if a dialog is needed, onRequestPermissionsResult
     * knows which QQ target to resume.
     */
    private int shareType;//1qq好友，2qq空间
    /**
     * Written by shareToQq on the worker thread and read by uiListener.onComplete to delete the
     * file; a later share overwrites it, so only the latest path is deleted.
     */
    private String  imagePath="";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ARouter.getInstance().inject(this);
        setStatusBarLightMode();
        setFullScreen();
        ButterKnife.bind(this);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID",this);

        Glide.with(this).load(shareBefore).into(iv_share);
    }

    @OnClick({R.id.ll_share_wxcircle, R.id.ll_share_wxfriend,R.id.ll_share_qq,R.id.ll_share_qqzone,R.id.img_back})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onClick(View v) {
        // The WeChat cases skip the storage check because their bitmap is passed in memory; only
        // the QQ cases write a file first.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_share_wxcircle:
                //微信朋友圈
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                    }
                });
                break;
            case R.id.ll_share_wxfriend:
                //微信好友
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                    }
                });
                break;
            case R.id.ll_share_qq:
                //QQ好友
                shareType=1;
                // Below API 23 storage permission is granted at install, so the share starts at
                // once; from 23 on, checkPermission from the base class decides whether to share
                // now or ask first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //6.0，要处理权限问题
                    if (checkPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                shareToQq(1);
                            }
                        });
                    }else {
                        // Nothing is shared here; the share starts in onRequestPermissionsResult
                        // once the user grants the permission.
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
                    }
                }else {
                    //直接保存
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            shareToQq(1);
                        }
                    });
                }
                break;
            case R.id.ll_share_qqzone:
                //QQ空间
                shareType=2;
                // Same flow as the QQ friend branch, with type 2 instead of 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //6.0，要处理权限问题
                    if (checkPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                shareToQq(2);
                            }
                        });
                    }else {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
                    }
                }else {
                    //直接保存
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            shareToQq(2);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     *
     * @param type QQ分享的方式，1-。。好友，2。。空间
     */
    private void shareToQq(int type){
        try {
            Logutil.printD("shareToQQ:111");
            // Blocks the worker thread until Glide has decoded shareAfter at the preview's width
            // and height; a load failure jumps to the catch below and shows the failure toast.
            Bitmap bitmap = Glide.with(this).asBitmap().load(shareAfter)
                    .submit(ScreenUtil.getWidth(iv_share),ScreenUtil.getHeight(iv_share))
                    .get();

            Logutil.printD("shareToQQ:222");

            //先保存图片
            imagePath = Environment.getExternalStorageDirectory().getPath() + File.separator + System.currentTimeMillis() + ".png";
            Logutil.printD("shareToQQ:333");
            File file = new File(imagePath);
            // try-with-resources closes the stream even if compress throws, and the exception
            // still reaches the outer catch.
            try (FileOutputStream output = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                output.flush();
            }

            final Bundle params= new Bundle();
            params.putString("imageLocalUrl",imagePath);//图片
            params.putString("appName","滴答");
            params.putInt("req_type",5);

            // Only type 2 adds the cflag entry; type 1 sends the bundle without it.
            if (type==2){
                //QQ空间
                params.putInt("cflag",1);
            }
            // The outcome is not returned here; QQ reports it to uiListener after onActivityResult
            // forwards the result.
            tencent.shareToQQ(this,params,uiListener);
        } catch (Exception e) {
            Logutil.printD("share error："+e);
            // This method runs on the executor, so the toast is posted to the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("分享失败");
                }
            });
        }
    }

    /**
     * 微信分享
     * @param type  0-好友，1-朋友圈
     */
    private void shareToWeChat(int type){
        // A new API object is created and registered on every share rather than kept in a field.
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // Same blocking load as shareToQq, but a failure here only prints a stack trace and
            // shows no toast.
            Bitmap bitmap = Glide.with(this).asBitmap().load(shareAfter)
                    .submit(ScreenUtil.getWidth(iv_share),ScreenUtil.getHeight(iv_share))
                    .get();

            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = imageObject;
            //设置缩略图
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            mediaMessage.thumbData = Util.bmpToByteArray(thumb, true);
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The result is "img" followed by the current millisecond count.
            req.transaction = createTransaction("img");
            req.message = mediaMessage;
            // type is passed straight through as the scene, either WXSceneTimeline or
            // WXSceneSession from onClick.
            req.scene = type;
            //调用api接口发送数据到微信
            mIWXAPI.sendReq(req);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成微信请求的transaction标识：前缀加当前时间戳
     */
    private String createTransaction(String transaction) {
        // With a null prefix the result is only the millisecond count; otherwise the count is
        // appended to the prefix.
        return transaction == null ? String.valueOf(System.currentTimeMillis()) : transaction + System.currentTimeMillis();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            //请求的requestCode
            boolean isPermit = allPermissionsGranted(grantResults);
            if (!isPermit) {
                showToast("请开启权限后使用功能");
            } else {
                //允许权限，继续保存图片并分享
                final int type = shareType;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        shareToQq(type);
                    }
                });
            }
        }

    }
    /**
     * Receives QQ results passed in by shareToQQ and by onActivityResult; only onComplete removes
     * the PNG saved at imagePath.
     */
    IUiListener uiListener=new IUiListener() {
        @Override
        public void onComplete(Object o) {
            showToast("分享成功");
            //删除分享图片
            File tempFile=new File(imagePath);
            if (tempFile.exists()){
                tempFile.delete();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Logutil.printD("share error："+uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            showToast("取消分享");
        }

    };
    @Override
    protected void onDestroy() {
        // shutdown lets a running or queued share finish but accepts no new tasks.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarding here is what lets QQ's result reach uiListener.
        Tencent.onActivityResultData(requestCode,resultCode,data,uiListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

}
