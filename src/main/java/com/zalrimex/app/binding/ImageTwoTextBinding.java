/*
 * Abstract data binding for an icon with two text lines. Its fields match ImageTextsBinding
 * without thirdText, and it holds a BundleItemViewModel in its protected bindable field.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.BundleItemViewModel;

public abstract class ImageTwoTextBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * Stays null until a subclass assigns it.
   */
  @Bindable
  protected BundleItemViewModel itemViewModel;

  protected ImageTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
