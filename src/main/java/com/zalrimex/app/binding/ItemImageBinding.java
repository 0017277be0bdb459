/*
 * Keeps one ImageView reference and a bindable LogoutReasonItemViewModel. The image is set once in
 * the constructor, while the view model field stays reassignable.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.LogoutReasonItemViewModel;

public abstract class ItemImageBinding extends ViewDataBinding {
  public final ImageView imageView;

  @Bindable
  protected LogoutReasonItemViewModel viewModel;

  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
