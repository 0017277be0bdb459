/*
 * Abstract data binding that pairs a HeaderViewModel from a library package with a MagicIndicator
 * and two divider views, all public finals. A protected bindable HomeProductVModel is left for
 * subclasses to set.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.HomeProductVModel;

import io.pritatec.viewmodel.binding.HeaderViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ProductTabBinding extends ViewDataBinding {
  /**
   * A HeaderViewModel object, not an Android View, held by reference and fixed once the
   * constructor returns.
   */
  public final HeaderViewModel contentVModel;

  public final MagicIndicator magicIndicator;

  public final View firstDivider;

  public final View secondDivider;

  @Bindable
  protected HomeProductVModel homeProductViewModel;

  protected ProductTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewModel contentVModel, MagicIndicator magicIndicator, View firstDivider,
      View secondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentVModel = contentVModel;
    this.magicIndicator = magicIndicator;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }
}
