/*
 * Holds a text input, its ShadowLayout container and an included RefreshPageBaseBinding for a
 * layout bound to BindPhoneViewModel. The constructor stores the three references after the
 * superclass is initialised.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.BindPhoneViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ShadowInputBinding extends ViewDataBinding {
  public final EditText inputField;

  public final RefreshPageBaseBinding dataModel;

  public final ShadowLayout shadowContainer;

  @Bindable
  protected BindPhoneViewModel viewModel;

  protected ShadowInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, RefreshPageBaseBinding dataModel, ShadowLayout shadowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.dataModel = dataModel;
    this.shadowContainer = shadowContainer;
  }
}
