/*
 * Holds three text views and a divider from a card layout bound to RoundTableMessageViewModel; the
 * constructor stores them as final fields after initialising the superclass.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.RoundTableMessageViewModel;

public abstract class TitledCardBinding extends ViewDataBinding {
  public final TextView activityView;

  public final TextView priceView;

  public final TextView originalPriceView;

  public final View divider;

  @Bindable
  protected RoundTableMessageViewModel viewModel;

  protected TitledCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, TextView activityView, TextView priceView, TextView originalPriceView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityView = activityView;
    this.priceView = priceView;
    this.originalPriceView = originalPriceView;
    this.divider = divider;
  }
}
