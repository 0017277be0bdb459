/*
 * Abstract binding base holding one child as a plain View named valueText and a bindable
 * ProductDetailItem that subclasses set.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ProductDetailItem;

public abstract class ViewBaseBinding extends ViewDataBinding {
  /**
   * Typed as View, so callers must cast it before any text-specific call.
   */
  @NonNull
  public final View valueText;

  @Bindable
  protected ProductDetailItem viewModel;

  protected ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
  }
}
