package com.jaldador.uno.activity.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

/**
 * Binds the list view for Fragment_reconmmend and clears it again on unbind.
 */
public class Fragment_reconmmend_ViewBinding implements Unbinder {
  public Fragment_reconmmend target;

  @UiThread
  public Fragment_reconmmend_ViewBinding(Fragment_reconmmend target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.recommend_lv, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_reconmmend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
