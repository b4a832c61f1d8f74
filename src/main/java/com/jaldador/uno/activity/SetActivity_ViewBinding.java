package com.jaldador.uno.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class SetActivity_ViewBinding implements Unbinder {
  public SetActivity target;

  public View set2View;

  public View set3View;

  public View set4View;

  public View signOutView;

  public View callUsView;

  public View feedBackView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.set2_tv, "method 'OnclickSet'");
    set2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set3_tv, "method 'OnclickSet'");
    set3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set4_tv, "method 'OnclickSet'");
    set4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sigout_btn, "method 'OnclickSet'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.callUs_tv, "method 'OnclickSet'");
    callUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBack_tv, "method 'OnclickSet'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickSet(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    set2View.setOnClickListener(null);
    set2View = null;
    set3View.setOnClickListener(null);
    set3View = null;
    set4View.setOnClickListener(null);
    set4View = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    callUsView.setOnClickListener(null);
    callUsView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
  }
}
