/*
 * Abstract data-binding holder with no view fields; it keeps a bindable GoodsViewModel and leaves
 * setViewModel to the concrete subclass.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.GoodsViewModel;

public abstract class ConsultRecordTagBinding extends ViewDataBinding {
  @Bindable
  protected GoodsViewModel mViewModel;

  protected ConsultRecordTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so each concrete binding decides how the model is stored and applied.
   */
  public abstract void setViewModel(GoodsViewModel viewModel);
}
