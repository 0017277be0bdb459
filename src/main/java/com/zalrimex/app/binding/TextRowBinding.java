/*
 * Abstract binding for a row with a HeaderViewModel field named wallet, a LinearLayout container
 * and title and value texts, bound to a BrandFilterViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.BrandFilterViewModel;

import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class TextRowBinding extends ViewDataBinding {
  public final HeaderViewModel wallet;

  public final LinearLayout container;

  public final TextView titleText;

  public final TextView valueText;

  @Bindable
  protected BrandFilterViewModel model;

  /**
   * titleText and valueText are matched by position among the TextView parameters at the end, so
   * their place in the list must not change. Wallet and container come first.
   */
  protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewModel wallet, LinearLayout container, TextView titleText, TextView valueText,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wallet = wallet;
    this.container = container;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
