/*
 * Abstract data binding with a single LinearLayout root as a public final. Its protected bindable
 * Points2PriceTextViewModel starts null until a subclass assigns it.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.Points2PriceTextViewModel;

public abstract class LinearOnlyBinding extends ViewDataBinding {
  public final LinearLayout linearRoot;

  @Bindable
  protected Points2PriceTextViewModel itemViewModel;

  protected LinearOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearRoot = linearRoot;
  }
}
