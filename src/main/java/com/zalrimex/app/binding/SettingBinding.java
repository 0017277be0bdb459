/*
 * A base binding with no view fields that holds only the ConfirmOrderProductPackViewModel it is
 * bound to; its constructor just forwards to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ConfirmOrderProductPackViewModel;

public abstract class SettingBinding extends ViewDataBinding {
  @Bindable
  protected ConfirmOrderProductPackViewModel viewModel;

  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
