/*
 * Connects TestActivity to its inflated layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also routes clicks on the three answer buttons and
 * the change link to OnClickTest through debouncing listeners. unbind undoes both steps, clearing
 * fields and listeners, and may run only once per instance.
 */
package com.jaldador.uno.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  public TestActivity target;

  /**
   * Click targets are kept here so unbind can detach their listeners; the change link has no
   * activity field, so changeView is its only reference.
   */
  public View btn1View;

  public View btn2View;

  public View btn3View;

  public View changeView;

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has a different type.
    target.one0 = Utils.findRequiredViewAsType(source, R.id.one_0, "field 'one0'", TextView.class);
    target.one1 = Utils.findRequiredViewAsType(source, R.id.one_1, "field 'one1'", TextView.class);
    target.two0 = Utils.findRequiredViewAsType(source, R.id.two_0, "field 'two0'", TextView.class);
    target.two1 = Utils.findRequiredViewAsType(source, R.id.two_1, "field 'two1'", TextView.class);
    target.three0 = Utils.findRequiredViewAsType(source, R.id.three_0, "field 'three0'", TextView.class);
    target.three1 = Utils.findRequiredViewAsType(source, R.id.three_1, "field 'three1'", TextView.class);
    target.contextTV = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'contextTV'", TextView.class);
    // Each button is found once as a plain view, so the same object both fills the typed field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'OnClickTest'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    btn1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's reset has
    // run, so a rapid double tap counts once rather than advancing two steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTest(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'OnClickTest'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTest(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'OnClickTest'");
    target.btn3 = Utils.castView(view, R.id.btn_3, "field 'btn3'", Button.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTest(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout_test, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.change_Tv, "method 'OnClickTest'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTest(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // Clearing target first means any later call finds null and throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one0 = null;
    target.one1 = null;
    target.two0 = null;
    target.two1 = null;
    target.three0 = null;
    target.three1 = null;
    target.contextTV = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.linearLayout = null;

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
