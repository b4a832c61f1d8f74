/*
 * ButterKnife binder for ImageTextActivity. It assigns the RecyclerView and EditText fields and
 * attaches one click listener to each send button. Both listeners forward to OnclikSend, which
 * tells the buttons apart by view id. unbind nulls the fields and detaches both listeners, and it
 * may run only once.
 */
package com.jaldador.uno.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrono.app.ticking.R;

public class ImageTextActivity_ViewBinding implements Unbinder {
  public ImageTextActivity target;

  /**
   * Both button views are kept only so that unbind can remove their listeners.
   */
  public View sendTextButton;

  public View sendImageButton;

  @UiThread
  public ImageTextActivity_ViewBinding(final ImageTextActivity target, View source) {
    this.target = target;

    View view;
    target.ImageTextrecycler = Utils.findRequiredViewAsType(source, R.id.ImageText_rlv, "field 'ImageTextrecycler'", RecyclerView.class);
    target.messageET = Utils.findRequiredViewAsType(source, R.id.message_Et, "field 'messageET'", EditText.class);
    // The view variable is reused for each button, so its value is copied to a field before being
    // reassigned.
    view = Utils.findRequiredView(source, R.id.send_Iv, "method 'OnclikSend'");
    sendTextButton = view;
    // Debouncing drops a repeat tap until the first one is handled, which limits duplicate sends
    // from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclikSend(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendImg_iv, "method 'OnclikSend'");
    sendImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclikSend(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImageTextrecycler = null;
    target.messageET = null;

    // Detaching each listener drops its reference to the activity.
    sendTextButton.setOnClickListener(null);
    sendTextButton = null;
    sendImageButton.setOnClickListener(null);
    sendImageButton = null;
  }
}
