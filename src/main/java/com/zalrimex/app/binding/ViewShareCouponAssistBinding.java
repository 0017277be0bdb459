/*
 * Base binding for the share-coupon assist layout: it keeps the bindable
 * ShareCouponAssistViewModel in mViewModel and fixes searchInput at construction, leaving slot
 * mapping and rebinding to a subclass.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ShareCouponAssistViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * searchInput is declared as a HeaderViewModel rather than a view, and is annotated non-null.
 */
public abstract class ViewShareCouponAssistBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewModel searchInput;

  @Bindable
  protected ShareCouponAssistViewModel mViewModel;

  protected ViewShareCouponAssistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewModel searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
  }
}
