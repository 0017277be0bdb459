package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.DeliveryAddressItemViewModel;

/**
 * Base binding for one delivery address row, driven by DeliveryAddressItemViewModel.
 */
public abstract class AbstractAddressItemBinding extends ViewDataBinding {
  @Bindable
  protected DeliveryAddressItemViewModel mViewModel;

  /**
   * Shows whether this address is the selected one.
   */
  public final ImageView selectedImage;

  public final TextView nameText;

  public final TextView phoneText;

  public final TextView addressText;

  /**
   * The edit action is a text view, not a button.
   */
  public final TextView editText;

  protected AbstractAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectedImage, TextView nameText, TextView phoneText, TextView addressText,
      TextView editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedImage = selectedImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.editText = editText;
  }
}
