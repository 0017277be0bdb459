/*
 * Abstract binding with a container frame and two TextViews whose bindable object is a
 * PriceRangePopup; the constructor stores the three views in final fields once.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.popup.PriceRangePopup;

public abstract class FrameTitleBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Typed as the popup itself despite the field name, and left null until a subclass assigns it.
   */
  @Bindable
  protected PriceRangePopup viewModel;

  protected FrameTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
