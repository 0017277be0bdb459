/*
 * Declares a bindable ActionItem slot and no view fields; the constructor passes the component,
 * root and local field count straight to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ActionItem;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  @Bindable
  protected ActionItem viewModel;

  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
