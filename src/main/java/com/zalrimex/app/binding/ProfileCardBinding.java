/*
 * Exposes the views of a card layout bound to a ShopCartFooterViewModel: a root, an avatar image,
 * two rows, a shadow container and four text views. A concrete subclass passes them through the
 * protected constructor, which assigns each field once.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.ShopCartFooterViewModel;

public abstract class ProfileCardBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView avatar;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final ShadowLayout shadowContainer;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  @Bindable
  protected ShopCartFooterViewModel viewModel;

  /**
   * The parameter named container fills shadowContainer. The four TextView arguments fill
   * firstText through fourthText in order, and the two LinearLayout arguments fill firstRow and
   * secondRow the same way.
   */
  protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView avatar, LinearLayoutCompat content, LinearLayout firstRow,
      LinearLayout secondRow, ConstraintLayout header, ShadowLayout container, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.shadowContainer = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
