/*
 * Binds the fragment's RecyclerView, empty-state text and share layout to views looked up by id in
 * the given root view. Clicks on the share layout go to the fragment's onClick through a
 * debouncing listener. unbind nulls those fields and detaches the listener.
 */
package com.selrono.app.ticking.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  /**
   * Kept so that unbind can remove the click listener from the share view.
   */
  private View view2131230853;

  @UiThread
  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    View view;
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_conversation, "field 'rlv'", RecyclerView.class);
    target.tv_no_conversation = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_no_conversation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onClick'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.tv_no_conversation = null;
    target.ll_share = null;

    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}
