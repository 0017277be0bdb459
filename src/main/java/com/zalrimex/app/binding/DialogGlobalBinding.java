/*
 * Abstract data-binding base that keeps the dialog's root ConstraintLayout and its icon ImageView
 * as final view references, plus a GlobalPopupDialogViewModel field that a subclass fills in.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.GlobalPopupDialogViewModel;

/**
 * View references for a popup dialog layout, bound to a GlobalPopupDialogViewModel.
 */
public abstract class DialogGlobalBinding extends ViewDataBinding {
  public final ConstraintLayout constraintRoot;

  public final ImageView iconImage;

  /**
   * Protected and non-final, so a subclass can assign it after construction while the view fields
   * stay fixed.
   */
  @Bindable
  protected GlobalPopupDialogViewModel dialogViewModel;

  protected DialogGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.iconImage = iconImage;
  }
}
