/*
 * Exposes only the root LinearLayout of its layout, with no bound variable; the constructor stores
 * it after initialising ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RootBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  protected RootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
