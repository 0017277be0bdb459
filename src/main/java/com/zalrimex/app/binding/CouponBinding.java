/*
 * Abstract data binding exposing a title text and an action text, bound to a LevelPriceViewModel;
 * concrete subclasses read the view model and fill the two views.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.LevelPriceViewModel;

public abstract class CouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected LevelPriceViewModel viewModel;

  protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionText = actionText;
  }
}
