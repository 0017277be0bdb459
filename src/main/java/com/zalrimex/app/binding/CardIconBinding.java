/*
 * Abstract binding for a card holding three image views, with a RoundTableDetailFooterViewModel as
 * its bindable model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.RoundTableDetailFooterViewModel;

public abstract class CardIconBinding extends ViewDataBinding {
  public final CardView card;

  /**
   * Each icon is its own final field, set once in the constructor. A further icon needs both a new
   * field and a new constructor parameter.
   */
  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  @Bindable
  protected RoundTableDetailFooterViewModel model;

  /**
   * The three ImageView parameters share one type, so swapping two of them still compiles but puts
   * the wrong view in a field.
   */
  protected CardIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView iconOne, ImageView iconTwo, ImageView iconThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }
}
