/*
 * Abstract binding with a LinearLayout container and a HeaderViewModel field named wallet, backed
 * by a RoundTableCommentItemViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.RoundTableCommentItemViewModel;

import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class WalletRowBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final HeaderViewModel wallet;

  @Bindable
  protected RoundTableCommentItemViewModel model;

  /**
   * Container comes before wallet here, the reverse of the order used elsewhere for the same pair,
   * so check call sites when copying arguments.
   */
  protected WalletRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, HeaderViewModel wallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.wallet = wallet;
  }
}
