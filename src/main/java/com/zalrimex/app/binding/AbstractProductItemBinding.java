/*
 * Abstract data-binding holder for a product card that keeps a bindable
 * RoundTableProductItemViewModel and final references to a root ConstraintLayout, a FlexboxLayout,
 * an image and four text views, all assigned once in the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.RoundTableProductItemViewModel;

public abstract class AbstractProductItemBinding extends ViewDataBinding {
  @Bindable
  protected RoundTableProductItemViewModel mItem;

  public final ConstraintLayout rootLayout;

  /**
   * FlexboxLayout wraps its children onto new lines when a row runs out of width, so a varying
   * number of child views can be placed here.
   */
  public final FlexboxLayout tagLayout;

  public final ImageView imageView;

  public final TextView discountView;

  public final TextView nameView;

  public final TextView salePriceView;

  public final TextView referencePriceView;

  protected AbstractProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FlexboxLayout tagLayout, ImageView imageView,
      TextView discountView, TextView nameView, TextView salePriceView, TextView referencePriceView) {
    // Runs first so the base binding is ready before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tagLayout = tagLayout;
    this.imageView = imageView;
    this.discountView = discountView;
    this.nameView = nameView;
    this.salePriceView = salePriceView;
    this.referencePriceView = referencePriceView;
  }
}
