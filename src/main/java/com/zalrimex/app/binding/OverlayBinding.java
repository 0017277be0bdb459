/*
 * Abstract binding for an overlay layout. It holds a toolbar typed HeaderViewModel, four separator
 * views and a bindable ProductDesAttrBaseplateViewModel for subclasses.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ProductDesAttrBaseplateViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class OverlayBinding extends ViewDataBinding {

  public final View separatorFirst;

  public final View separatorFourth;

  public final View separatorSecond;

  public final View separatorThird;

  @NonNull
  public final HeaderViewModel toolbar;

  @Bindable
  protected ProductDesAttrBaseplateViewModel mViewModel;

  /**
   * The four separators are all plain Views, so a swapped argument compiles but wires the wrong
   * view. They are expected in first-to-fourth order, unlike their declaration order.
   */
  protected OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewModel toolbar, View separatorFirst, View separatorSecond, View separatorThird,
      View separatorFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.separatorFirst = separatorFirst;
    this.separatorSecond = separatorSecond;
    this.separatorThird = separatorThird;
    this.separatorFourth = separatorFourth;
  }
}
