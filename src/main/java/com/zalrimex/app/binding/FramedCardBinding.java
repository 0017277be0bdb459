/*
 * Holds a frame, an image and two text views for a card layout whose bindable variable is a
 * ShopItem; a concrete subclass supplies the views through the protected constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ShopItem;

public abstract class FramedCardBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final ImageView image;

  public final TextView titleText;

  public final TextView subtitleText;

  @Bindable
  protected ShopItem viewModel;

  /**
   * titleText and subtitleText share a type, so their argument positions decide which field each
   * view fills.
   */
  protected FramedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, FrameLayout frame, ImageView image, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
