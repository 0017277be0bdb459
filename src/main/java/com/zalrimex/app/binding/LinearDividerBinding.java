/*
 * Abstract data binding that keeps a LinearLayout root and a plain View named dividerView as
 * public finals, plus a protected bindable ProductCommentViewModel set by subclasses.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ProductCommentViewModel;

public abstract class LinearDividerBinding extends ViewDataBinding {
  public final LinearLayout linearRoot;

  /**
   * Typed as a bare View, so only generic View methods are available on it without a cast.
   */
  public final View dividerView;

  @Bindable
  protected ProductCommentViewModel itemViewModel;

  protected LinearDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearRoot, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearRoot = linearRoot;
    this.dividerView = dividerView;
  }
}
