/*
 * Pairs a nested AbstractReuseViewPagerBinding, stored as statusSpinner, with a bindable
 * WelcomeViewModel. The nested binding is set once by the protected constructor, and the view
 * model field can be reassigned later.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.WelcomeViewModel;

import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;

public abstract class ItemStatusBinding extends ViewDataBinding {
  public final AbstractReuseViewPagerBinding statusSpinner;

  @Bindable
  protected WelcomeViewModel viewModel;

  protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractReuseViewPagerBinding statusSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusSpinner = statusSpinner;
  }
}
