/*
 * Binds the feedback layout's root view, two text inputs and submit view to a FeedbackHandler.
 * setFeedback stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * snapshots and clears the dirty flags and, when either of its two bits is set, wires the root and
 * submit views to the handler's onViewClick and the content and contact inputs to its after-text
 * callbacks. Listener objects are created once and reused by pointing their value at the current
 * handler, and a null handler clears every listener.
 */
package com.jaldador.uno.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldador.uno.activity.FeedBackActivity;

public class MmActivityFeedbackBindingImpl extends MmActivityFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public MmActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the LinearLayout root, 1 the relative layout, 2 the submit view,
        // 3 the content input and 4 the contact input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MmActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[2]
            );
        // Each mapped view's tag is cleared before setRootTag claims the root for this binding;
        // invalidateAll then queues the first bind.
        this.rootLayout.setTag(null);
        this.contentInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contactInput.setTag(null);
        this.submitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is separate from the handler bit but inside the 0x3 mask tested in
                // executeBindings. A full invalidation therefore rewires every listener, and if no
                // handler was ever set, each listener is set to null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setFeedback((FeedBackActivity.FeedbackHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedback(@Nullable FeedBackActivity.FeedbackHandler Feedback) {
        this.mFeedback = Feedback;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed; the lock keeps this OR from interleaving with
            // the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 4, the same id setVariable routes to this setter, then
        // schedules a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setFeedback that arrives during
        // binding sets a fresh bit and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextViewBindingAdapter.AfterTextChanged feedbackGetAfterFeedbackInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcher = null;
        FeedBackActivity.FeedbackHandler feedback = mFeedback;
        TextViewBindingAdapter.AfterTextChanged feedbackGetAfterContactInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcher = null;
        View.OnClickListener feedbackGetInterfaceFeedbackd = null;

        // Example: a fresh binding given a handler before its first bind holds 0x2 from
        // invalidateAll OR 0x1 from setFeedback, which is 0x3; 0x3 & 0x3 is nonzero, so the
        // listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler all three locals stay null, and passing null below removes
                // any listeners attached earlier.
                if (feedback != null) {
                    // Each cached listener is created on first use and afterwards only repointed;
                    // setValue returns the listener itself for a non-null handler.
                    feedbackGetAfterFeedbackInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcher = (((mFeedbackGetAfterFeedbackInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcherObj == null) ? (mFeedbackGetAfterFeedbackInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcherObj = new AfterTextChangedImpl()) : mFeedbackGetAfterFeedbackInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcherObj).setValue(feedback));
                    feedbackGetAfterContactInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcher = (((mFeedbackGetAfterContactInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcherObj == null) ? (mFeedbackGetAfterContactInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcherObj = new AfterTextChangedImpl1()) : mFeedbackGetAfterContactInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcherObj).setValue(feedback));
                    feedbackGetInterfaceFeedbackd = (((mFeedbackGetInterfaceFeedbackdObj == null) ? (mFeedbackGetInterfaceFeedbackdObj = new FeedbackClickListener()) : mFeedbackGetInterfaceFeedbackdObj).setValue(feedback));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(feedbackGetInterfaceFeedbackd);
            // Only the after-text slot gets a callback; the before-text, on-text and
            // text-attribute-changed slots are passed null.
            TextViewBindingAdapter.setTextWatcher(this.contentInput, null, null, feedbackGetAfterFeedbackInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcher, null);
            TextViewBindingAdapter.setTextWatcher(this.contactInput, null, null, feedbackGetAfterContactInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcher, null);
            this.submitView.setOnClickListener(feedbackGetInterfaceFeedbackd);
        }
    }
    /**
     * Shared by the root layout and the submit view, so both clicks go to the same onViewClick
     * with the clicked view passed along.
     */
    public static class FeedbackClickListener implements View.OnClickListener{
        public FeedBackActivity.FeedbackHandler value;
        @Override
        public void onClick(View arg0) {
            this.value.onViewClick(arg0);
        }
        public FeedbackClickListener setValue(FeedBackActivity.FeedbackHandler value) {
            this.value = value;
            // Returning null for a null handler means the caller attaches no listener rather than
            // one whose value is null.
            return value == null ? null : this;
        }
    }
    /**
     * Forwards text changes in the content input to afterContentChanged.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        public FeedBackActivity.FeedbackHandler value;
        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.afterContentChanged(arg0);
        }
        public AfterTextChangedImpl setValue(FeedBackActivity.FeedbackHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards text changes in the contact input to afterContactChanged.
     */
    public static class AfterTextChangedImpl1 implements TextViewBindingAdapter.AfterTextChanged{
        public FeedBackActivity.FeedbackHandler value;
        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.afterContactChanged(arg0);
        }
        public AfterTextChangedImpl1 setValue(FeedBackActivity.FeedbackHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // Listeners
    public AfterTextChangedImpl1 mFeedbackGetAfterContactInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcherObj;
    /**
     * Like the contact watcher above, these cached listeners stay null until the first bind with a
     * non-null handler and are then reused for every later handler.
     */
    public AfterTextChangedImpl mFeedbackGetAfterFeedbackInputAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChangedAndroidTextTextWatcherObj;
    public FeedbackClickListener mFeedbackGetInterfaceFeedbackdObj;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
