/*
 * Abstract data-binding holder for a store header row in the cart, keeping a bindable
 * ShopCartStoreTitleViewModel and three view references set once by the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ShopCartStoreTitleViewModel;

public abstract class AbstractStoreCartGroupItemBinding extends ViewDataBinding {
  @Bindable
  protected ShopCartStoreTitleViewModel viewModel;

  public final ImageView ivStoreBase;

  public final TextView tvSelect;

  public final TextView tvStoreName;

  protected AbstractStoreCartGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStoreBase, ImageView markImage, TextView tvSelect,
      TextView tvStoreName) {
    // The base binding is built first from the binding component, root view and observed-field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStoreBase = ivStoreBase;
    this.tvSelect = tvSelect;
    this.tvStoreName = tvStoreName;
  }
}
