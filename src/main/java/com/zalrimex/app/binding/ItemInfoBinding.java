/*
 * Holds a thumbnail image and three text views for a layout whose bindable variable is an
 * ExchangeRecordPresenter; a concrete subclass passes all four views to the protected constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ExchangeRecordPresenter;

public abstract class ItemInfoBinding extends ViewDataBinding {
  public final ImageView thumbnail;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  @Bindable
  protected ExchangeRecordPresenter viewModel;

  /**
   * The three TextView arguments go to titleText, subtitleText and priceText, in that order.
   */
  protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView titleText, TextView subtitleText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }
}
