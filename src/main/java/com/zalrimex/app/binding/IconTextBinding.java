/*
 * Abstract binding for a label flanked by left and right icons, backed by a CartTipViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.CartTipViewModel;

public abstract class IconTextBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView label;

  /**
   * Java leaves this null until set. Bindable so the observable base can report a change.
   */
  @Bindable
  protected CartTipViewModel model;

  /**
   * leftIcon and rightIcon are both ImageView, so only their order here keeps left and right
   * apart.
   */
  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.label = label;
  }
}
