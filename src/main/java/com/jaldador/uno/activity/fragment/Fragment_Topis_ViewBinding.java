/*
 * Wires Fragment_Topis's views and clicks. The constructor finds each view in the inflated root,
 * casts it into the fragment's fields and, for the four label views, sets a listener that forwards
 * to the fragment's OnClick. unbind nulls the fragment's fields and removes those listeners.
 */
package com.jaldador.uno.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class Fragment_Topis_ViewBinding implements Unbinder {
  public Fragment_Topis target;

  /**
   * Kept so unbind can remove the click listeners it set on these views.
   */
  public View topis1View;
  public View topis2View;
  public View topis3View;
  public View labelView;

  @UiThread
  public Fragment_Topis_ViewBinding(final Fragment_Topis target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.topis1_tv, "field 'topis1' and method 'OnClick'");
    target.topis1 = Utils.castView(view, R.id.topis1_tv, "field 'topis1'", TextView.class);
    topis1View = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.topis2_tv, "field 'topis2' and method 'OnClick'");
    target.topis2 = Utils.castView(view, R.id.topis2_tv, "field 'topis2'", TextView.class);
    topis2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.topis3_tv, "field 'topis3' and method 'OnClick'");
    target.topis3 = Utils.castView(view, R.id.topis3_tv, "field 'topis3'", TextView.class);
    topis3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_tv, "field 'labelTv' and method 'OnClick'");
    target.labelTv = Utils.castView(view, R.id.label_tv, "field 'labelTv'", TextView.class);
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The list view only gets its field assigned; its item clicks are set in the fragment itself.
    target.topisListview = Utils.findRequiredViewAsType(source, R.id.topis_lv, "field 'topisListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Topis target = this.target;
    // target is cleared just below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topis1 = null;
    target.topis2 = null;
    target.topis3 = null;
    target.labelTv = null;
    target.topisListview = null;

    // Removing each listener stops the views from holding the anonymous classes that reference the
    // fragment.
    topis1View.setOnClickListener(null);
    topis1View = null;
    topis2View.setOnClickListener(null);
    topis2View = null;
    topis3View.setOnClickListener(null);
    topis3View = null;
    labelView.setOnClickListener(null);
    labelView = null;
  }
}
