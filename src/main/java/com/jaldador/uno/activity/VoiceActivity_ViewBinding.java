/*
 * Binds VoiceActivity's five views by id, checking each for presence and type with the field name
 * in any failure message, and nulls them again on unbind. No click listeners are set here; the
 * activity attaches the record button's touch handling itself.
 */
package com.jaldador.uno.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class VoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so that a second call throws instead of clearing twice.
   */
  public VoiceActivity target;

  @UiThread
  public VoiceActivity_ViewBinding(VoiceActivity target, View source) {
    this.target = target;

    target.iv_record = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'iv_record'", ImageView.class);
    // The send button is bound as a TextView, so the layout may use any TextView subclass for it.
    target.sendVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'sendVoice'", TextView.class);
    target.layout_record = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'layout_record'", RelativeLayout.class);
    target.tv_voice_tips = Utils.findRequiredViewAsType(source, R.id.tv_voice_tips, "field 'tv_voice_tips'", TextView.class);
    target.voicerecyclerview = Utils.findRequiredViewAsType(source, R.id.voice_rlv, "field 'voicerecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_record = null;
    target.sendVoice = null;
    target.layout_record = null;
    target.tv_voice_tips = null;
    target.voicerecyclerview = null;
  }
}
