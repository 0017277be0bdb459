/*
 * Abstract data-binding holder for a points exchange product row, keeping a bindable
 * PointsProductItemViewModel and a single TextView reference set by the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PointsProductItemViewModel;

public abstract class BaseExchangeGoodsItemBinding extends ViewDataBinding {
  @Bindable
  protected PointsProductItemViewModel viewModel;

  public final TextView discountText;

  protected BaseExchangeGoodsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView discountText) {
    // The base binding is built before the text view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.discountText = discountText;
  }
}
