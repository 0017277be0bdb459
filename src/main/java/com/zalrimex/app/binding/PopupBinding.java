/*
 * Abstract binding whose only state is a bindable SubmitFooterViewModel named viewModel, left to
 * subclasses to set and wire.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.SubmitFooterViewModel;

public abstract class PopupBinding extends ViewDataBinding {

  @Bindable
  protected SubmitFooterViewModel viewModel;

  protected PopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
