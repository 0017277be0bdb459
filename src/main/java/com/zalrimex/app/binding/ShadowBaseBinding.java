/*
 * Abstract binding base for a layout with a ShadowLayout and two included bindings,
 * recyclerInclude and toolbarInclude. It also holds a bindable ChangePhoneViewModel for subclasses
 * to set.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.ChangePhoneViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ShadowBaseBinding extends ViewDataBinding {
  @NonNull
  public final RefreshPageBaseBinding recyclerInclude;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final BaseInputItemWithSwitchBinding toolbarInclude;

  @Bindable
  protected ChangePhoneViewModel mViewModel;

  /**
   * Stores the three children as given; the view model field stays null until a subclass assigns
   * it.
   */
  protected ShadowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshPageBaseBinding recyclerInclude, ShadowLayout shadowLayout,
      BaseInputItemWithSwitchBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerInclude = recyclerInclude;
    this.shadowLayout = shadowLayout;
    this.toolbarInclude = toolbarInclude;
  }
}
