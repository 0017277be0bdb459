/*
 * Declares the abstract binding base for a brand detail header. It keeps the layout's left icon,
 * centre and right icon containers, menu bar, label and divider, plus a bindable
 * BrandDetailHeaderViewModel that a concrete subclass binds.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.BrandDetailHeaderViewModel;

public abstract class ViewBrandDetailHeaderBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  public final ImageView iconLeft;

  @NonNull
  public final LinearLayout iconCenter;

  @NonNull
  public final LinearLayout iconRight;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout menuBar;

  @Bindable
  protected BrandDetailHeaderViewModel viewModel;

  /**
   * Each stored view is assigned to the field of the same name.
   */
  protected ViewBrandDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView spareIconOne, ImageView spareIconTwo, ImageView iconLeft, LinearLayout iconCenter,
      LinearLayout iconRight, LinearLayout menuBar, TextView labelText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconCenter = iconCenter;
    this.iconRight = iconRight;
    this.menuBar = menuBar;
    this.labelText = labelText;
    this.divider = divider;
  }
}
