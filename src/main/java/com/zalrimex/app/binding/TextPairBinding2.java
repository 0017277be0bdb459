package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.DistributionLineViewModel;

/**
 * Two text views bound to a DistributionLineViewModel.
 */
public abstract class TextPairBinding2 extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  @Bindable
  protected DistributionLineViewModel mItemViewModel;

  /**
   * firstText and secondText share a type. Keep the argument order, since a swap still compiles.
   */
  protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
