/*
 * Binds RegisterActivity to its layout. The constructor looks up rl_parent and cb_agreement, and
 * routes clicks on tv_onekey and tv_agreement to the activity's onClick through debouncing
 * listeners. It keeps those two views so unbind can detach their listeners. unbind clears the same
 * references and may run only once per binding.
 */
package com.selrono.app.ticking.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View onekeyView;

  private View agreementView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when source lacks the id or the view
    // has the wrong type.
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_onekey, "method 'onClick'");
    onekeyView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread's next pass,
    // so one tap starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled first, so a second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_parent = null;
    target.cb_agreement = null;

    onekeyView.setOnClickListener(null);
    onekeyView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
