package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.RoundTableProductItemViewModel;

/**
 * Base binding for a product card in the round table list, driven by
 * RoundTableProductItemViewModel.
 */
public abstract class AbstractProductItemBinding extends ViewDataBinding {
  @Bindable
  protected RoundTableProductItemViewModel mViewModel;

  public final ConstraintLayout rootLayout;

  /**
   * Tags sit in a flexbox so they wrap onto new lines.
   */
  public final FlexboxLayout tagLayout;

  public final ImageView productImage;

  public final TextView titleText;

  public final TextView priceText;

  /**
   * The reference price is shown apart from the selling price.
   */
  public final TextView referencePriceText;

  public final TextView subtitleText;

  protected AbstractProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FlexboxLayout tagLayout, ImageView productImage,
      TextView titleText, TextView priceText, TextView referencePriceText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tagLayout = tagLayout;
    this.productImage = productImage;
    this.titleText = titleText;
    this.priceText = priceText;
    this.referencePriceText = referencePriceText;
    this.subtitleText = subtitleText;
  }
}
