/*
 * Abstract binding for the message header that MainPageBinding nests as its header field. It holds
 * its own nested BaseViewModelBinding and a bindable MessageEntryViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.MessageEntryViewModel;

public abstract class ViewHomeMessageBinding extends ViewDataBinding {

  @NonNull
  public final BaseViewModelBinding header;

  @Bindable
  protected MessageEntryViewModel viewModel;

  protected ViewHomeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseViewModelBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }
}
