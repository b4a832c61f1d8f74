/*
 * Binds SetTheAmountActivity's views from a root view, wires eight of them to onViewClicked, and
 * undoes all of it in unbind. The constructor looks up each required view by id, casts it to the
 * field's declared type and stores it on the activity. For each clickable view it also keeps the
 * view in a private field and installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind clears the target reference first, nulls every bound field on the
 * activity, and then detaches each stored listener.
 */
package com.selrono.app.ticking.activity;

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

public class SetTheAmountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private SetTheAmountActivity target;

  /**
   * Each view field keeps a clickable view so unbind can remove its listener after the activity's
   * own fields are nulled.
   */
  private View view2131230762;

  private View view2131230957;

  private View view2131230960;

  private View view2131230958;

  private View view2131230961;

  private View view2131230959;

  private View view2131230962;

  private View view2131231126;

  @UiThread
  public SetTheAmountActivity_ViewBinding(final SetTheAmountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so each of
    // these views must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230762 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_1, "field 'price1' and method 'onViewClicked'");
    target.price1 = Utils.castView(view, R.id.price_1, "field 'price1'", TextView.class);
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_4, "field 'price4' and method 'onViewClicked'");
    target.price4 = Utils.castView(view, R.id.price_4, "field 'price4'", TextView.class);
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_2, "field 'price2' and method 'onViewClicked'");
    target.price2 = Utils.castView(view, R.id.price_2, "field 'price2'", TextView.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_5, "field 'price5' and method 'onViewClicked'");
    target.price5 = Utils.castView(view, R.id.price_5, "field 'price5'", TextView.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_3, "field 'price3' and method 'onViewClicked'");
    target.price3 = Utils.castView(view, R.id.price_3, "field 'price3'", TextView.class);
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_6, "field 'price6' and method 'onViewClicked'");
    target.price6 = Utils.castView(view, R.id.price_6, "field 'price6'", RelativeLayout.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_and_share, "field 'upload_and_share' and method 'onViewClicked'");
    target.upload_and_share = Utils.castView(view, R.id.upload_and_share, "field 'upload_and_share'", TextView.class);
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are bound without listeners; the activity reads them but handles no clicks on
    // them.
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", RelativeLayout.class);
    target.customEdit = Utils.findRequiredViewAsType(source, R.id.custom_edit, "field 'customEdit'", EditText.class);
    target.customText = Utils.findRequiredViewAsType(source, R.id.custom_text, "field 'customText'", TextView.class);
    target.edit_ll = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'edit_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTheAmountActivity target = this.target;
    // A second unbind throws here instead of running the detach steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.price1 = null;
    target.price4 = null;
    target.price2 = null;
    target.price5 = null;
    target.price3 = null;
    target.price6 = null;
    target.upload_and_share = null;
    target.help = null;
    target.customEdit = null;
    target.customText = null;
    target.edit_ll = null;

    // Listeners are removed so the views no longer call back into the released activity.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
  }
}
