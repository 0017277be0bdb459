/*
 * Declares a nested title bar binding and a divider view for a subclass binding. The constructor
 * hands the component, root and local field count to ViewDataBinding, then stores both references
 * once. viewModel stays null until a subclass assigns it.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.PostSaleDetailViewModel;

/**
 * Base binding nesting a ViewPostSaleTitleBarBinding above a divider, bound to PostSaleDetailViewModel.
 */
public abstract class ActivityPostSaleDetailBinding extends ViewDataBinding {
  public final ViewPostSaleTitleBarBinding headerView;

  public final View divider;

  @Bindable
  protected PostSaleDetailViewModel viewModel;

  protected ActivityPostSaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPostSaleTitleBarBinding headerView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.divider = divider;
  }
}
