/*
 * Abstract data binding exposing one LinearLayout and a bindable ProductDesBlankSpaceViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ProductDesBlankSpaceViewModel;

public abstract class OrderListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listContainer;

  @Bindable
  protected ProductDesBlankSpaceViewModel viewModel;

  /**
   * The addAddressWrap view passed by the subclass is the one published as listContainer; it is
   * final and set only here.
   */
  protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addAddressWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = addAddressWrap;
  }
}
