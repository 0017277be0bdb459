/*
 * Wraps one FlexboxLayout reference, set once by the protected constructor, and declares no
 * bindable view model.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexTagsBinding extends ViewDataBinding {
  /**
   * The reference is final, but the layout's children can still change.
   */
  public final FlexboxLayout flexLayout;

  protected FlexTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexLayout = flexLayout;
  }
}
