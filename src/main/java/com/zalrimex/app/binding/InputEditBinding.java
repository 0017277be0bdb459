/*
 * Abstract binding exposing one EditText and a bindable CouponBindViewModel; the edit field is
 * fixed at construction and the model is left for a subclass to set.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.CouponBindViewModel;

public abstract class InputEditBinding extends ViewDataBinding {
  public final EditText inputEdit;

  @Bindable
  protected CouponBindViewModel viewModel;

  protected InputEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
  }
}
