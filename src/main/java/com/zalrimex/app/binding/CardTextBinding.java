/*
 * Abstract data binding for a card with three text lines. The constructor stores the card and text
 * views as public finals. The protected cardViewModel holds a LogisticsItemViewModel for
 * subclasses to set.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import com.zalrimex.app.item.LogisticsItemViewModel;

public abstract class CardTextBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * Starts null, since nothing in this class assigns it; setting it is left to a subclass.
   */
  @Bindable
  protected LogisticsItemViewModel cardViewModel;

  protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, MaterialCardView cardView, TextView firstText,
      TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
