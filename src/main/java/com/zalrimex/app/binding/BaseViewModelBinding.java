/*
 * Abstract base that exposes a bindable BadgeViewModel to subclasses and only forwards the root
 * view and observed-field count to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.BadgeViewModel;

public abstract class BaseViewModelBinding extends ViewDataBinding {
  @Bindable
  protected BadgeViewModel viewModel;

  protected BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
