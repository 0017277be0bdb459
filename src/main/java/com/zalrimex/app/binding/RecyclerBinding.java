/*
 * Abstract binding exposing a RecyclerView with a PostSaleListItemViewModel as its bindable model.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrimex.app.item.PostSaleListItemViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final RecyclerView recycler;

  @Bindable
  protected PostSaleListItemViewModel model;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    // The base call must precede storing the recycler, as Java requires for super.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
