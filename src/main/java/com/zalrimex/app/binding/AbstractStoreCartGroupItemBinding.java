package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ShopCartStoreTitleViewModel;

/**
 * Base binding for a store's title row in the cart, driven by ShopCartStoreTitleViewModel.
 */
public abstract class AbstractStoreCartGroupItemBinding extends ViewDataBinding {
  @Bindable
  protected ShopCartStoreTitleViewModel mViewModel;

  /**
   * The check image here stands for the whole store group.
   */
  public final ImageView checkImage;

  public final TextView storeNameText;

  public final TextView couponText;

  protected AbstractStoreCartGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkImage, ImageView markImage, TextView storeNameText,
      TextView couponText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.storeNameText = storeNameText;
    this.couponText = couponText;
  }
}
