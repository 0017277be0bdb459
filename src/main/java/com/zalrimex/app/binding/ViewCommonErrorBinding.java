/*
 * Abstract data-binding base whose one bindable variable is a NetworkErrorViewModel; subclasses
 * pass the binding component, root view and local field count straight through.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;

public abstract class ViewCommonErrorBinding extends ViewDataBinding {  @Bindable protected NetworkErrorViewModel viewModel;  protected ViewCommonErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {    super(_bindingComponent, _root, _localFieldCount);  }}
