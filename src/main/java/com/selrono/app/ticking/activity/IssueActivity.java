/*
 * Lets the user choose one piece of content (a single photo, a single video or typed text),
 * preview it inside an animated envelope card, and pass it on to the amount screen. Clicks on the
 * bound views all go through onViewClicked. Picker results come back through onActivityResult,
 * which stores the chosen paths and calls showPhoto or showVideo, while typed text comes from the
 * edit dialog's submit button into showText. Each show method switches the preview mode, slides
 * the issue buttons up and the envelope in, and records uploadType, which navigateToSetAmount
 * reads to choose the resource it sends. When the amount screen answers RESULT_OK under request
 * code 16, this screen passes RESULT_OK back and finishes.
 */
package com.selrono.app.ticking.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.baselibrary.utils.StringUtil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.dialog.EditTextDialog;
import com.selrono.app.ticking.dialog.HowToPlayDialog;
import com.selrono.app.ticking.dialog.PhotoDialog;
import com.selrono.app.ticking.utils.VideoTimeFilter;
import com.selrono.app.ticking.utils.VideoUtils;
import com.selrono.app.ticking.view.JZVideoPlayer;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.bumptech.glide.Glide;

/**
 * Registered under a router path, so other screens open it by that path rather than by class.
 */
@Route(path = "/app/issue")
public class IssueActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.help)
    RelativeLayout help;
    @BindView(R.id.issue_photo)
    LinearLayout issue_photo;
    @BindView(R.id.issue_video)
    LinearLayout issue_video;
    @BindView(R.id.issue_text)
    LinearLayout issue_text;
    @BindView(R.id.all_btn)
    LinearLayout all_btn;
    @BindView(R.id.envelope_hide)
    TextView envelope_hide;
    @BindView(R.id.photo_view)
    ImageView photo_view;
    @BindView(R.id.envelope_content)
    CardView envelope_content;
    @BindView(R.id.envelope_show)
    TextView envelope_show;
    @BindView(R.id.all_envelope)
    RelativeLayout all_envelope;
    @BindView(R.id.next_btn)
    TextView next_btn;
    @BindView(R.id.cancel)
    TextView cancel;


    @BindView(R.id.video_view)
    RelativeLayout video_view;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.text_all)
    RelativeLayout text_all;
    @BindView(R.id.jz_video)
    JZVideoPlayer jz_video;
    @BindView(R.id.video_image)
    ImageView video_image;

    /**
     * Edit view held inside editDialog; its content_edit text is read on submit and by the back
     * and dismiss handlers.
     */
    private EditTextDialog textDialog;
    /**
     * Confirmation shown when leaving the editor with non-blank text; its yes button closes both
     * this dialog and editDialog.
     */
    private AlertDialog quitDialog;
    private AlertDialog editDialog;

    /**
     * Filled from the picker in onActivityResult; only index 0 is ever read, matching the picker's
     * limit of one item.
     */
    private List<String> photoPaths;
    private List<String> videoPaths;
    /**
     * Set on submit and sent as the resource when uploadType is typeText.
     */
    private String textContent;
    private AlertDialog photoDialog;

    /**
     * Request codes that tell the two picker results apart in onActivityResult; the amount screen
     * uses the separate literal 16.
     */
    private final int requestPhoto = 5;
    private final int requestVideo = 6;

    /**
     * Values stored in uploadType. It stays 0 until a show method succeeds, and with 0 the switch
     * in navigateToSetAmount matches no case, so the resource sent is the empty string.
     */
    private final int typePhoto = 1;
    private final int typeVideo = 2;
    private final int typeText = 3;

    private int uploadType;
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue);
        ButterKnife.bind(this);

        setStatusBarColor(0xFF1F203D);
        initVideoPlayer();
    }

    /**
     * Replaces the player's own back-button handling. When there is no list container or no
     * current player, it hides the player view and pauses playback; otherwise it hands the press
     * to Jzvd.backPress.
     */
    private void initVideoPlayer() {
        jz_video.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Jzvd.CONTAINER_LIST.size() == 0 || Jzvd.CURRENT_JZVD == null) {
                    jz_video.setVisibility(View.GONE);
                    JzvdStd.goOnPlayOnPause();
                } else
                    Jzvd.backPress();
            }
        });
    }


    /**
     * Single click handler for every bound clickable view, dispatched on the view id; the binding
     * class routes each listed view here.
     */
    @OnClick({R.id.back, R.id.issue_photo, R.id.issue_video, R.id.issue_text, R.id.next_btn, R.id.cancel, R.id.photo_view, R.id.help, R.id.video_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.help:
                // The transparent window background leaves only the custom layout visible; its
                // confirm and dismiss views both just close the dialog.
                HowToPlayDialog dialog = new HowToPlayDialog(this);
                final AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setView(dialog)
                        .create();
                alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
                dialog.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                dialog.dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
            // The three issue buttons are disabled before a picker or the editor opens, so a
            // second choice cannot start. onActivityResult, cancel or the editor's dismiss
            // listener enables them again.
            case R.id.issue_photo:
                setIssueButtonsEnabled(false);
                pickPhotos();
                break;
            case R.id.issue_video:
                setIssueButtonsEnabled(false);
                pickVideos();
                break;
            case R.id.issue_text:
                setIssueButtonsEnabled(false);
                showTextDialog();
                break;
            case R.id.next_btn:
                navigateToSetAmount();
                break;
            // Reverses showEnvelope and hideAllBtn. The stored paths, text and uploadType are left
            // unchanged.
            case R.id.cancel:
                hideEnvelope();
                showAllBtn();
                setIssueButtonsEnabled(true);
                break;
            case R.id.photo_view:
                if (photoPaths.size() > 0) {
                    // Opens the first photo full screen. The dialog is kept in a field so the tap
                    // listener on its image can dismiss it.
                    PhotoDialog photoLayout = new PhotoDialog(this, photoPaths.get(0));
                    this.photoDialog = new AlertDialog.Builder(this, R.style.Dialog_Fullscreen)
                            .setView(photoLayout)
                            .show();
                    photoLayout.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IssueActivity.this.photoDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.video_view:
                // Shows the player overlay and plays the source given to it in showVideo; back
                // press or the player's back button hides it again.
                jz_video.setVisibility(View.VISIBLE);
                jz_video.startVideo();
                break;
        }
    }

    /**
     * Chooses the resource from uploadType, e.g. with uploadType 2 it sends videoPaths.get(0). The
     * request code 16 ties the result to the finishing check at the end of onActivityResult.
     */
    private void navigateToSetAmount() {
        String resource = "";
        switch (uploadType) {
            case typePhoto:
                resource = photoPaths.get(0);
                break;
            case typeVideo:
                resource = videoPaths.get(0);
                break;
            case typeText:
                resource = textContent;
                break;
        }
        ARouter.getInstance().build("/app/setAmount")
                .withString("resource", resource)
                .withInt("uploadType", uploadType)
                .navigation(this, 16);
    }

    /**
     * Builds both dialogs afresh on each call. The dismiss listener on editDialog re-enables the
     * issue buttons on every way out of the editor, including the dismiss done by showText after a
     * submit.
     */
    private void showTextDialog() {
        // The layout inflated here is the quit confirmation, which supplies the cancel and yes
        // views.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_quit, null);
        quitDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();

        Window window = quitDialog.getWindow();
        // Zero decor padding together with a MATCH_PARENT width makes the dialog span the full
        // screen width; editDialog below is set up the same way and also pinned to the top.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        quitDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);

        TextView cancel = view.findViewById(R.id.cancel);
        TextView yes = view.findViewById(R.id.yes);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quitDialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the confirmation first and then the editor drops the typed text;
                // editDialog's dismiss listener then re-enables the buttons.
                quitDialog.dismiss();
                editDialog.dismiss();
            }
        });

        textDialog = new EditTextDialog(this);

        editDialog = new AlertDialog.Builder(this)
                .setView(textDialog)
                .create();

        editDialog.getWindow().setGravity(Gravity.TOP);
        Window dialogWindow = editDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params1 = dialogWindow.getAttributes();
        params1.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params1);
        editDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);

        textDialog.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank text closes the editor at once; any other text asks for confirmation
                // through quitDialog first.
                if (StringUtil.isBlank(textDialog.content_edit.getText().toString())) {
                    editDialog.dismiss();
                } else
                    quitDialog.show();
            }
        });
        textDialog.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getText().toString() gives a non-null string, so the null check in showText
                // passes even for empty input.
                textContent = textDialog.content_edit.getText().toString();
                showText();
            }
        });
        editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setIssueButtonsEnabled(true);
            }
        });
        textDialog.dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While the soft keyboard is up, the first tap only hides it, and a later tap
                // applies the same blank-or-confirm rule as the back view.
                if (BaseActivity.isSoftInputShown(IssueActivity.this, textDialog)) {
                    hideSoftInput();
                } else if (StringUtil.isBlank(textDialog.content_edit.getText().toString())) {
                    editDialog.dismiss();
                } else
                    quitDialog.show();
            }
        });

        editDialog.show();
    }

    private void hideAllBtn() {
        // Slides the button row up 500 px over 500 ms. showAllBtn runs the reverse, and both start
        // from fixed offsets rather than the current position, so calls are expected to alternate.
        ObjectAnimator animator = ObjectAnimator.ofFloat(all_btn, "translationY", 0f, -500f);
        animator.setDuration(500);
        animator.start();
    }

    private void showAllBtn() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(all_btn, "translationY", -500f, 0f);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Visibility is set first because hideEnvelope leaves all_envelope and next_btn GONE. The
     * parts then slide in from 1000 px off screen: the two flaps from below, the card from above
     * and cancel from the right. next_btn rises from 500 px over 1000 ms, so it settles after the
     * rest.
     */
    private void showEnvelope() {
        all_envelope.setVisibility(View.VISIBLE);
        next_btn.setVisibility(View.VISIBLE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(envelope_hide, "translationY", 1000f, 0f);
        animator.setDuration(500);
        animator.start();

        ObjectAnimator animatorShow = ObjectAnimator.ofFloat(envelope_show, "translationY", 1000f, 0f);
        animatorShow.setDuration(500);
        animatorShow.start();

        ObjectAnimator animatorContent = ObjectAnimator.ofFloat(envelope_content, "translationY", -1000f, 0f);
        animatorContent.setDuration(500);
        animatorContent.start();

        ObjectAnimator animatorCancel = ObjectAnimator.ofFloat(cancel, "translationX", 1000f, 0f);
        animatorCancel.setDuration(500);
        animatorCancel.start();

        ObjectAnimator animatorNext = ObjectAnimator.ofFloat(next_btn, "translationY", 500f, 0f);
        animatorNext.setDuration(1000);
        animatorNext.start();
    }

    /**
     * Slides the whole envelope left, next_btn down and cancel right. cancel stays at its 500 px
     * offset, and showEnvelope later starts it from 1000 px anyway.
     */
    private void hideEnvelope() {
        ObjectAnimator animatorAll = ObjectAnimator.ofFloat(all_envelope, "translationX", 0f, -1000f);
        animatorAll.setDuration(500);
        animatorAll.start();

        ObjectAnimator animatorNext = ObjectAnimator.ofFloat(next_btn, "translationY", 0f, 1000f);
        animatorNext.setDuration(500);
        animatorNext.start();

        ObjectAnimator animatorCancel = ObjectAnimator.ofFloat(cancel, "translationX", 0f, 500f);
        animatorCancel.setDuration(200);
        animatorCancel.start();

        animatorNext.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // next_btn is hidden once it is off screen, so it cannot be tapped while the
                // envelope is gone.
                next_btn.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animatorAll.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the envelope is hidden, its offset is put back to 0 in a 1 ms run.
                // showEnvelope never animates all_envelope itself, so without this reset the
                // envelope would reappear 1000 px off to the left.
                all_envelope.setVisibility(View.GONE);

                ObjectAnimator visibleAnimator = ObjectAnimator.ofFloat(all_envelope, "translationX", -1000f, 0f);
                visibleAnimator.setDuration(1);
                visibleAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Image picker limited to one item, with the result delivered under requestPhoto.
     */
    private void pickPhotos() {
        Matisse.from(this)
                .choose(MimeType.ofImage())//选择资源类型
                .countable(true)
                .maxSelectable(1)
                .imageEngine(new GlideEngine())//加载器
                .theme(R.style.Matisse_Dracula)//主题
                .forResult(requestPhoto);//请求码

    }

    /**
     * Video-only picker limited to one item that passes VideoTimeFilter, with the result delivered
     * under requestVideo.
     */
    private void pickVideos() {
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .countable(true)
                .addFilter(new VideoTimeFilter())
                .maxSelectable(1)
                .theme(R.style.Matisse_Dracula)
                .forResult(requestVideo);//请求码
    }


    private void showPhoto() {
        // Acts only when the first path names an existing file; otherwise nothing changes,
        // including the disabled issue buttons.
        if (photoPaths != null && photoPaths.size() > 0 && new File(photoPaths.get(0)).exists()) {
            Glide.with(this).load(photoPaths.get(0)).into(photo_view);
            setPhotoMode();
            hideAllBtn();
            showEnvelope();
            uploadType = typePhoto;
        }
    }

    private void showVideo() {
        if (videoPaths != null && videoPaths.size() > 0) {
            // The thumbnail is taken before the file check and is shown both on the card and as
            // the player's thumbnail, cropped to fill.
            Bitmap bitmap = VideoUtils.getVideoThumb(videoPaths.get(0));
            File file = new File(videoPaths.get(0));
            if (file.exists()) {
                video_image.setImageBitmap(bitmap);
                // Hands the player the absolute path with an empty title; playback starts only
                // when video_view is tapped.
                jz_video.setUp(file.getAbsolutePath(), "", 0);
                jz_video.thumbImageView.setImageBitmap(bitmap);
                jz_video.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                setVideoMode();
                hideAllBtn();
                showEnvelope();
                uploadType = typeVideo;
            }
        }

    }

    private void showText() {
        if (textContent != null) {
            content_tv.setText(textContent);
            setTextMode();
            hideAllBtn();
            showEnvelope();
            // Closing the editor here fires its dismiss listener, which re-enables the issue
            // buttons.
            editDialog.dismiss();
            uploadType = typeText;
        }
    }

    /**
     * Each of the three mode methods leaves exactly one of photo_view, video_view and text_all
     * visible.
     */
    private void setPhotoMode() {
        photo_view.setVisibility(View.VISIBLE);
        video_view.setVisibility(View.GONE);
        text_all.setVisibility(View.GONE);
    }

    private void setVideoMode() {
        photo_view.setVisibility(View.GONE);
        video_view.setVisibility(View.VISIBLE);
        text_all.setVisibility(View.GONE);
    }

    private void setTextMode() {
        photo_view.setVisibility(View.GONE);
        video_view.setVisibility(View.GONE);
        text_all.setVisibility(View.VISIBLE);
    }

    private void setIssueButtonsEnabled(boolean enabled) {
        issue_photo.setEnabled(enabled);
        issue_video.setEnabled(enabled);
        issue_text.setEnabled(enabled);
    }

    /**
     * Null data means the picker returned nothing, so the buttons are re-enabled. For videos the
     * duration is in milliseconds and anything over 16 * 1000 is rejected, e.g. 17000 shows a
     * toast and re-enables the buttons while 15500 goes on to showVideo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            setIssueButtonsEnabled(true);
        } else {

            if (requestCode == requestPhoto && resultCode == Activity.RESULT_OK) {
                photoPaths = Matisse.obtainPathResult(data);
                if (photoPaths != null && photoPaths.size() > 0) {
                    showPhoto();
                } else
                    showToast("请重新选择图片！");
            } else if (requestCode == requestVideo && resultCode == Activity.RESULT_OK) {
                videoPaths = Matisse.obtainPathResult(data);
                long duration = VideoUtils.getLocalVideoDuration(videoPaths.get(0));
                if (duration > 16 * 1000) {
                    showToast("请选择15秒以内的视频！");
                    setIssueButtonsEnabled(true);
                } else if (videoPaths != null && videoPaths.size() > 0) {
                    showVideo();
                } else {
                    showToast("请重新选择视频！");
                }
            }
        }
        // Runs apart from the data branch: an OK answer from the amount screen finishes this
        // screen and passes RESULT_OK on to its caller.
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the player overlay is visible hides it and pauses playback, and returning
        // true consumes the key so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && jz_video.getVisibility() == View.VISIBLE) {
            jz_video.setVisibility(View.GONE);
            JzvdStd.goOnPlayOnPause();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Player playback follows the activity lifecycle: it resumes here, pauses in onPause and
        // is released in onDestroy.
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
        Jzvd.releaseAllVideos();
    }
}
