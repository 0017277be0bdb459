/*
 * Abstract binding with no view fields of its own. It only carries a bindable PhotoSelectItem.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PhotoSelectItem;

public abstract class PlainBinding extends ViewDataBinding {
  @Bindable
  protected PhotoSelectItem mPhotoItem;

  /**
   * Only the root and field count are needed, since no child views are kept.
   */
  protected PlainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
