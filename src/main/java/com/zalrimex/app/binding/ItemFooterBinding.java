/*
 * Declares a bindable RoundTablePicItemViewModel slot and no view fields; the constructor only
 * forwards the component, root and field count to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.RoundTablePicItemViewModel;

public abstract class ItemFooterBinding extends ViewDataBinding {
  @Bindable
  protected RoundTablePicItemViewModel viewModel;

  protected ItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
