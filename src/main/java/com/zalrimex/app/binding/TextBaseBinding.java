/*
 * Keeps the text view it receives in a public final field; the bindable view model starts null and
 * is assigned only outside this class.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PointsIndexProductItem;

/**
 * Base for a layout with one value TextView, bound to a PointsIndexProductItem.
 */
public abstract class TextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @Bindable
  protected PointsIndexProductItem viewModel;

  /**
   * The count of observed local fields is passed unchanged to the base binding.
   */
  protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
  }
}
