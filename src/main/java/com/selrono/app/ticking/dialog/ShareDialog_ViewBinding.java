/*
 * Looks up the wechat_moment and wechat_group layouts under source and assigns them to a
 * ShareDialog. unbind nulls both, and a second call throws.
 */
package com.selrono.app.ticking.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // The dialog is its own source, and both ids are searched for inside it.
    this(target, target);
  }

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.wechat_moment = Utils.findRequiredViewAsType(source, R.id.wechat_moment, "field 'wechat_moment'", LinearLayout.class);
    target.wechat_group = Utils.findRequiredViewAsType(source, R.id.wechat_group, "field 'wechat_group'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so the check above catches repeat calls.
    this.target = null;

    target.wechat_moment = null;
    target.wechat_group = null;
  }
}
