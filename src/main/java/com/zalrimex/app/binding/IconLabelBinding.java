/*
 * Abstract binding for a label flanked by two icons, with a bindable HomeSectionTitleViewModel
 * left for a subclass to set.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.HomeSectionTitleViewModel;

public abstract class IconLabelBinding extends ViewDataBinding {
  public final TextView label;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  @Bindable
  protected HomeSectionTitleViewModel viewModel;

  /**
   * The icons come first and the label last, unlike the field order, so subclasses must pass
   * arguments in this order.
   */
  protected IconLabelBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView label) {
    super(bindingComponent, root, localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.label = label;
  }
}
