/*
 * Abstract base for round-table comment row bindings: it exposes two FrameLayout cards and a title
 * and subtitle TextView as public fields, and declares the bindable RoundTableCommentViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.RoundTableCommentViewModel;

public abstract class ItemRoundTableBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout leftCard;

  @NonNull
  public final FrameLayout rightCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Assigned by a subclass's view-model setter and read back in that subclass's executeBindings.
   */
  @Bindable
  protected RoundTableCommentViewModel viewModel;

  protected ItemRoundTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView spareCardView, FrameLayout leftCard, FrameLayout rightCard, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
