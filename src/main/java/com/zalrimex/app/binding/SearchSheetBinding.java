/*
 * Holds an autocomplete text input, an icon and a container for a layout bound to an
 * OrderSearchViewModel; all three views are set once by the protected constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.OrderSearchViewModel;

public abstract class SearchSheetBinding extends ViewDataBinding {
  /**
   * AutoCompleteTextView extends EditText and can show a dropdown of suggestions supplied by an
   * adapter.
   */
  public final AutoCompleteTextView autoCompleteInput;

  public final ImageView icon;

  public final LinearLayout container;

  @Bindable
  protected OrderSearchViewModel viewModel;

  protected SearchSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autoCompleteInput, ImageView icon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteInput = autoCompleteInput;
    this.icon = icon;
    this.container = container;
  }
}
