/*
 * Abstract data binding with no exposed views, holding a bindable NoMoreViewModel that each
 * concrete subclass must accept through setViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.NoMoreViewModel;

public abstract class AddressBinding extends ViewDataBinding {  @Bindable protected NoMoreViewModel viewModel;  protected AddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {    super(_bindingComponent, _root, _localFieldCount);  }  public abstract void setViewModel(@Nullable NoMoreViewModel viewModel);}
