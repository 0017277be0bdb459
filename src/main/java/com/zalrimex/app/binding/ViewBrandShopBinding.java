/*
 * Declares the abstract binding base for a brand shop card. It keeps the root layout, an included
 * reusable view pager binding, the title and price texts, two dividers and a bindable
 * BrandShopVModel for a concrete subclass.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.BrandShopVModel;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;

public abstract class ViewBrandShopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AbstractReuseViewPagerBinding pagerInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected BrandShopVModel viewModel;

  protected ViewBrandShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout header, AbstractReuseViewPagerBinding pagerInclude, TextView nameText,
      TextView priceText, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    // The header argument becomes rootLayout and nameText becomes titleText, so callers pass views
    // by position, not by field name.
    this.rootLayout = header;
    this.pagerInclude = pagerInclude;
    this.titleText = nameText;
    this.priceText = priceText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
