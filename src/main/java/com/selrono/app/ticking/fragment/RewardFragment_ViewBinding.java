/*
 * Binds RewardFragment's views for ButterKnife: the constructor finds the list, refresh layout,
 * empty view and send button in the root view and stores them in the fragment's fields. It also
 * routes clicks on the send button to onViewClicked. unbind clears those fields and the click
 * listener, and calling it a second time throws.
 */
package com.selrono.app.ticking.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.selrono.app.ticking.R;

public class RewardFragment_ViewBinding implements Unbinder {
  private RewardFragment target;

  /**
   * Kept so unbind can remove the click listener from the send button.
   */
  private View view7f08010b;

  @UiThread
  public RewardFragment_ViewBinding(final RewardFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the string only names the field in
    // that error.
    target.reward_rlv = Utils.findRequiredViewAsType(source, R.id.reward_rlv, "field 'reward_rlv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.reward_none = Utils.findRequiredViewAsType(source, R.id.reward_none, "field 'reward_none'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reward_send, "field 'reward_send' and method 'onViewClicked'");
    target.reward_send = Utils.castView(view, R.id.reward_send, "field 'reward_send'", RelativeLayout.class);
    view7f08010b = view;
    // The debouncing listener drops repeat clicks that come in quick succession before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reward_rlv = null;
    target.refresh_layout = null;
    target.reward_none = null;
    target.reward_send = null;

    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
  }
}
