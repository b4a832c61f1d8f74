/*
 * ButterKnife view binding for ProposalActivity. The constructor finds the two EditTexts and the
 * commit view in a source view and writes them into the activity's fields. It sends commit clicks
 * through a debouncing listener to the activity's onClick. unbind clears those fields and the
 * click listener, and it can run only once.
 */
package com.jaldador.uno.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldador.uno.R;

public class ProposalActivity_ViewBinding implements Unbinder {
  private ProposalActivity target;

  /**
   * Kept so that unbind can detach the click listener from the commit view.
   */
  private View view7f070145;

  public ProposalActivity_ViewBinding(ProposalActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProposalActivity_ViewBinding(final ProposalActivity target, View source) {
    this.target = target;

    View view;
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.edt_contact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edt_contact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view7f070145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProposalActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_content = null;
    target.edt_contact = null;

    view7f070145.setOnClickListener(null);
    view7f070145 = null;
  }
}
