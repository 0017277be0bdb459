/*
 * Abstract binding for five image views that a concrete subclass binds against one
 * HomeMultiAdsViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.HomeMultiAdsViewModel;

public abstract class FiveImageBinding extends ViewDataBinding {
  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final ImageView imageFive;

  @Bindable
  protected HomeMultiAdsViewModel mViewModel;

  /**
   * All five parameters are ImageView, so swapping two at a call site compiles but wires the wrong
   * view to a field. Order must follow the declaration.
   */
  protected FiveImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      ImageView imageFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
  }
}
