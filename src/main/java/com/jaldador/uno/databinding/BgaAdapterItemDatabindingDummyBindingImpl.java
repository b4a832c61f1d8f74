/*
 * Concrete binding for a layout whose one bound view is its root and whose variables feed no
 * expressions. The item, presenter and view-holder setters accept values but store nothing, so
 * binding does no view work. invalidateAll, called from the constructor, marks the binding dirty
 * and asks for a rebind; executeBindings only clears that flag. hasPendingBindings therefore
 * reports true from construction until the first executeBindings run.
 */
package com.jaldador.uno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;

public class BgaAdapterItemDatabindingDummyBindingImpl extends BgaAdapterItemDatabindingDummyBinding  {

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
    public final View mboundView0;

    public BgaAdapterItemDatabindingDummyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view slot with no includes and no id map, so the array
        // holds just the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public BgaAdapterItemDatabindingDummyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root view's tag is cleared after it is read from the bindings array; setRootTag then
        // marks the root with this binding.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true; requestRebind schedules
                // executeBindings, which sets it back to zero.
                mDirtyFlags = 0x8L;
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
        // Each known id routes to its setter; any other id leaves variableSet false, so the caller
        // learns the variable does not belong here. A value passed under the view-holder id that
        // is not a BGABindingViewHolder throws ClassCastException.
        if (3 == variableId) {
            setItem(variable);
        }
        else if (2 == variableId) {
            setPresenter(variable);
        }
        else if (1 == variableId) {
            setViewHolder((BGABindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the variables are not used by any binding expression of this layout
    public void setViewHolder(@Nullable BGABindingViewHolder ViewHolder) {
    }
    public void setPresenter(@Nullable Object Presenter) {
    }
    public void setItem(@Nullable Object Item) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is zero, so no
        // field change ever marks this binding dirty.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags under the lock is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
