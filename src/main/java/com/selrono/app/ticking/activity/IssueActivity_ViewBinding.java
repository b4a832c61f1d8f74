/*
 * Connects IssueActivity's annotated view fields to views found by id under a source view and
 * routes clicks on nine of them to onViewClicked. The constructor looks up each view and casts it
 * to the field's declared type. For clickable views it also keeps the view in a field of its own
 * and installs a debouncing listener. unbind clears the target's fields and removes those
 * listeners, and a second call fails.
 */
package com.selrono.app.ticking.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;
import com.selrono.app.ticking.view.JZVideoPlayer;

public class IssueActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and so marks the bindings as cleared.
   */
  private IssueActivity target;

  /**
   * Clickable views are kept here as well as in target, so unbind can still remove their listeners
   * after the target fields are nulled.
   */
  private View backClick;
  private View helpClick;
  private View issuePhotoClick;
  private View issueVideoClick;
  private View issueTextClick;
  private View photoViewClick;
  private View nextBtnClick;
  private View cancelClick;
  private View videoViewClick;

  @UiThread
  public IssueActivity_ViewBinding(IssueActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClick = view;
    // The debouncing listener drops rapid repeat clicks and then forwards the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", RelativeLayout.class);
    helpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_photo, "field 'issue_photo' and method 'onViewClicked'");
    target.issue_photo = Utils.castView(view, R.id.issue_photo, "field 'issue_photo'", LinearLayout.class);
    issuePhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_video, "field 'issue_video' and method 'onViewClicked'");
    target.issue_video = Utils.castView(view, R.id.issue_video, "field 'issue_video'", LinearLayout.class);
    issueVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_text, "field 'issue_text' and method 'onViewClicked'");
    target.issue_text = Utils.castView(view, R.id.issue_text, "field 'issue_text'", LinearLayout.class);
    issueTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in one step, and get no listener or saved
    // reference.
    target.all_btn = Utils.findRequiredViewAsType(source, R.id.all_btn, "field 'all_btn'", LinearLayout.class);
    target.envelope_hide = Utils.findRequiredViewAsType(source, R.id.envelope_hide, "field 'envelope_hide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_view, "field 'photo_view' and method 'onViewClicked'");
    target.photo_view = Utils.castView(view, R.id.photo_view, "field 'photo_view'", ImageView.class);
    photoViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.envelope_content = Utils.findRequiredViewAsType(source, R.id.envelope_content, "field 'envelope_content'", CardView.class);
    target.envelope_show = Utils.findRequiredViewAsType(source, R.id.envelope_show, "field 'envelope_show'", TextView.class);
    target.all_envelope = Utils.findRequiredViewAsType(source, R.id.all_envelope, "field 'all_envelope'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onViewClicked'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", TextView.class);
    nextBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_view, "field 'video_view' and method 'onViewClicked'");
    target.video_view = Utils.castView(view, R.id.video_view, "field 'video_view'", RelativeLayout.class);
    videoViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.text_all = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'text_all'", RelativeLayout.class);
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JZVideoPlayer.class);
    target.video_image = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'video_image'", ImageView.class);
  }

  /**
   * Must be called by any override. target is nulled before the fields are cleared, so a second
   * call hits the check and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    IssueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 18 bound view fields of the activity are set to null, releasing its references to the
    // views.
    target.back = null;
    target.help = null;
    target.issue_photo = null;
    target.issue_video = null;
    target.issue_text = null;
    target.all_btn = null;
    target.envelope_hide = null;
    target.photo_view = null;
    target.envelope_content = null;
    target.envelope_show = null;
    target.all_envelope = null;
    target.next_btn = null;
    target.cancel = null;
    target.video_view = null;
    target.content_tv = null;
    target.text_all = null;
    target.jz_video = null;
    target.video_image = null;

    // Listeners are removed through the saved views, because the target's fields were nulled
    // above.
    backClick.setOnClickListener(null);
    backClick = null;
    helpClick.setOnClickListener(null);
    helpClick = null;
    issuePhotoClick.setOnClickListener(null);
    issuePhotoClick = null;
    issueVideoClick.setOnClickListener(null);
    issueVideoClick = null;
    issueTextClick.setOnClickListener(null);
    issueTextClick = null;
    photoViewClick.setOnClickListener(null);
    photoViewClick = null;
    nextBtnClick.setOnClickListener(null);
    nextBtnClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    videoViewClick.setOnClickListener(null);
    videoViewClick = null;
  }
}
