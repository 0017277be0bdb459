/*
 * Exposes the single FlexboxLayout of its layout and holds the view model it binds to.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.viewmodel.view.BrandsViewModel;

public abstract class FlexBinding extends ViewDataBinding {
  public final FlexboxLayout flexLayout;

  /**
   * Typed as the nested RecommendationViewModel of BrandsViewModel, not BrandsViewModel itself;
   * null until assigned.
   */
  @Bindable
  protected BrandsViewModel.RecommendationViewModel viewModel;

  protected FlexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexLayout = flexLayout;
  }
}
