/*
 * Abstract binding for a title and value TextView pair, backed by a SpecificationViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.SpecificationViewModel;

public abstract class TextPairBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView valueView;

  /**
   * Java leaves this null until a model is assigned. Bindable so changes to it can be reported.
   */
  @Bindable
  protected SpecificationViewModel model;

  /**
   * Both views are TextView, so swapping the arguments compiles but shows titles in the value
   * slot.
   */
  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
