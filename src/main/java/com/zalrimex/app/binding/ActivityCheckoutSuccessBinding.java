/*
 * Holds final references to one text view and two included layout bindings, plus a bindable view
 * model slot; a concrete subclass supplies the references through the constructor and does the
 * actual binding.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.CheckoutSuccessViewModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ActivityCheckoutSuccessBinding extends ViewDataBinding {
  @NonNull
  public final RefreshPageBaseBinding avatarView;

  @NonNull
  public final LoadingStateBinding toolbar;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CheckoutSuccessViewModel viewModel;

  /**
   * The references are stored once in final fields, so each stays tied to the views inflated under
   * this root for the binding's whole life.
   */
  protected ActivityCheckoutSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshPageBaseBinding avatarView, LoadingStateBinding toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
