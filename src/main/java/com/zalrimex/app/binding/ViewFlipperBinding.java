/*
 * Abstract data binding for a screen with a ScrollView, a ViewFlipper, four LinearLayouts and two
 * nested bindings: topBar, a same-package ViewCommonErrorBinding, and contentVModel, a library
 * RefreshPageBaseBinding. The constructor stores these as public finals after the super call. The
 * protected flipperViewModel holds a CategoriesViewModel for subclasses to set.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.CategoriesViewModel;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ViewFlipperBinding extends ViewDataBinding {
  /**
   * ViewCommonErrorBinding needs no import because it is in this package.
   */
  public final ViewCommonErrorBinding topBar;

  public final RefreshPageBaseBinding contentVModel;

  public final LinearLayout linearFirst;

  public final LinearLayout linearSecond;

  public final LinearLayout linearThird;

  public final LinearLayout linearFourth;

  public final ScrollView scrollContainer;

  /**
   * An Android ViewFlipper displays one of its children at a time.
   */
  public final ViewFlipper viewFlipper;

  /**
   * Null until a subclass assigns it.
   */
  @Bindable
  protected CategoriesViewModel flipperViewModel;

  protected ViewFlipperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewCommonErrorBinding topBar, RefreshPageBaseBinding contentVModel, ImageView logoImage,
      LinearLayout linearFirst, LinearLayout linearSecond, LinearLayout linearThird,
      LinearLayout linearFourth, ScrollView scrollContainer, ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.contentVModel = contentVModel;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.linearFourth = linearFourth;
    this.scrollContainer = scrollContainer;
    this.viewFlipper = viewFlipper;
  }
}
