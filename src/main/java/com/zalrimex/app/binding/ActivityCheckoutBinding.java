/*
 * Abstract binding for a checkout screen. It holds the inflated views, two of which are nested
 * bindings, plus a CheckoutViewModel slot that a concrete subclass reads when it binds.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.CheckoutViewModel;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ActivityCheckoutBinding extends ViewDataBinding {
  public final RefreshPageBaseBinding pager;

  public final LinearContentBinding content;

  public final LinearLayout root;

  @Bindable
  protected CheckoutViewModel mModel;

  protected ActivityCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshPageBaseBinding pager, LinearContentBinding content, LinearLayout root) {
    // Java requires the base call first. The three view fields are then fixed for the life of this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.content = content;
    this.root = root;
  }
}
