/*
 * Binds and releases Fragment_Dynamic's list view. The constructor finds dynamic_lv in the
 * inflated root and assigns it, and unbind sets it back to null.
 */
package com.jaldador.uno.activity.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class Fragment_Dynamic_ViewBinding implements Unbinder {
  public Fragment_Dynamic target;

  @UiThread
  public Fragment_Dynamic_ViewBinding(Fragment_Dynamic target, View source) {
    this.target = target;

    target.dynamiclistview = Utils.findRequiredViewAsType(source, R.id.dynamic_lv, "field 'dynamiclistview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Dynamic target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamiclistview = null;
  }
}
