/*
 * Abstract binding with a single ImageView, holding a CouponNotAvailableViewModel in mItem.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CouponNotAvailableViewModel;

public abstract class ImageBinding extends ViewDataBinding {
  public final ImageView image;

  @Bindable
  protected CouponNotAvailableViewModel mItem;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    // Root and observable-field count go to the base before the image is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
