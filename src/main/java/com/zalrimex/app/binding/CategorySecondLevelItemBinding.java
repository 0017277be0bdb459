/*
 * Abstract data-binding holder for a second-level category cell, keeping a bindable
 * CategorySecondLevelItemViewModel, an icon image view and a name text view set in the
 * constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CategorySecondLevelItemViewModel;

public abstract class CategorySecondLevelItemBinding extends ViewDataBinding {
  @Bindable
  protected CategorySecondLevelItemViewModel mViewModel;

  public final ImageView iconImage;

  public final TextView nameText;

  protected CategorySecondLevelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView nameText) {
    // The base binding is set up before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
  }
}
