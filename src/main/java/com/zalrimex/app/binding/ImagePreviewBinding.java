/*
 * Abstract data-binding holder for an image preview page that keeps a bindable
 * ImagePreviewViewModel and a nested pager binding set once in the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.ImagePreviewViewModel;

import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;

public abstract class ImagePreviewBinding extends ViewDataBinding {
  @Bindable
  protected ImagePreviewViewModel mViewModel;

  public final AbstractReuseViewPagerBinding pager;

  protected ImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractReuseViewPagerBinding pager) {
    // The superclass is set up before the pager binding is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
