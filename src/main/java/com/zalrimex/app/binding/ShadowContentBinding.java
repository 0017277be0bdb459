/*
 * Abstract binding that pairs a RefreshPageBaseBinding pager, a ShadowLayout and an
 * EditTextBinding header with a LoginSmsCodeViewModel held in mLoginModel.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.LoginSmsCodeViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ShadowContentBinding extends ViewDataBinding {
  public final RefreshPageBaseBinding pager;

  public final ShadowLayout shadow;

  public final EditTextBinding header;

  @Bindable
  protected LoginSmsCodeViewModel mLoginModel;

  protected ShadowContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshPageBaseBinding pager, ShadowLayout shadow, EditTextBinding header) {
    // The base gets the root first; the three parts are then fixed for this binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.shadow = shadow;
    this.header = header;
  }
}
