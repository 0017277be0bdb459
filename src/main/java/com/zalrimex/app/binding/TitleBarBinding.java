/*
 * Holds a frame and two text views for a layout whose bindable variable is a BrandFilterPopup; the
 * views are set once by the protected constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.popup.BrandFilterPopup;

public abstract class TitleBarBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final TextView titleText;

  public final TextView subtitleText;

  @Bindable
  protected BrandFilterPopup viewModel;

  /**
   * The two TextView arguments land in titleText and then subtitleText, so callers must pass them
   * in that order.
   */
  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
