/*
 * Abstract binding whose only view reference is an included RefreshListBinding, set once from the
 * constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
  public final RefreshListBinding header;

  protected HeaderBinding(Object bindingComponent, View root, int localFieldCount,
      RefreshListBinding header) {
    super(bindingComponent, root, localFieldCount);
    this.header = header;
  }
}
