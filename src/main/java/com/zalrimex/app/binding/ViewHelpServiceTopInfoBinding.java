/*
 * Abstract binding that holds the inflated icon ImageView and a bindable ImageSlideViewModel slot;
 * a subclass passes the icon view to the constructor and performs the actual binding.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ImageSlideViewModel;

public abstract class ViewHelpServiceTopInfoBinding extends ViewDataBinding {
  public final ImageView iconImage;

  @Bindable
  protected ImageSlideViewModel viewModel;

  protected ViewHelpServiceTopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }
}
