/*
 * Binds the four views MateActivity uses to its fields by id, failing if any is missing or has the
 * wrong type, and clears them again on unbind. No listeners are set here, because the activity
 * attaches its own click handler in code.
 */
package com.jaldador.uno.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class MateActivity_ViewBinding implements Unbinder {
  public MateActivity target;

  @UiThread
  public MateActivity_ViewBinding(MateActivity target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.startbtn, "field 'button'", Button.class);
    target.imageAnim = Utils.findRequiredViewAsType(source, R.id.anim_bg, "field 'imageAnim'", ImageView.class);
    target.mateNumTV = Utils.findRequiredViewAsType(source, R.id.mateNum_tv, "field 'mateNumTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MateActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.button = null;
    target.imageAnim = null;
    target.mateNumTV = null;
  }
}
