/*
 * Connects a WithdrawActivity's view fields to the views found under source and sends clicks on
 * back and determine to its onViewClicked. The constructor does every lookup at once, and unbind
 * undoes them.
 */
package com.selrono.app.ticking.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View backView;

  private View determineView;

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error ButterKnife raises if the id
    // is absent or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Kept so that unbind can remove the listener from the same view.
    backView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, which guards
    // the confirm action against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", EditText.class);
    target.account_edit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'account_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'onViewClicked'");
    target.determine = Utils.castView(view, R.id.determine, "field 'determine'", TextView.class);
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the exception above instead of
    // running twice.
    this.target = null;

    target.back = null;
    target.money = null;
    target.name_edit = null;
    target.account_edit = null;
    target.determine = null;

    backView.setOnClickListener(null);
    backView = null;
    determineView.setOnClickListener(null);
    determineView = null;
  }
}
