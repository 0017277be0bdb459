/*
 * Abstract binding base with no view fields, only a bindable CategoryFirstLevelItemViewModel that
 * starts null and is set by subclasses.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CategoryFirstLevelItemViewModel;

public abstract class SimpleBaseBinding extends ViewDataBinding {
  @Bindable
  protected CategoryFirstLevelItemViewModel viewModel;

  protected SimpleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
