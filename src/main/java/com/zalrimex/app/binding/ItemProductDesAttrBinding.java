/*
 * Abstract binding for a product description attribute row. It holds the content, header and
 * container views and the ProductDesAttrItemViewModel that a subclass binds, and its constructor
 * only stores the views and passes the local field count up.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ProductDesAttrItemViewModel;

public abstract class ItemProductDesAttrBinding extends ViewDataBinding {

  public final View content;

  public final View header;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected ProductDesAttrItemViewModel viewModel;

  protected ItemProductDesAttrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View content, View header, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.header = header;
    this.container = container;
  }
}
