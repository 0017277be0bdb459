package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.DistributionLineViewModel;

/**
 * Two text views bound to a DistributionLineViewModel.
 */
public abstract class ItemDistributionLineBinding extends ViewDataBinding {
  public final TextView subtotal;

  public final TextView tax;

  @Bindable
  protected DistributionLineViewModel itemViewModel;

  /**
   * subtotal and tax share a type. Keep the argument order, since a swap still compiles.
   */
  protected ItemDistributionLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtotal, TextView tax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtotal = subtotal;
    this.tax = tax;
  }
}
