/*
 * Abstract data binding with no view fields whose only state is a protected bindable
 * ShopCartExpireVModel. The constructor passes its three arguments straight to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ShopCartExpireVModel;

public abstract class SingleViewModelBinding extends ViewDataBinding {
  @Bindable
  protected ShopCartExpireVModel viewModel;

  protected SingleViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
