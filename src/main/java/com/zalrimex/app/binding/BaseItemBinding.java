/*
 * Abstract data-binding holder for a change-phone page, holding a bindable ChangePhonePreViewModel
 * together with an included RefreshPageBaseBinding and a ShadowLayout assigned once in the
 * constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.ChangePhonePreViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
  @Bindable
  protected ChangePhonePreViewModel mItem;

  public final RefreshPageBaseBinding recyclerInclude;

  public final ShadowLayout shadowLayout;

  protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshPageBaseBinding recyclerInclude, ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerInclude = recyclerInclude;
    this.shadowLayout = shadowLayout;
  }
}
