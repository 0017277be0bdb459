/*
 * Abstract data-binding holder for a comment row that keeps a bindable ProductCommentViewModel
 * plus two view references set in the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ProductCommentViewModel;

import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class AbstractCommentItemBinding extends ViewDataBinding {
  @Bindable
  protected ProductCommentViewModel mItem;

  public final HeaderViewModel recyclerInclude;

  public final RatingBar ratingBar;

  protected AbstractCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewModel recyclerInclude, RatingBar ratingBar) {
    // ViewDataBinding records the root and the number of locally observed fields before the view
    // fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerInclude = recyclerInclude;
    this.ratingBar = ratingBar;
  }
}
