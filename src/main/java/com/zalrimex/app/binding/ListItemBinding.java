/*
 * Abstract data binding for a list entry. A LinearLayout container and its TextView are held as
 * public finals, with a FilterFooterViewModel in the protected bindable mViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.FilterFooterViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
  public final LinearLayout itemContainer;

  public final TextView itemText;

  /**
   * Null until a subclass assigns it, and no accessor is declared here.
   */
  @Bindable
  protected FilterFooterViewModel mViewModel;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemContainer, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.itemText = itemText;
  }
}
