/*
 * Declares the abstract data-binding base for a search header layout. It holds final references to
 * the layout's root, search input, clear button, filter bar, divider and overlay, plus a bindable
 * SearchHeaderViewModel that a concrete subclass reads when it binds.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.SearchHeaderViewModel;

public abstract class LayoutSearchHeaderBindingBase extends ViewDataBinding {

  public final ImageView clearButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final View overlay;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AutoCompleteTextView searchInput;

  /**
   * Starts as null; a subclass assigns it and reads it when binding.
   */
  @Bindable
  protected SearchHeaderViewModel viewModel;

  protected LayoutSearchHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AutoCompleteTextView searchInput, ImageView imageView,
      ImageView clearButton, LinearLayout filterBar, View divider, View overlay) {
    // The count passed on tells the base class how many observable fields the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.filterBar = filterBar;
    this.divider = divider;
    this.overlay = overlay;
  }
}
