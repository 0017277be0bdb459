/*
 * Abstract data binding with no view fields, carrying only a protected bindable
 * CouponShareHeadItem. The constructor forwards its arguments to ViewDataBinding and does nothing
 * else.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CouponShareHeadItem;

public abstract class PlainItemBinding extends ViewDataBinding {
  @Bindable
  protected CouponShareHeadItem viewModel;

  protected PlainItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
