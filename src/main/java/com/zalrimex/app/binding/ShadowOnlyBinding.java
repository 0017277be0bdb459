/*
 * Declares a bindable ConfirmPointsOrderFooterViewModel slot and exposes no view fields; the
 * constructor forwards the component, root and local field count to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.ConfirmPointsOrderFooterViewModel;

public abstract class ShadowOnlyBinding extends ViewDataBinding {
  /**
   * Being protected, the field can be set directly only from subclasses and the same package.
   */
  @Bindable
  protected ConfirmPointsOrderFooterViewModel viewModel;

  protected ShadowOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
