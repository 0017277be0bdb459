/*
 * Keeps a root LinearLayout and a HeaderViewModel reference stored as contentView. Both are set
 * once by the protected constructor, and no bindable variable is declared.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class ListRowBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final HeaderViewModel contentView;

  protected ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, HeaderViewModel contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentView = contentView;
  }
}
