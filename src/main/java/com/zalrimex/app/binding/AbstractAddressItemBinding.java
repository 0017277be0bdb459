/*
 * Abstract data-binding holder for an address row: it keeps a bindable
 * DeliveryAddressItemViewModel and final references to one image view and four text views, each
 * assigned once by the constructor and never reassigned.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.DeliveryAddressItemViewModel;

public abstract class AbstractAddressItemBinding extends ViewDataBinding {
  @Bindable
  protected DeliveryAddressItemViewModel viewModel;

  public final ImageView ivEditAction;

  public final TextView ivDefaultBase;

  public final TextView ivSelectedBase;

  public final TextView tvName;

  public final TextView tvPhone;

  protected AbstractAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEditAction, TextView ivDefaultBase, TextView ivSelectedBase, TextView tvName,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditAction = ivEditAction;
    this.ivDefaultBase = ivDefaultBase;
    this.ivSelectedBase = ivSelectedBase;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }
}
