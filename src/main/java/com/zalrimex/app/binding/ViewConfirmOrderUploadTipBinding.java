/*
 * Abstract data-binding base that holds a ConfirmOrderUploadTipItem in the bindable field
 * toolbarViewModel, which ViewConfirmOrderUploadTipBindingImpl sets and reads; the constructor
 * only forwards its arguments.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ConfirmOrderUploadTipItem;

public abstract class ViewConfirmOrderUploadTipBinding extends ViewDataBinding {
  @Bindable
  protected ConfirmOrderUploadTipItem toolbarViewModel;

  protected ViewConfirmOrderUploadTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
