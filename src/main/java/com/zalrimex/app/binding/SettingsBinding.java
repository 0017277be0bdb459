/*
 * Abstract data binding with no exposed views, holding a bindable view model in mViewModel for
 * concrete subclasses to bind.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.WechatLoginItem;

public abstract class SettingsBinding extends ViewDataBinding {  @Bindable protected WechatLoginItem mViewModel;  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {    super(_bindingComponent, _root, _localFieldCount);  }}
