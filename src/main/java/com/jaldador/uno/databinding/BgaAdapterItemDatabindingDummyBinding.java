/*
 * Abstract base for a data-bound adapter item layout; it only forwards the binding component, root
 * view and local field count to ViewDataBinding.
 */
package com.jaldador.uno.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BgaAdapterItemDatabindingDummyBinding extends ViewDataBinding {
  public BgaAdapterItemDatabindingDummyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
