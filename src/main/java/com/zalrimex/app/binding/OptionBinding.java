/*
 * A base binding with no view fields that carries only the ShopCartPackViewModel it is bound to;
 * the constructor just forwards to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ShopCartPackViewModel;

public abstract class OptionBinding extends ViewDataBinding {
  @Bindable
  protected ShopCartPackViewModel viewModel;

  protected OptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
