/*
 * Holds the views of a dialog card layout as final fields, along with the
 * PointAddExchangeDialogViewModel it is bound to. A subclass passes each view into the
 * constructor, which stores it once. mViewModel is marked @Bindable, so property-change
 * notifications can name it.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.dialog.PointAddExchangeDialogViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * Base binding for a titled dialog card, bound to PointAddExchangeDialogViewModel. dataModel is
 * the included io.pritatec.viewmodel.binding.HeaderViewModel, so its rebinds belong to this binding's lifecycle.
 */
public abstract class CardDialogBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final FrameLayout frameLayout;

  public final io.pritatec.viewmodel.binding.HeaderViewModel dataModel;

  public final ShadowLayout shadowLayout;

  public final TextView titleView;

  public final View dividerView;

  @Bindable
  protected PointAddExchangeDialogViewModel mViewModel;

  protected CardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout frameLayout, io.pritatec.viewmodel.binding.HeaderViewModel dataModel,
      ShadowLayout shadowLayout, TextView titleView, View dividerView) {
    // Must run first: ViewDataBinding sets up the root and reserves _localFieldCount observable
    // slots before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.frameLayout = frameLayout;
    this.dataModel = dataModel;
    this.shadowLayout = shadowLayout;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }
}
