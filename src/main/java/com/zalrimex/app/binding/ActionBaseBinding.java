/*
 * Abstract binding base that holds a bindable ImagePreviewClick view model and leaves how it is
 * set to subclasses through bindViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ImagePreviewClick;

public abstract class ActionBaseBinding extends ViewDataBinding {
  @Bindable
  protected ImagePreviewClick viewModel;

  protected ActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Declared nullable, so implementations must handle a null view model.
   */
  public abstract void bindViewModel(@Nullable ImagePreviewClick viewModel);
}
