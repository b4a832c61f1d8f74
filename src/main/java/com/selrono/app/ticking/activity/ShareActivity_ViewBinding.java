/*
 * Connects ShareActivity to its layout: the constructor looks up iv_share and the five share and
 * back views, and gives each clickable view a debouncing listener that forwards to target.onClick.
 * unbind reverses this by nulling the field, detaching every listener and dropping the stored
 * views.
 */
package com.selrono.app.ticking.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View wxCircleView;

  private View wxFriendView;

  private View qqView;

  private View qqZoneView;

  private View backView;

  /**
   * Each findRequired call throws if its id is missing from source, so the layout must contain all
   * six ids.
   */
  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_share_wxcircle, "method 'onClick'");
    wxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wxfriend, "method 'onClick'");
    wxFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qqzone, "method 'onClick'");
    qqZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws instead of silently repeating, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_share = null;

    // Detaching the listeners stops further clicks from calling onClick on an activity that has
    // already been unbound.
    wxCircleView.setOnClickListener(null);
    wxCircleView = null;
    wxFriendView.setOnClickListener(null);
    wxFriendView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qqZoneView.setOnClickListener(null);
    qqZoneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
