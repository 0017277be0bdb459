/*
 * Abstract data-binding base for a user-info layout: it keeps final references to an EditText, an
 * included RefreshPageBaseBinding, three ImageViews and a TextView, plus a bindable
 * UserInfoViewModel for subclasses to fill in. The constructor passes the binding component, root
 * and slot count to ViewDataBinding, then stores each view in argument order.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.UserInfoViewModel;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * User info binding. iconLeft, iconRight and iconClear are all ImageView, so only argument
 * position tells them apart.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  public final EditText input;

  /**
   * pager is a child binding object, not a View, so its own views are reached through its fields.
   */
  public final RefreshPageBaseBinding pager;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final ImageView iconClear;

  public final TextView label;

  @Bindable
  protected UserInfoViewModel model;

  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, RefreshPageBaseBinding pager, ImageView iconLeft, ImageView iconRight,
      ImageView iconClear, TextView label) {
    // Java requires this call first; ViewDataBinding reserves _localFieldCount observable slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.pager = pager;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconClear = iconClear;
    this.label = label;
  }
}
