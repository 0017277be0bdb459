/*
 * Abstract binding base that pairs an included title binding, typed as HeaderViewModel, with a
 * title TextView, both stored by the constructor. A bindable BrandIndexViewModel starts null.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.BrandIndexViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class TitleTextBaseBinding extends ViewDataBinding {
  /**
   * Typed as HeaderViewModel and supplied by the subclass through the constructor.
   */
  @NonNull
  public final HeaderViewModel includeTitle;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected BrandIndexViewModel mViewModel;

  protected TitleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewModel includeTitle, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.titleText = titleText;
  }
}
