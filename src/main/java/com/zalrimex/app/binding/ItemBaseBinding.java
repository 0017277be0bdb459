/*
 * Abstract binding base with no view fields and a single bindable MineTermItem, which starts null
 * and is set by subclasses.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.MineTermItem;

public abstract class ItemBaseBinding extends ViewDataBinding {
  @Bindable
  protected MineTermItem viewModel;

  protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
