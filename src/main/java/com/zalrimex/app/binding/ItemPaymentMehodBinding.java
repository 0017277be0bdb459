/*
 * Abstract base for the payment-method row that holds only the bindable view model field, which
 * ItemPaymentMethodBinding assigns and reads when binding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PaymentMethodItemModel;

/**
 * Base binding with no exposed views, only a bindable PaymentMethodItemModel.
 */
public abstract class ItemPaymentMehodBinding extends ViewDataBinding {
  @Bindable
  protected PaymentMethodItemModel viewModel;

  protected ItemPaymentMehodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
