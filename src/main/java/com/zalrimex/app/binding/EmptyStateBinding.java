/*
 * Abstract data binding that exposes no views, only a protected bindable ImagePreviewItem. The
 * constructor just forwards its three arguments to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ImagePreviewItem;

public abstract class EmptyStateBinding extends ViewDataBinding {
  @Bindable
  protected ImagePreviewItem stateViewModel;

  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
