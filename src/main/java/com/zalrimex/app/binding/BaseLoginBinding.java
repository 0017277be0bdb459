/*
 * Abstract data-binding holder for an account auth screen: it pairs a bindable
 * AccountAuthViewModel with two nested binding fields, an avatar image and a ShadowLayout, all
 * final and set in the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.AccountAuthViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class BaseLoginBinding extends ViewDataBinding {
  @Bindable
  protected AccountAuthViewModel mViewModel;

  public final RefreshPageBaseBinding titleBar;

  public final ImageView avatarView;

  public final ViewAccountAuthCodeBinding contentView;

  public final ShadowLayout shadowLayout;

  /**
   * The parameter order differs from the field order, with shadowLayout passed before contentView,
   * so callers must follow this signature rather than the field list.
   */
  protected BaseLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshPageBaseBinding titleBar, ImageView avatarView, ShadowLayout shadowLayout,
      ViewAccountAuthCodeBinding contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.avatarView = avatarView;
    this.shadowLayout = shadowLayout;
    this.contentView = contentView;
  }
}
