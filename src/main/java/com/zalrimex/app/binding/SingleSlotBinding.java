/*
 * Abstract binding holding a single HeaderViewModel field named wallet, with a
 * ProductAttributeViewModel as its bindable model.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ProductAttributeViewModel;

import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class SingleSlotBinding extends ViewDataBinding {
  public final HeaderViewModel wallet;

  /**
   * Null until set. Bindable so the observable base can announce when it changes.
   */
  @Bindable
  protected ProductAttributeViewModel mViewModel;

  protected SingleSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewModel wallet) {
    // Root and observable-field count go to the base before wallet is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.wallet = wallet;
  }
}
