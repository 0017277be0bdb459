/*
 * Abstract binding with no view fields that carries only a bindable ProductDetailFooterViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ProductDetailFooterViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
  @Bindable
  protected ProductDetailFooterViewModel mViewModel;

  /**
   * Only the root and observable-field count are needed, since no child views are stored.
   */
  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
