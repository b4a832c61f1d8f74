/*
 * Connects ModificaUserActivity's form views to its fields. Clicks on the avatar, both sex
 * options, the constellation text and the confirm button all go to the single OnClickForm handler,
 * which tells them apart by view id. nickEt and introduzioneEt are only looked up and get no
 * listener. The five clicked views are kept here so unbind can remove their listeners after
 * nulling the activity's fields.
 */
package com.jaldador.uno.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class ModificaUserActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding is already released and a further unbind
   * throws.
   */
  public ModificaUserActivity target;

  /**
   * Views that received a listener, kept so unbind can remove them. btn_Y has no activity field
   * and is reachable only through btnYView.
   */
  public View headIvView;
  public View sex0View;
  public View sex1View;
  public View costellazioneTvView;
  public View btnYView;

  @UiThread
  public ModificaUserActivity_ViewBinding(final ModificaUserActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click source: OnClickForm opens the image picker for it.
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'OnClickForm'");
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", ImageView.class);
    headIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickForm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_0, "field 'sex0' and method 'OnClickForm'");
    target.sex0 = Utils.castView(view, R.id.sex_0, "field 'sex0'", TextView.class);
    sex0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickForm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_1, "field 'sex1' and method 'OnClickForm'");
    target.sex1 = Utils.castView(view, R.id.sex_1, "field 'sex1'", TextView.class);
    sex1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickForm(p0);
      }
    });
    // nick_et is cast to TextView because that is the declared type of the activity's nickEt
    // field.
    target.nickEt = Utils.findRequiredViewAsType(source, R.id.nick_et, "field 'nickEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.costellazione_tv, "field 'costellazioneTv' and method 'OnClickForm'");
    target.costellazioneTv = Utils.castView(view, R.id.costellazione_tv, "field 'costellazioneTv'", TextView.class);
    costellazioneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickForm(p0);
      }
    });
    target.introduzioneEt = Utils.findRequiredViewAsType(source, R.id.introduzione_et, "field 'introduzioneEt'", EditText.class);
    // The confirm button is bound for its click only; the handler's btn_Y case runs validation and
    // saving.
    view = Utils.findRequiredView(source, R.id.btn_Y, "method 'OnClickForm'");
    btnYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickForm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModificaUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.sex0 = null;
    target.sex1 = null;
    target.nickEt = null;
    target.costellazioneTv = null;
    target.introduzioneEt = null;

    // Each listener captures the activity, so removing it from the view drops that reference
    // before the holder is cleared.
    headIvView.setOnClickListener(null);
    headIvView = null;
    sex0View.setOnClickListener(null);
    sex0View = null;
    sex1View.setOnClickListener(null);
    sex1View = null;
    costellazioneTvView.setOnClickListener(null);
    costellazioneTvView = null;
    btnYView.setOnClickListener(null);
    btnYView = null;
  }
}
