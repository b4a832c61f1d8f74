/*
 * Binds ContactsFragment's layout views to its fields and routes clicks on the get-contacts text
 * to its onClick; unbind undoes both. The constructor looks up each required view, failing if one
 * is missing or of the wrong type. It also keeps the clicked view, so unbind can detach that
 * view's listener later.
 */
package com.selrono.app.ticking.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;
import com.selrono.app.ticking.view.CharIndexView;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  private View viewTvGetContacts;

  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    View view;
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rlv_contacts = Utils.findRequiredViewAsType(source, R.id.rlv_contacts, "field 'rlv_contacts'", RecyclerView.class);
    target.charIndexView = Utils.findRequiredViewAsType(source, R.id.civ_contacts, "field 'charIndexView'", CharIndexView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_contacts, "method 'onClick'");
    viewTvGetContacts = view;
    // DebouncingOnClickListener passes a click on to doClick only when another click has not just
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.rlv_contacts = null;
    target.charIndexView = null;

    viewTvGetContacts.setOnClickListener(null);
    viewTvGetContacts = null;
  }
}
