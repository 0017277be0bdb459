/*
 * Abstract data binding for a form with an input field, two text views, a divider and a submit
 * view, bound to a SelectCouponViewModel held in mViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.SelectCouponViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View divider;

  @NonNull
  public final View submitButton;

  @Bindable
  protected SelectCouponViewModel mViewModel;

  /**
   * The subclass passes in the views it found in the inflated layout; each stored field is final,
   * so it keeps the same view for the binding's whole life.
   */
  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, TextView labelView, TextView valueView, TextView titleView,
      TextView subtitleView, View divider, View submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.submitButton = submitButton;
  }
}
