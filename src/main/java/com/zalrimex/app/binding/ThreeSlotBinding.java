/*
 * Abstract binding combining a LayoutSearchHeaderBindingBase, two LabelBinding parts and a
 * LinearLayout container. It carries no bindable model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeSlotBinding extends ViewDataBinding {
  public final LayoutSearchHeaderBindingBase first;

  public final LabelBinding second;

  public final LabelBinding third;

  public final LinearLayout container;

  /**
   * second and third share the LabelBinding type, so only argument order separates them.
   */
  protected ThreeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSearchHeaderBindingBase first, LabelBinding second, LabelBinding third,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
    this.container = container;
  }
}
