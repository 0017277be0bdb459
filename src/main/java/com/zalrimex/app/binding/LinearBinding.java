/*
 * Abstract binding that exposes one LinearLayout container and carries no model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBinding extends ViewDataBinding {
  public final LinearLayout container;

  protected LinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    // The base must receive the root view and local observable-field count before the container is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
