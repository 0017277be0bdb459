/*
 * Abstract binding for a gift dialog layout. It keeps an image view and a ConstraintLayout
 * container next to a bindable ReceiveGiftDialogViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.ReceiveGiftDialogViewModel;

public abstract class DialogReceiveGiftBinding extends ViewDataBinding {
  public final ImageView image;

  public final ConstraintLayout container;

  /**
   * Null until a dialog model is assigned. Bindable so changes to it can be announced.
   */
  @Bindable
  protected ReceiveGiftDialogViewModel model;

  /**
   * Parameters are positional and typed differently, so the compiler catches most mix-ups, but
   * order must still match the declaration.
   */
  protected DialogReceiveGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView image, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
  }
}
