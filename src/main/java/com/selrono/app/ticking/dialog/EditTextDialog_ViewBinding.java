/*
 * Fills an EditTextDialog's bound fields from the views under source and sends clicks on hint_ll
 * to its onViewClicked. unbind nulls the fields and detaches that listener, and it throws if
 * called a second time.
 */
package com.selrono.app.ticking.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class EditTextDialog_ViewBinding implements Unbinder {
  private EditTextDialog target;

  private View hintView;

  @UiThread
  public EditTextDialog_ViewBinding(EditTextDialog target) {
    // The dialog is the root of its own inflated layout, so it serves as both the target and the
    // view searched.
    this(target, target);
  }

  @UiThread
  public EditTextDialog_ViewBinding(final EditTextDialog target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hint_ll, "field 'hint_ll' and method 'onViewClicked'");
    target.hint_ll = Utils.castView(view, R.id.hint_ll, "field 'hint_ll'", LinearLayout.class);
    // hint_ll is the only view given a listener here, so it is the only one kept for unbind to
    // detach; callers attach their own listeners to the others.
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.content_edit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'content_edit'", EditText.class);
    target.count_text = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'count_text'", TextView.class);
    target.edit_rl = Utils.findRequiredViewAsType(source, R.id.edit_rl, "field 'edit_rl'", RelativeLayout.class);
    // dismiss is bound as a plain View with no cast, so any view type with that id is accepted.
    target.dismiss = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.submit = null;
    target.hint_ll = null;
    target.content_edit = null;
    target.count_text = null;
    target.edit_rl = null;
    target.dismiss = null;

    hintView.setOnClickListener(null);
    hintView = null;
  }
}
