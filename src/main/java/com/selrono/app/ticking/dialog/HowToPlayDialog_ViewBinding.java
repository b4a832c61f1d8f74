/*
 * Assigns a HowToPlayDialog's dismiss, recyclerview and confirm fields from the views under
 * source. Since no click listeners are attached, unbind only nulls those fields.
 */
package com.selrono.app.ticking.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class HowToPlayDialog_ViewBinding implements Unbinder {
  private HowToPlayDialog target;

  @UiThread
  public HowToPlayDialog_ViewBinding(HowToPlayDialog target) {
    // The dialog is passed as its own source, so the lookups search its own view tree.
    this(target, target);
  }

  @UiThread
  public HowToPlayDialog_ViewBinding(HowToPlayDialog target, View source) {
    this.target = target;

    target.dismiss = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismiss'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowToPlayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails with the exception above.
    this.target = null;

    target.dismiss = null;
    target.recyclerview = null;
    target.confirm = null;
  }
}
