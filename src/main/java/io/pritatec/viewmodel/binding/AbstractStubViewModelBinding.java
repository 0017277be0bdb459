/*
 * Base of the stub layout binding: it exposes the layout's ViewStub through a ViewStubProxy and
 * holds the ViewStubViewModel that StubViewModelBinding forwards to the inflated stub.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import io.pritatec.viewmodel.common.ViewStubViewModel;

public abstract class AbstractStubViewModelBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy stubProxy;

  @Bindable
  protected ViewStubViewModel viewModel;

  protected AbstractStubViewModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy stubProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stubProxy = stubProxy;
  }
}
