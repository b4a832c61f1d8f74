/*
 * ButterKnife binder for DynamicActivity. The constructor looks up each required view by id and
 * assigns it to the matching field. It also attaches a click listener to the send view that
 * forwards to Onclicksend. unbind reverses this by nulling the fields and removing the listener,
 * and it may run only once.
 */
package com.jaldador.uno.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class DynamicActivity_ViewBinding implements Unbinder {
  public DynamicActivity target;

  /**
   * Kept so that unbind can detach the click listener, since the activity holds no field for this
   * view.
   */
  public View sendView;

  @UiThread
  public DynamicActivity_ViewBinding(final DynamicActivity target, View source) {
    this.target = target;

    View view;
    target.headIV = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIV'", ImageView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTV'", TextView.class);
    target.contextTV = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'contextTV'", TextView.class);
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.contextimg_iv, "field 'imageIV'", ImageView.class);
    target.nickTV = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nickTV'", TextView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.dycontext_et, "field 'commentEt'", EditText.class);
    target.commentlistview = Utils.findRequiredViewAsType(source, R.id.comment_lv, "field 'commentlistview'", ListView.class);
    // The send view is needed only for its click, so it is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'Onclicksend'");
    sendView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, which limits double sends from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicksend(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than act on stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIV = null;
    target.timeTV = null;
    target.contextTV = null;
    target.imageIV = null;
    target.nickTV = null;
    target.commentEt = null;
    target.commentlistview = null;

    // Removing the listener drops its reference to target.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
