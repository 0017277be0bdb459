/*
 * Abstract data-binding holder for a brand filter screen: it exposes a bindable BrandFilterVModel,
 * two nested binding-typed fields and a SideBarView, all fixed at construction.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.guguo.sidebar.SideBarView;
import com.zalrimex.app.viewmodel.view.BrandFilterVModel;

import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class AbstractFilterFragmentBinding extends ViewDataBinding {
  @Bindable
  protected BrandFilterVModel viewModel;

  public final ListItemBinding footerBinding;

  public final HeaderViewModel recyclerBinding;

  public final SideBarView sideBarView;

  protected AbstractFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layout, ListItemBinding footerBinding, HeaderViewModel recyclerBinding,
      SideBarView sideBarView) {
    // The superclass is set up first with the binding component, root view and observed-field
    // count, then the child references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.footerBinding = footerBinding;
    this.recyclerBinding = recyclerBinding;
    this.sideBarView = sideBarView;
  }
}
