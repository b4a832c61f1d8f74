package com.jaldador.uno.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.appStartAdIv = Utils.findRequiredViewAsType(source, R.id.app_start_ad_iv, "field 'appStartAdIv'", ImageView.class);
    target.appStartAdSkip = Utils.findRequiredViewAsType(source, R.id.app_start_ad_skip, "field 'appStartAdSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appStartAdIv = null;
    target.appStartAdSkip = null;
  }
}
