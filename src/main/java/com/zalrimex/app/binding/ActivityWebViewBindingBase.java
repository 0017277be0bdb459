/*
 * Holds a LinearLayout and a RefreshPageBaseBinding as public final references, set once by the
 * protected constructor, for a concrete subclass to extend.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ActivityWebViewBindingBase extends ViewDataBinding {
  public final RefreshPageBaseBinding contentVModel;

  public final LinearLayout linearContent;

  protected ActivityWebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshPageBaseBinding contentVModel, LinearLayout linearContent) {
    // Java requires this super call first, so ViewDataBinding gets its three arguments before any
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentVModel = contentVModel;
    this.linearContent = linearContent;
  }
}
