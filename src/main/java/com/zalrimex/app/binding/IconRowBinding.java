/*
 * Holds the views of a row bound to RoundTableCollectViewModel: an icon on each side and three
 * text views for name, subtitle and value. The constructor stores these five views as final fields
 * after initialising the superclass.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.RoundTableCollectViewModel;

public abstract class IconRowBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView nameView;

  public final TextView subtitleView;

  public final TextView valueView;

  @Bindable
  protected RoundTableCollectViewModel viewModel;

  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView clickFrame, ImageView rightIcon, TextView nameView,
      TextView subtitleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }
}
