/*
 * Fills TopisActivity's heading text view and list view from the layout by id, failing with the
 * field name if either is missing, and clears both on unbind.
 */
package com.jaldador.uno.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class TopisActivity_ViewBinding implements Unbinder {
  public TopisActivity target;

  @UiThread
  public TopisActivity_ViewBinding(TopisActivity target, View source) {
    this.target = target;

    target.labelTV = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTV'", TextView.class);
    target.topislistview = Utils.findRequiredViewAsType(source, R.id.topis_lv, "field 'topislistview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopisActivity target = this.target;
    // A second unbind finds target null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTV = null;
    target.topislistview = null;
  }
}
