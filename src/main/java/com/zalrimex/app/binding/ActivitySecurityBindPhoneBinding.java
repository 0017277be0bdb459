/*
 * Holds direct references to the views of one screen layout plus a bindable
 * SecurityBindPhoneViewModel slot. A concrete subclass of ViewDataBinding passes the views in
 * through the protected constructor; after that the view fields stay fixed, while the view model
 * field can be reassigned.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.SecurityBindPhoneViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ActivitySecurityBindPhoneBinding extends ViewDataBinding {
  public final RefreshPageBaseBinding pickerView;

  public final ImageView imageView;

  public final ShadowLayout shadowContainer;

  public final ViewSecuritySmsCodeBindingBase actionBar;

  @Bindable
  protected SecurityBindPhoneViewModel viewModel;

  protected ActivitySecurityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshPageBaseBinding pickerView, ImageView imageView, ShadowLayout shadowContainer,
      ViewSecuritySmsCodeBindingBase actionBar) {
    // The component, root and local field count go to ViewDataBinding unchanged, and this class
    // keeps no copy of them.
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerView = pickerView;
    this.imageView = imageView;
    this.shadowContainer = shadowContainer;
    this.actionBar = actionBar;
  }
}
