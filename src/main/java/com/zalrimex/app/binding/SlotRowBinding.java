/*
 * Abstract binding holding a HeaderViewModel field named wallet and a LinearLayout container. It
 * declares no bindable model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class SlotRowBinding extends ViewDataBinding {
  public final HeaderViewModel wallet;

  public final LinearLayout container;

  /**
   * Wallet comes before container here, so call sites must pass them in that order.
   */
  protected SlotRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewModel wallet, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wallet = wallet;
    this.container = container;
  }
}
