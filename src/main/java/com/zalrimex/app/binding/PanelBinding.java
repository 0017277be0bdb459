/*
 * Declares a bindable HelpServiceFooterViewModel slot and no view fields; the constructor hands
 * the component, root and local field count to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.HelpServiceFooterViewModel;

public abstract class PanelBinding extends ViewDataBinding {
  @Bindable
  protected HelpServiceFooterViewModel viewModel;

  protected PanelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
