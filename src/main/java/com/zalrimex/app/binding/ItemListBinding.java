/*
 * Keeps one LinearLayout container and a bindable OrderItem. The container reference is fixed at
 * construction, while its children and the bound item can change.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.OrderItem;

public abstract class ItemListBinding extends ViewDataBinding {
  public final LinearLayout container;

  @Bindable
  protected OrderItem viewModel;

  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
