/*
 * Abstract data-binding holder for a flash sale tab screen that keeps a bindable
 * FlashSaleTabViewModel, a content FrameLayout, a nested pager binding and a FlashSaleTabLayout,
 * each final and set in the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.tablayout.FlashSaleTabLayout;
import com.zalrimex.app.viewmodel.view.FlashSaleTabViewModel;

import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;

public abstract class FlashSaleTabBinding extends ViewDataBinding {
  @Bindable
  protected FlashSaleTabViewModel mViewModel;

  public final FrameLayout contentFrame;

  public final AbstractReuseViewPagerBinding pager;

  public final FlashSaleTabLayout tabLayout;

  protected FlashSaleTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, AbstractReuseViewPagerBinding pager, FlashSaleTabLayout tabLayout) {
    // The superclass receives the binding component, root view and observed-field count before the
    // three views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }
}
