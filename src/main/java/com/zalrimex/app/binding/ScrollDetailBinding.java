/*
 * Abstract data binding exposing one description TextView and a bindable
 * RightInterestFooterViewModel for concrete subclasses to render.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.RightInterestFooterViewModel;

public abstract class ScrollDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected RightInterestFooterViewModel viewModel;

  /**
   * The bodyText argument is published as descriptionText; the field is final and assigned only
   * here.
   */
  protected ScrollDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = bodyText;
  }
}
