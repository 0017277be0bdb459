/*
 * Abstract base of the post-sale row binding: it holds the four views ItemApplyPostSaleBindingImpl
 * writes and the bindable view model, which that class maps from the layout and fills.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ApplyPostSaleItemViewModel;
import com.zalrimex.app.view.widget.CartNumberView;

/**
 * Cart row with a CartNumberView, an image and two texts, bound to an ApplyPostSaleItemViewModel.
 */
public abstract class ItemApplyPostSaleBinding extends ViewDataBinding {
  public final CartNumberView numberView;

  public final ImageView imageView;

  public final TextView priceText;

  public final TextView nameText;

  /**
   * Read by ItemApplyPostSaleBindingImpl.executeBindings; set through its setViewModel, which
   * marks bit 0x8 dirty.
   */
  @Bindable
  protected ApplyPostSaleItemViewModel cartViewModel;

  protected ItemApplyPostSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CartNumberView numberView, ImageView imageView, FrameLayout frameNumber, TextView priceText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberView = numberView;
    this.imageView = imageView;
    this.priceText = priceText;
    this.nameText = nameText;
  }
}
