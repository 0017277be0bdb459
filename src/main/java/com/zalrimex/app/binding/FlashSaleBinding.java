/*
 * Abstract data binding for a screen with a root FrameLayout, a toolbar and a FlashSaleTabLayout,
 * bound to a FlashSale view model. The toolbar field holds another binding object rather than a
 * view, so callers reach the toolbar's views through it.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.tablayout.FlashSaleTabLayout;
import com.zalrimex.app.viewmodel.view.FlashSale;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;

public abstract class FlashSaleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AbstractReuseViewPagerBinding toolbar;

  @NonNull
  public final FlashSaleTabLayout tabLayout;

  @Bindable
  protected FlashSale viewModel;

  protected FlashSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, AbstractReuseViewPagerBinding toolbar, FlashSaleTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
  }
}
