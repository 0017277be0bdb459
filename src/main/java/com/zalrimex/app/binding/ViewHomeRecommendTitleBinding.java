/*
 * Declares the binding for a layout with one text view, which is handed in once at construction
 * and kept as label, alongside a bindable title view model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.HomeRecommendTitleViewModel;

public abstract class ViewHomeRecommendTitleBinding extends ViewDataBinding {
  public final TextView label;

  /**
   * Bindable, so layout expressions can observe it. The constructor leaves it null.
   */
  @Bindable
  protected HomeRecommendTitleViewModel viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field slots from
   * it.
   */
  protected ViewHomeRecommendTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
