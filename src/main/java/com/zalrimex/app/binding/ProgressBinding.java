/*
 * Abstract binding for a CustomProgressBar whose data comes from a GrowthViewModel in a bindable
 * field.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.GrowthViewModel;
import com.zalrimex.app.view.widget.CustomProgressBar;

public abstract class ProgressBinding extends ViewDataBinding {
  public final CustomProgressBar progress;

  /**
   * Java leaves this null until a model is set. Bindable so changes to it can be announced through
   * the observable base.
   */
  @Bindable
  protected GrowthViewModel mGrowthModel;

  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomProgressBar progress) {
    // Root and observable-field count go to the base first.
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }
}
