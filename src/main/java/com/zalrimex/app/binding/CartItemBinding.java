/*
 * Abstract binding for a cart row: a CartNumberView with minus and plus icons, a count text and a
 * price text, bound to a PostSaleItemViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PostSaleItemViewModel;
import com.zalrimex.app.view.widget.CartNumberView;

public abstract class CartItemBinding extends ViewDataBinding {
  public final CartNumberView numberView;

  public final ImageView minusIcon;

  public final ImageView plusIcon;

  public final TextView countText;

  public final TextView priceText;

  /**
   * Bindable so the observable base can report when the row's model is replaced.
   */
  @Bindable
  protected PostSaleItemViewModel model;

  /**
   * Views are matched purely by position. The two ImageViews and the two TextViews each share a
   * type, so a swapped argument compiles silently and binds the wrong view.
   */
  protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CartNumberView numberView, ImageView minusIcon, ImageView plusIcon, FrameLayout frameLayout,
      LinearLayout linearLayout, TextView countText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberView = numberView;
    this.minusIcon = minusIcon;
    this.plusIcon = plusIcon;
    this.countText = countText;
    this.priceText = priceText;
  }
}
