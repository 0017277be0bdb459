/*
 * Abstract binding for one image and five text views, all backed by a GiftZoneSingleViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.GiftZoneSingleViewModel;

public abstract class FiveTextBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  /**
   * Stays null until assigned. Bindable so the observable base can signal its replacement.
   */
  @Bindable
  protected GiftZoneSingleViewModel model;

  /**
   * The five TextView parameters sit side by side, so their position alone ties each one to
   * textOne through textFive. Keep call sites in this exact order.
   */
  protected FiveTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
      TextView textFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }
}
