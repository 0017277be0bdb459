/*
 * Holds two nested bindings from its layout, a FirstItemModel and an
 * AbstractReuseViewPagerBinding, together with the MainViewModel stored as a tab view model. The
 * constructor stores both after initialising the superclass.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.MainViewModel;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;

public abstract class PairBinding extends ViewDataBinding {
  public final FirstItemModel firstModel;

  public final AbstractReuseViewPagerBinding secondModel;

  @Bindable
  protected MainViewModel mTabViewModel;

  protected PairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FirstItemModel firstModel, AbstractReuseViewPagerBinding secondModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstModel = firstModel;
    this.secondModel = secondModel;
  }
}
