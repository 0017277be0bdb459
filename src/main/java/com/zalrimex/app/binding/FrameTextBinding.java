/*
 * Abstract binding holding a FrameLayout and title and subtitle TextViews alongside a bindable
 * CategoryInfoViewModel; a subclass supplies the three views through the constructor and binds the
 * model to them.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.CategoryInfoViewModel;

public abstract class FrameTextBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Null until a subclass sets it; nothing here assigns it.
   */
  @Bindable
  protected CategoryInfoViewModel viewModel;

  protected FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
