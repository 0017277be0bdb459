/*
 * Abstract binding holding a LayoutSearchHeaderBindingBase and two LabelBinding parts, with no
 * container and no model.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeSlotSimpleBinding extends ViewDataBinding {
  public final LayoutSearchHeaderBindingBase first;

  public final LabelBinding second;

  public final LabelBinding third;

  /**
   * second and third are both LabelBinding, so call sites must keep their order to avoid swapping
   * them.
   */
  protected ThreeSlotSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSearchHeaderBindingBase first, LabelBinding second, LabelBinding third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
