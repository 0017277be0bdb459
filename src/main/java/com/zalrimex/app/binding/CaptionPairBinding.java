/*
 * Abstract binding for a two-TextView row, a caption and a value, backed by an AmountDetailItem
 * held in a bindable field.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.AmountDetailItem;

public abstract class CaptionPairBinding extends ViewDataBinding {
  public final TextView captionView;

  public final TextView valueView;

  /**
   * Null until an item is assigned, so anything reading it before then must allow for null.
   */
  @Bindable
  protected AmountDetailItem mItem;

  protected CaptionPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captionView, TextView valueView) {
    // The root view and the count of locally observed fields go to ViewDataBinding before the two
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.captionView = captionView;
    this.valueView = valueView;
  }
}
