/*
 * Abstract data binding that stores a FrameLayout, a SlidingTabLayout and two library-typed
 * objects, a FirstItemModel and an AbstractReuseViewPagerBinding, as public finals. It declares no
 * bindable variable, so it holds no view model state of its own.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.tablayout.SlidingTabLayout;

import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;

public abstract class SlidingTabBinding extends ViewDataBinding {
  public final FrameLayout tabFrame;

  public final FirstItemModel firstVModel;

  public final AbstractReuseViewPagerBinding secondVModel;

  public final SlidingTabLayout slidingTabLayout;

  protected SlidingTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tabFrame, FirstItemModel firstVModel,
      AbstractReuseViewPagerBinding secondVModel, SlidingTabLayout slidingTabLayout) {
    // The fields are final and assigned only after the super call, so every reference is fixed
    // from construction on.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabFrame = tabFrame;
    this.firstVModel = firstVModel;
    this.secondVModel = secondVModel;
    this.slidingTabLayout = slidingTabLayout;
  }
}
