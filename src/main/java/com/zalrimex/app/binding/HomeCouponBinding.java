/*
 * Abstract data-binding holder for a home coupon section, keeping a bindable HomeCouponViewModel
 * and a single content FrameLayout set by the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.HomeCouponViewModel;

public abstract class HomeCouponBinding extends ViewDataBinding {
  @Bindable
  protected HomeCouponViewModel mViewModel;

  public final FrameLayout contentFrame;

  protected HomeCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame) {
    // Base binding state comes before the frame reference.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }
}
