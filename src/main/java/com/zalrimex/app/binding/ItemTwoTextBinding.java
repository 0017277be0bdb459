/*
 * Holds a primary text view and a secondary text view for a layout bound to a
 * ProductPromotionItem, each set once through the protected constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ProductPromotionItem;

public abstract class ItemTwoTextBinding extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  @Bindable
  protected ProductPromotionItem viewModel;

  /**
   * Both parameters are TextViews, so their order alone decides which one becomes primaryText.
   */
  protected ItemTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
