/*
 * Connects a MainActivity's layout to its fields and click handlers. The constructor looks up each
 * required view under the source root, stores typed references on the activity, and attaches
 * debounced click listeners that forward to one of five handler methods on the activity. Every
 * view that gets a listener is also kept in a field of this object, so unbind can detach it later.
 * unbind is meant to run once: it clears the activity's view fields and these holders, and a
 * second call throws.
 */
package com.jaldador.uno.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public MainActivity target;

  /**
   * Each holder keeps a view that received a click listener, whether or not the activity also has
   * a field for it, so unbind can remove exactly those listeners.
   */
  public View mian1View;
  public View mian2View;
  public View mian3View;
  public View matchView;
  public View setIVView;
  public View vipCenterRlView;
  public View testView;
  public View imageTextView;
  public View userIvView;
  public View conversatonIvView;
  public View breakLIvView;
  public View breakRIvView;
  public View returm3View;
  public View returm4View;
  public View setusrIvView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local is reused for every listener-bearing lookup, so the same view can be cast into the
    // activity field and also remembered in a holder here.
    View view;
    view = Utils.findRequiredView(source, R.id.mian1_tv, "field 'recommendTab' and method 'OnclickFragment'");
    // castView checks that the found view has the requested type before assigning it, so a layout
    // type mismatch fails here rather than later.
    target.recommendTab = Utils.castView(view, R.id.mian1_tv, "field 'recommendTab'", TextView.class);
    mian1View = view;
    // All three tab labels share OnclickFragment, so that handler has to tell them apart by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mian2_tv, "field 'topicTab' and method 'OnclickFragment'");
    target.topicTab = Utils.castView(view, R.id.mian2_tv, "field 'topicTab'", TextView.class);
    mian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mian3_tv, "field 'dynamicTab' and method 'OnclickFragment'");
    target.dynamicTab = Utils.castView(view, R.id.mian3_tv, "field 'dynamicTab'", TextView.class);
    mian3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickFragment(p0);
      }
    });
    // Views with no click binding are found and cast in one step and are not kept in this object,
    // so unbind only nulls the activity field for them.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    // The view with id voice is stored in the activity field named match and forwards to
    // OnclickEntrance.
    view = Utils.findRequiredView(source, R.id.voice, "field 'match' and method 'OnclickEntrance'");
    target.match = Utils.castView(view, R.id.voice, "field 'match'", TextView.class);
    matchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickEntrance(p0);
      }
    });
    target.headIV = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.sexTV = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTV'", TextView.class);
    target.constellationTV = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellationTV'", TextView.class);
    target.labelTV = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_iv, "field 'setIV' and method 'OnclickUserMenu'");
    target.setIV = Utils.castView(view, R.id.set_iv, "field 'setIV'", ImageView.class);
    setIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickUserMenu(p0);
      }
    });
    // The list assigned to recyclerView comes from the id conversaton_lv.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.conversaton_lv, "field 'recyclerView'", RecyclerView.class);
    target.vip_time_tv = Utils.findRequiredViewAsType(source, R.id.vip_time_tv, "field 'vip_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vipCenterRl, "field 'vipCenterRl' and method 'OnclickEntrance'");
    target.vipCenterRl = Utils.castView(view, R.id.vipCenterRl, "field 'vipCenterRl'", RelativeLayout.class);
    vipCenterRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickEntrance(p0);
      }
    });
    // red_point is kept as a plain View, so no type cast is made.
    target.red_point = Utils.findRequiredView(source, R.id.red_point, "field 'red_point'");
    // test and ImageText have no activity field; only the holders here reference them, and both
    // forward to OnclickEntrance together with match and vipCenterRl.
    view = Utils.findRequiredView(source, R.id.test, "method 'OnclickEntrance'");
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickEntrance(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageText, "method 'OnclickEntrance'");
    imageTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickEntrance(p0);
      }
    });
    // Four views share OnclickMenu and are told apart there by the view argument.
    view = Utils.findRequiredView(source, R.id.user_iv, "method 'OnclickMenu'");
    userIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.conversaton_iv, "method 'OnclickMenu'");
    conversatonIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.breakL_iv, "method 'OnclickMenu'");
    breakLIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.breakR_iv, "method 'OnclickMenu'");
    breakRIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickMenu(p0);
      }
    });
    // OnClickSetUser takes no argument, so the clicked view is dropped and returm3, returm4 and
    // setusr_iv all trigger the same behaviour.
    view = Utils.findRequiredView(source, R.id.returm3, "method 'OnClickSetUser'");
    returm3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSetUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.returm4, "method 'OnClickSetUser'");
    returm4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSetUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.setusr_iv, "method 'OnClickSetUser'");
    setusrIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSetUser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the null check reject a second unbind before anything
    // else is touched.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity view field the constructor assigned, so the activity no longer holds
    // these views after unbind.
    target.recommendTab = null;
    target.topicTab = null;
    target.dynamicTab = null;
    target.drawerLayout = null;
    target.match = null;
    target.headIV = null;
    target.nameTV = null;
    target.sexTV = null;
    target.constellationTV = null;
    target.labelTV = null;
    target.setIV = null;
    target.recyclerView = null;
    target.vip_time_tv = null;
    target.vipCenterRl = null;
    target.red_point = null;

    // Each listener captures target, so it is removed from its view before the holder is cleared;
    // after this the views keep no path back to the activity.
    mian1View.setOnClickListener(null);
    mian1View = null;
    mian2View.setOnClickListener(null);
    mian2View = null;
    mian3View.setOnClickListener(null);
    mian3View = null;
    matchView.setOnClickListener(null);
    matchView = null;
    setIVView.setOnClickListener(null);
    setIVView = null;
    vipCenterRlView.setOnClickListener(null);
    vipCenterRlView = null;
    testView.setOnClickListener(null);
    testView = null;
    imageTextView.setOnClickListener(null);
    imageTextView = null;
    userIvView.setOnClickListener(null);
    userIvView = null;
    conversatonIvView.setOnClickListener(null);
    conversatonIvView = null;
    breakLIvView.setOnClickListener(null);
    breakLIvView = null;
    breakRIvView.setOnClickListener(null);
    breakRIvView = null;
    returm3View.setOnClickListener(null);
    returm3View = null;
    returm4View.setOnClickListener(null);
    returm4View = null;
    setusrIvView.setOnClickListener(null);
    setusrIvView = null;
  }
}
