/*
 * Base for a data binding that hands its root view and field count to ViewDataBinding and keeps
 * the given HeaderViewModel as toolbar.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class ViewShopImgListBindingBase extends ViewDataBinding {
  public final HeaderViewModel toolbar;

  protected ViewShopImgListBindingBase(Object bindingComponent, View root, int localFieldCount,
      HeaderViewModel toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
  }
}
