/*
 * Declares a bindable MineTableHeaderVModel slot but no view references, so its views are
 * reachable only through the root given to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.MineTableHeaderVModel;

public abstract class ContentRowBinding extends ViewDataBinding {
  @Bindable
  protected MineTableHeaderVModel viewModel;

  protected ContentRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
