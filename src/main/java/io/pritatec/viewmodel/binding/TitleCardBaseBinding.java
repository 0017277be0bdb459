/*
 * Holds the bindable TitleItemViewModel item for title card layouts; a subclass such as
 * TitleCardBinding supplies the views and binds it.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.common.item.TitleItemViewModel;

public abstract class TitleCardBaseBinding extends ViewDataBinding {
  @Bindable
  protected TitleItemViewModel item;

  protected TitleCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
