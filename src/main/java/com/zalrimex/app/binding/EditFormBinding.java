/*
 * Holds two text inputs, their two rows, a label and a divider for a layout bound to a
 * PriceFilterViewModel; the constructor that a concrete subclass calls sets each view once.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.PriceFilterViewModel;

public abstract class EditFormBinding extends ViewDataBinding {
  public final EditText inputOne;

  public final EditText inputTwo;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final TextView label;

  public final View divider;

  @Bindable
  protected PriceFilterViewModel viewModel;

  /**
   * inputOne and inputTwo share a type, as do rowOne and rowTwo, so argument order alone decides
   * which field receives which view.
   */
  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputOne, EditText inputTwo, LinearLayout rowOne, LinearLayout rowTwo, TextView label,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.label = label;
    this.divider = divider;
  }
}
