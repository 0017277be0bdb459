/*
 * Abstract data-binding holder for a gift product row in the shopping cart: it keeps a bindable
 * ShopCartGiftItemViewModel and final references to a CartNumberView, a FlexboxLayout, two images,
 * a FrameLayout and two text views, all set once in the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.ShopCartGiftItemViewModel;
import com.zalrimex.app.view.widget.CartNumberView;

public abstract class BaseCartGiftItemBinding extends ViewDataBinding {
  @Bindable
  protected ShopCartGiftItemViewModel viewModel;

  /**
   * This binding only holds the CartNumberView reference and leaves its behaviour to the widget
   * itself.
   */
  public final CartNumberView cartNumberView;

  /**
   * FlexboxLayout wraps children onto further lines as needed, so a variable number of child views
   * fits here.
   */
  public final FlexboxLayout attributeLayout;

  public final ImageView productImage;

  public final ImageView checkIcon;

  /**
   * selectButton wraps productImage, so the tap area can be larger than the icon itself.
   */
  public final FrameLayout selectButton;

  public final TextView nameText;

  public final TextView couponText;

  protected BaseCartGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CartNumberView cartNumberView, FlexboxLayout attributeLayout, ImageView productImage,
      ImageView checkIcon, FrameLayout selectButton, TextView nameText, TextView couponText,
      TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartNumberView = cartNumberView;
    this.attributeLayout = attributeLayout;
    this.productImage = productImage;
    this.checkIcon = checkIcon;
    this.selectButton = selectButton;
    this.nameText = nameText;
    this.couponText = couponText;
  }
}
