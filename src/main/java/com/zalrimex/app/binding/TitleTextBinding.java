/*
 * Abstract binding for a single title TextView, backed by a CategoryFilterItemViewModel in mItem.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CategoryFilterItemViewModel;

public abstract class TitleTextBinding extends ViewDataBinding {
  public final TextView titleView;

  /**
   * Null until an item is assigned. Bindable so the observable base can report its replacement.
   */
  @Bindable
  protected CategoryFilterItemViewModel mItem;

  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
