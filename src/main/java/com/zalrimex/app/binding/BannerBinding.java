/*
 * Abstract data binding whose only exposed view is a root FrameLayout, paired with a bindable
 * HomeParallelAdsViewModel that concrete subclasses bind into it.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.HomeParallelAdsViewModel;

public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @Bindable
  protected HomeParallelAdsViewModel viewModel;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
