/*
 * Abstract binding that exposes a ConstraintLayout container and holds a WithdrawTopVModel as its
 * bindable model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.WithdrawTopVModel;

public abstract class ConstraintBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  @Bindable
  protected WithdrawTopVModel model;

  protected ConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView titleView) {
    // Root view and local observable-field count go to the base first, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
