/*
 * Abstract base binding that exposes the dialog's root LinearLayout, its ShadowLayout and a nested
 * ContentBinding as final fields, along with a bindable BindPhoneViewModel for subclasses.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.dialog.BindPhoneViewModel;

/**
 * Base binding for a dialog with a shadowed root and a nested ContentBinding, bound to
 * BindPhoneViewModel.
 */
public abstract class DialogBindPhoneBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final ShadowLayout shadowLayout;

  public final ContentBinding contentBinding;

  @Bindable
  protected BindPhoneViewModel mViewModel;

  protected DialogBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ShadowLayout shadowLayout, ContentBinding contentBinding) {
    // _localFieldCount tells ViewDataBinding how many observable slots a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shadowLayout = shadowLayout;
    this.contentBinding = contentBinding;
  }
}
