/*
 * Lets the user set a price on a chosen image, a video or, for type 3, the resource string itself,
 * then upload it and share the resulting page to a chat or to the timeline. Route extras supply
 * resourcePath and uploadType, and the upload button opens a bottom share sheet. Its two buttons
 * set shareScene and call submitUpload. Images and videos go through uploadFiles before
 * IssuePresenter.secretAdd, while type 3 goes straight to secretAdd. The presenter then calls
 * uploadSuccess, which hands sharing to a single-thread executor; a "share" RxBus success event,
 * or back after a saved upload, closes the screen with RESULT_OK.
 */
package com.selrono.app.ticking.activity;

import android.accounts.NetworkErrorException;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.rxbus.RxBus;
import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.baselibrary.constant.Constant;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.baselibrary.utils.ScreenUtil;
import com.selrono.app.baselibrary.utils.StringUtil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.dialog.ShareDialog;
import com.selrono.app.ticking.model.FileUploadNetWordResult;
import com.selrono.app.ticking.model.MediaInfoResponse;
import com.selrono.app.ticking.model.SecretAndShareData;
import com.selrono.app.ticking.model.ShareVo;
import com.selrono.app.ticking.mvp.issue.IssuePresenter;
import com.selrono.app.ticking.mvp.issue.IssueView;
import com.selrono.app.ticking.utils.OkhttpUploadMultipleFileUtil;
import com.selrono.app.ticking.utils.UserUtil;
import com.selrono.app.ticking.utils.VideoUtils;
import com.selrono.app.ticking.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ErrorLogger;
import com.bumptech.glide.Glide;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/setAmount")
public class SetTheAmountActivity extends BaseActivity implements View.OnClickListener, IssueView {
    
    @BindView(R.id.back)
    RelativeLayout back;
    //1:10,2:5,3:1,4:50,5:100,6:自定义
    @BindView(R.id.price_1)
    TextView price1;
    @BindView(R.id.price_2)
    TextView price2;
    @BindView(R.id.price_3)
    TextView price3;
    @BindView(R.id.price_4)
    TextView price4;
    @BindView(R.id.price_5)
    TextView price5;
    @BindView(R.id.price_6)
    RelativeLayout price6;
    @BindView(R.id.upload_and_share)
    TextView upload_and_share;//上传并分享
    @BindView(R.id.help)
    RelativeLayout help;
    @BindView(R.id.custom_edit)
    EditText customEdit;
    @BindView(R.id.custom_text)
    TextView customText;
    @BindView(R.id.edit_ll)
    LinearLayout edit_ll;

    @Autowired(name = "resource")
    public String resourcePath;
    @Autowired(name = "uploadType")
    public int uploadType;

    /**
     * Built once in initListeners and reused; clicks on its two buttons land in onClick.
     */
    private AlertDialog shareDialog;
    
    /**
     * Values stored in shareScene to pick the share target in uploadSuccess; shareScene starts at
     * 0, matching neither, until onClick sets it.
     */
    private int groupScene = 1;
    private int momentScene = 2;
    
    /**
     * Last custom amount seen before an edit, kept so that a value above 500 can be rolled back.
     */
    private int lastValidAmount;

    private String shareTitle;
    private String shareContent;
    private String shareTargetUrl;
    private String shareImageUrl;
    /**
     * Cache-dir JPEG that receives the video thumbnail before upload; each video upload overwrites
     * this same file.
     */
    private String coverPath;

    private IssuePresenter presenter;
    
    private int shareScene;
    /**
     * One worker thread, so share jobs run one at a time off the main thread, where the blocking
     * image load in shareToWechat may run.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private long videoDuration = 0;
    private String secretText = "";
    /**
     * Price sent to secretAdd. It defaults to 10, the amount price_1 sets, and for the custom tile
     * it is read from customEdit only when upload is pressed.
     */
    private float secretPrice = 10;
    private boolean customPriceSelected = false;
    /**
     * Set per path in submitUpload: 2 for image, 3 for video, 1 for uploadType 3.
     */
    private int secretType;
    /**
     * Once true, leaving by the back key or the back view returns RESULT_OK.
     */
    private boolean resultOk = false;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_amount);
        // Inject must run before anything reads resourcePath or uploadType, and the bind must
        // follow setContentView because it needs the inflated layout.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setStatusBarColor(0xff1f203d);
        coverPath = getCacheDir() + File.separator + "video_cover_path.jpg";
        // Needs the bound views, because it attaches a watcher to customEdit.
        initListeners();
        Logutil.printD("onCreate");
    }

    private void initListeners() {
        presenter = new IssuePresenter(this);
        customEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the change lands, so s still holds the previous text; while typing
                // 600, for example, it records 60.
                if (s.length() > 0) {
                    lastValidAmount = Integer.parseInt(String.valueOf(s));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Going from 60 to 600: 600 is over 500, so the text is reset to the saved 60 and
                // the caret moves to its end. Typing a lone 0 clears the field. Each setText fires
                // this watcher again, but the restored value is in range or empty, so it stops
                // there.
                if (s.length() > 0) {
                    customEdit.setGravity(Gravity.CENTER);
                    int priceAmount = Integer.parseInt(String.valueOf(s));
                    if (priceAmount > 500) {
                        customEdit.setText("" + lastValidAmount);
                        customEdit.setSelection(customEdit.getText().toString().length());
                        showToast("最大设置金额为500");
                    } else if (priceAmount < 1) {
                        customEdit.setText("");
                        showToast("最小设置金额为1");
                    }
                } else {
                    customEdit.setGravity(Gravity.LEFT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Built here so the first upload click finds the dialog ready and onViewClicked takes its
        // show branch.
        if (shareDialog == null) {
            createShareDialog();
        }
        // The subscription is tied to this activity and released in onDestroy; only the
        // "shareSuccess" string closes the screen, and any other is ignored.
        RxBus.getDefault().subscribe(this, "share", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String result) {
                onShareResult(result);
            }

            public void onShareResult(String result) {
                if (result.equals("shareSuccess")) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Called from onClick after shareScene is set, and picks the upload path by uploadType. Types
     * 1 and 2 show loading only once the local files exist; otherwise they re-enable the button
     * and show a toast. Type 3 sends resourcePath as the content without any file upload, and any
     * other value does nothing.
     */
    private void submitUpload() {
        switch (uploadType){
            case 1:
                secretType = 2;
                videoDuration = 0;
                secretText = "";
                File imageFile = new File(resourcePath);
                if(imageFile.exists()){
                    showLoading();
                    uploadFiles(null,imageFile,6);
                }else {
                    upload_and_share.setEnabled(true);
                    Toast.makeText(this, "照片不存在！请重新选择照片!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                secretType = 3;
                // Duration, thumbnail and saved cover all come from the local video before upload,
                // and the cover is written to coverPath.
                videoDuration = VideoUtils.getLocalVideoDuration(resourcePath);
                Bitmap bitmap = VideoUtils.getVideoThumb(resourcePath);
                File coverFile = VideoUtils.saveJPEG_After(bitmap,coverPath);
                File videoFile = new File(resourcePath);
                if(videoFile.exists()&&coverFile.exists()){
                    showLoading();
                    uploadFiles(videoFile,coverFile,5);
                }else {
                    upload_and_share.setEnabled(true);
                    Toast.makeText(this, "视频不存在！请重新选择视频!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                secretType = 1;
                videoDuration = 0;
                secretText = "";
                presenter.secretAdd(UserUtil.user().getUserId(),resourcePath, secretType, secretText, videoDuration, secretPrice, shareScene);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator still showing when the screen returns to the foreground.
        dismissLoading();
    }
    
    /**
     * The uploadType parameter hides the field: 6 means a cover image only, 5 means a video plus
     * its cover. On success the server's JSON result becomes a MediaInfoResponse and secretAdd is
     * called. A failure reported by the listener, or a thrown NetworkErrorException, ends loading,
     * re-enables the button and shows the message.
     */
    private void uploadFiles(File multipartFile, File coverFile,int uploadType) {
        OkhttpUploadMultipleFileUtil okhttpUploadMultipleFileUtil = new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {

            @Override
            public void onBeforeUpload() {
                Logutil.printD("onBeforeUpload");
            }

            @Override
            public void onUploadSuccess(FileUploadNetWordResult uploadNetWordResult) {
                // For an image, the uploaded image URL is the content. For a video, the video URL
                // is the content, and the image URL goes in the text slot that images fill with
                // secretText.
                MediaInfoResponse info = GsonUtil.GsonToBean(uploadNetWordResult.getResult(), MediaInfoResponse.class);
                if(uploadType == 6){
                    presenter.secretAdd(UserUtil.user().getUserId(), info.getImageUrl(), secretType, secretText, videoDuration, secretPrice, shareScene);
                }else if(uploadType == 5){
                    presenter.secretAdd(UserUtil.user().getUserId(), info.getUrl(), secretType, info.getImageUrl(), videoDuration, secretPrice, shareScene);
                }
            }

            @Override
            public void onUploadFail(String message) {
                dismissLoading();
                upload_and_share.setEnabled(true);
                showToast(message);
            }

            @Override
            public void onAfterUpload() {
                Logutil.printD("onAfterUpload");
            }

            @Override
            public void onProgress(long totalSize, long currentSize, boolean done) {

            }
        });

        Map<String, File> mapFiles = new HashMap<>();
        mapFiles.put("file", multipartFile);
        Map<String, File> mapImageFiles = new HashMap<>();
        mapImageFiles.put("imageFile", coverFile);

        try {
            // Both cases use the same endpoint, and the image-only call passes null for the file
            // map. When the cover is null, neither branch uploads.
            if ((multipartFile == null)&&(coverFile != null)) {
                okhttpUploadMultipleFileUtil.uploadFile(Constant.PROXY_SERVER_URL + "/api/media/file/secret/upload", null, mapImageFiles);
            } else if ((multipartFile != null)&&(coverFile != null)) {
                okhttpUploadMultipleFileUtil.uploadFile(Constant.PROXY_SERVER_URL + "/api/media/file/secret/upload", mapFiles, mapImageFiles);
            }
        } catch (NetworkErrorException e) {
            ErrorLogger.log(e);
            dismissLoading();
            showToast(e.getMessage());
            upload_and_share.setEnabled(true);
        }
    }

    @OnClick({R.id.back, R.id.price_1, R.id.price_4, R.id.price_2, R.id.price_5, R.id.price_3, R.id.price_6, R.id.upload_and_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if(resultOk){
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.price_1://10元
                selectPrice(1);
                secretPrice = 10;
                break;
            case R.id.price_4://50元
                selectPrice(4);
                secretPrice = 50;
                break;
            case R.id.price_2://5元
                selectPrice(2);
                secretPrice = 5;
                break;
            case R.id.price_5://100元
                selectPrice(5);
                secretPrice = 100;
                break;
            case R.id.price_3://1元
                selectPrice(3);
                secretPrice = 1;
                break;
            case R.id.price_6:// 自定义
                selectPrice(6);
                break;
            case R.id.upload_and_share:// 上传并分享
                // The keyboard is hidden before the sheet shows. A custom price must be non-blank
                // and is parsed as a float ("25" gives 25.0); a blank one shows a toast and no
                // sheet.
                prepareUpload();
                if (customPriceSelected) {
                    //自定义金额有值
                    if (!StringUtil.isBlank(customEdit.getText().toString())) {
                        secretPrice = Float.valueOf(customEdit.getText().toString());
                        // 开启分享
                        if (shareDialog == null) {
                            createShareDialog();
                        } else {
                            shareDialog.show();
                        }
                    } else {
                        showToast("请输入价格！");
                    }
                } else {
                    if (shareDialog == null) {
                        createShareDialog();
                    } else {
                        shareDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Selects tile i (1 to 6) and resets the others: the chosen tile gets the choose_price
     * background and white text. Tile 6 swaps its label for the edit row, focuses it, opens the
     * keyboard and sets customPriceSelected. Any other i hides the edit row and clears the flag,
     * so a typed custom value is then ignored.
     */
    private void selectPrice(int i) {
        price1.setBackgroundResource(1 == i ? R.drawable.choose_price : R.drawable.choose_no_price);
        price1.setTextColor(1 == i ? getResources().getColor(R.color.white) : getResources().getColor(R.color.unchoose));
        price2.setBackgroundResource(2 == i ? R.drawable.choose_price : R.drawable.choose_no_price);
        price2.setTextColor(2 == i ? getResources().getColor(R.color.white) : getResources().getColor(R.color.unchoose));
        price3.setBackgroundResource(3 == i ? R.drawable.choose_price : R.drawable.choose_no_price);
        price3.setTextColor(3 == i ? getResources().getColor(R.color.white) : getResources().getColor(R.color.unchoose));
        price4.setBackgroundResource(4 == i ? R.drawable.choose_price : R.drawable.choose_no_price);
        price4.setTextColor(4 == i ? getResources().getColor(R.color.white) : getResources().getColor(R.color.unchoose));
        price5.setBackgroundResource(5 == i ? R.drawable.choose_price : R.drawable.choose_no_price);
        price5.setTextColor(5 == i ? getResources().getColor(R.color.white) : getResources().getColor(R.color.unchoose));
        // price6 is a layout, so only its background changes.
        price6.setBackgroundResource(6 == i ? R.drawable.choose_price : R.drawable.choose_no_price);
        if (6 == i) {
            customText.setVisibility(View.GONE);
            edit_ll.setVisibility(View.VISIBLE);
            customEdit.requestFocus();
            showSoftInput(customEdit);
            customPriceSelected = true;
        } else {
            customText.setVisibility(View.VISIBLE);
            edit_ll.setVisibility(View.GONE);
            customPriceSelected = false;
        }
    }

    @Override
    public void uploadSuccess(SecretAndShareData data) {
        // The item is saved: leaving now tells the caller so.
        resultOk = true;
        // Without share data nothing is shared, but resultOk has already been set.
        if(data == null){
            return;
        }else if(data.getShareData() == null){
            return;
        }
        ShareVo shareVo = data.getShareData();
        // Appending "" turns a null value into the text "null" instead of a null reference.
        shareTitle = shareVo.getTitle() + "";
        shareContent = shareVo.getContent() + "";
        shareTargetUrl = shareVo.getTargetUrl() + "";
        shareImageUrl = shareVo.getImageUrl() + "";
        // Group maps to a chat session and moment to the timeline. The work goes to the executor
        // because shareToWechat blocks on an image download.
        if (shareScene == groupScene) {
            // 分享群组
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    shareToWechat(SendMessageToWX.Req.WXSceneSession);
                }
            });
        } else if (shareScene == momentScene) {
            // 分享朋友圈
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                }
            });
        }
    }

    @Override
    public void uploadFailed(String msg) {
        showToast(msg);
    }
    
    /** The price field's keyboard goes before the share sheet comes. */
    private void prepareUpload() {
        hideSoftInput();
    }

    /**
     * Wraps ShareDialog's layout in an AlertDialog pinned to the bottom, full width, with no decor
     * padding and a transparent background. Its two buttons use this activity as listener, so taps
     * go to onClick. Nothing here shows the dialog.
     */
    private void createShareDialog() {
        //指定使用自己的布局
        ShareDialog shareLayout = new ShareDialog(this);
        shareDialog = new AlertDialog.Builder(this).setView(shareLayout).create();
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        Window mWindow = shareDialog.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        shareDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
        shareLayout.wechat_moment.setOnClickListener(this);
        shareLayout.wechat_group.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only after an upload has succeeded; otherwise default handling runs
        // and no result is set.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(resultOk){
                setResult(RESULT_OK);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFinish() {
        // Presenter callback at the end of a request; it ends loading and re-enables
        // upload_and_share.
        dismissLoading();
        upload_and_share.setEnabled(true);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onMessageShow(String err) {
        showToast(err);
    }

    @Override
    public void onClick(View v) {
        // The chosen scene is stored before submitUpload, so uploadSuccess later knows where to
        // send the share.
        switch (v.getId()) {
            //分享好友
            case R.id.wechat_group:
                shareScene = groupScene;
                submitUpload();
                break;
            //分享朋友圈
            case R.id.wechat_moment:
                shareScene = momentScene;
                submitUpload();
                break;
        }
    }

    /**
     * 调起微信分享
     *
     * @param scene 需要分享的场景，可以是朋友圈或者好友会话
     */
    private void shareToWechat(int scene) {
        try {
            // Runs on the executor thread and registers the app id on each call before sending.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareTargetUrl;

            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareTitle;
            msg.description = shareContent;

            // The blocking get() must run off the main thread; a failure here is logged and shown,
            // and the share is dropped.
            Bitmap bitmap = Glide.with(SetTheAmountActivity.this).asBitmap().load(shareImageUrl).submit(ScreenUtil.getScreenWidth(SetTheAmountActivity.this),ScreenUtil.getScreenHeight(SetTheAmountActivity.this)).get();
            // The image, loaded at screen size, is scaled to a 150x150 thumbnail for the message.
            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            msg.thumbData = Util.bmpToByteArray(bmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "webpage" followed by the current time in milliseconds, so
            // successive requests get different ids.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        } catch (Exception e) {
            ErrorLogger.log(e);
            // The toast is posted to the main thread because this method runs on the executor.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("分享失败");
                }
            });
        }
    }

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the RxBus subscription made in initListeners. shutdown refuses new share jobs but
        // lets any already queued one finish.
        RxBus.getDefault().unregister(this);
        executor.shutdown();
    }
}
