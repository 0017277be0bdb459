/*
 * Abstract data-binding holder that pairs a bindable BrandsPageViewModel with an included
 * RefreshPageBaseBinding, two LinearLayouts and a ViewFlipper, all final and assigned once in the
 * constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.BrandsPageViewModel;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * Base binding for the brands header, driven by BrandsPageViewModel.
 */
public abstract class AbstractHeaderIndexFragmentBinding extends ViewDataBinding {
  @Bindable
  protected BrandsPageViewModel viewModel;

  public final RefreshPageBaseBinding headerBinding;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  /**
   * A ViewFlipper shows one child at a time, so only its current child is visible on screen.
   */
  public final ViewFlipper viewFlipper;

  protected AbstractHeaderIndexFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RefreshPageBaseBinding headerBinding, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout layout, ViewFlipper viewFlipper) {
    // Superclass state is set before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.viewFlipper = viewFlipper;
  }
}
