/*
 * Abstract data-binding holder for an attribute filter item, keeping a bindable
 * AttributeFilterViewModel and one text view set by the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.AttributeFilterViewModel;

public abstract class ItemAdvanceFilterAttrBinding extends ViewDataBinding {
  @Bindable
  protected AttributeFilterViewModel mViewModel;

  public final TextView attributeText;

  protected ItemAdvanceFilterAttrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attributeText) {
    // The base binding is set up before the text view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.attributeText = attributeText;
  }
}
