/*
 * Holds the bindable ItemViewModel item for item layouts; a subclass supplies the views and the
 * binding logic.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.common.item.ItemViewModel;

public abstract class ItemViewBaseBinding extends ViewDataBinding {
  @Bindable
  protected ItemViewModel item;

  protected ItemViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
