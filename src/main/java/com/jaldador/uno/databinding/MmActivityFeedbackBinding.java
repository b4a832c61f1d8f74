/*
 * Declares the view fields and the bindable feedback handler for the feedback screen layout. The
 * subclass fills the four views from the mapped bindings and decides how setting a handler rewires
 * their listeners.
 */
package com.jaldador.uno.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldador.uno.activity.FeedBackActivity;

public abstract class MmActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView submitView;

  /**
   * Holds the handler last given to setFeedback; the implementation reads it each time bindings
   * execute.
   */
  @Bindable
  public FeedBackActivity.FeedbackHandler mFeedback;

  public MmActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, EditText contentInput, EditText contactInput, TextView submitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentInput = contentInput;
    this.contactInput = contactInput;
    this.submitView = submitView;
  }

  /**
   * Implementations store the handler and schedule a rebind so the views pick up its callbacks.
   */
  public abstract void setFeedback(@Nullable FeedBackActivity.FeedbackHandler Feedback);
}
