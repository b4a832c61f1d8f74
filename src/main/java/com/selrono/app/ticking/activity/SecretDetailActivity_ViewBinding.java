/*
 * Binds SecretDetailActivity's layout views to its fields and routes clicks on seven of them to
 * onViewClicked, and unbind undoes this. The constructor looks up each view by id and fails if it
 * is missing or of the wrong type. It keeps the clickable views in fields so unbind can detach
 * their listeners. unbind clears the activity's view fields and those listeners and may run only
 * once.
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

public class SecretDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private SecretDetailActivity target;

  /**
   * This and the following View fields hold the clickable views so unbind can remove their
   * listeners.
   */
  private View viewBack;

  private View viewHelp;

  private View viewPhotoView;

  private View viewVideoView;

  private View viewToWithdraw;

  private View viewShare;

  private View viewStopOrStart;

  @UiThread
  public SecretDetailActivity_ViewBinding(final SecretDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method for
    // the error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one. It then forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", RelativeLayout.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_view, "field 'photo_view' and method 'onViewClicked'");
    target.photo_view = Utils.castView(view, R.id.photo_view, "field 'photo_view'", ImageView.class);
    viewPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are fetched and type-checked in one call.
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JZVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.video_view, "field 'video_view' and method 'onViewClicked'");
    target.video_view = Utils.castView(view, R.id.video_view, "field 'video_view'", RelativeLayout.class);
    viewVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_withdraw, "field 'to_withdraw' and method 'onViewClicked'");
    target.to_withdraw = Utils.castView(view, R.id.to_withdraw, "field 'to_withdraw'", TextView.class);
    viewToWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_or_start, "field 'stop_or_start' and method 'onViewClicked'");
    target.stop_or_start = Utils.castView(view, R.id.stop_or_start, "field 'stop_or_start'", TextView.class);
    viewStopOrStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.envelope_content = Utils.findRequiredViewAsType(source, R.id.envelope_content, "field 'envelope_content'", CardView.class);
    target.text_all = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'text_all'", RelativeLayout.class);
    target.video_image = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'video_image'", ImageView.class);
    // jz_video_ll is the overlay the activity shows and hides around video playback.
    target.jz_video_ll = Utils.findRequiredViewAsType(source, R.id.jz_video_ll, "field 'jz_video_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above catches any later call.
    this.target = null;

    // After this, activity code that touches these fields gets a NullPointerException.
    target.back = null;
    target.help = null;
    target.photo_view = null;
    target.jz_video = null;
    target.video_view = null;
    target.content_tv = null;
    target.money = null;
    target.number = null;
    target.income = null;
    target.to_withdraw = null;
    target.share = null;
    target.stop_or_start = null;
    target.envelope_content = null;
    target.text_all = null;
    target.video_image = null;
    target.jz_video_ll = null;

    // Removing the listeners ends the views' references back to the activity through the click
    // callbacks.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewPhotoView.setOnClickListener(null);
    viewPhotoView = null;
    viewVideoView.setOnClickListener(null);
    viewVideoView = null;
    viewToWithdraw.setOnClickListener(null);
    viewToWithdraw = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewStopOrStart.setOnClickListener(null);
    viewStopOrStart = null;
  }
}
