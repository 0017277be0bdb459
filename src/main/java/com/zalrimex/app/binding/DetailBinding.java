/*
 * A base binding with no view fields that carries only the ProductDescAdViewModel it is bound to;
 * the constructor just forwards its arguments to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ProductDescAdViewModel;

public abstract class DetailBinding extends ViewDataBinding {
  @Bindable
  protected ProductDescAdViewModel viewModel;

  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
