package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * Binding for the product detail page. Every view field is final and assigned exactly once in the
 * constructor. Declarations sit both before and after the constructor, which Java allows for
 * finals.
 */
public abstract class DetailPageBinding extends ViewDataBinding {
  public final FrameLayout activitiesFrame;

  public final ConstraintLayout bundleContainer;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so visibility set
   * on a single bundle view can be overridden through the group.
   */
  public final Group bundleGroup;

  public final View bundleDivider;

  public final LinearLayout bundleItemsContainer;

  /**
   * The included header, typed as HeaderViewModel and kept as that object rather than as a plain
   * view.
   */
  public final HeaderViewModel headerInclude;

  public final View bottomBar;

  public final FrameLayout multiplyFrame;

  public final FrameLayout levelPriceFrame;

  public final View levelDivider;

  public final TextView remainNumText;

  public final ImageView favouriteIcon;

  /**
   * Callers must pass every argument in exactly this order. Dozens of parameters share the types
   * TextView, View or LinearLayout, so a shifted argument still compiles and only shows at
   * runtime, when the wrong view is filled.
   */
  protected DetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout promotionContainer, ConstraintLayout priceContainer,
      ConstraintLayout remainContainer, ConstraintLayout spareLayout,
      ConstraintLayout bundleContainer, FrameLayout bannerFrame, FrameLayout levelPriceFrame,
      FrameLayout activitiesFrame, FrameLayout multiplyFrame, Group bundleGroup, ImageView spareImage,
      HeaderViewModel headerInclude, ImageView favouriteIcon, ImageView cartIcon,
      LinearLayout activityContainer, LinearLayout levelPriceContainer,
      LinearLayout bundleItemsContainer, LinearLayout spareContainer, LinearLayout multiplyContainer,
      LinearLayout originalPriceContainer, FlexboxLayout tagFlexLayout, LinearLayout storeContainer,
      LinearLayout commentContainer, LinearLayout couponContainer, LinearLayout recommendContainer,
      NestedScrollView scrollView, TextView remainNumText, TextView spareText2, TextView spareText3,
      TextView bannerText, TextView spareText4, TextView originalPriceText, TextView finalPriceText,
      TextView currencyText, TextView discountText, TextView spareText9, TextView countdownText,
      TextView remainText, TextView levelNameText, TextView spareText13, TextView promotionText,
      TextView shareCommissionText, TextView packContainText, TextView spareText17,
      TextView subscribePriceText, TextView favouriteText, TextView spareText20,
      TextView pageIndicatorText, TextView brandNameText, TextView priceRuleText,
      TextView spareText24, TextView cartText,
      View dividerTop, View dividerMiddle, View dividerBottom, View bundleDivider, View levelDivider,
      View activityDivider, View couponDivider, View commentDivider, View storeDivider,
      View recommendDivider, View bottomBar, View buyButton, View cartButton, View couponButton) {
    // The base class receives the root and the field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.promotionContainer = promotionContainer;
    this.priceContainer = priceContainer;
    this.remainContainer = remainContainer;
    this.bundleContainer = bundleContainer;
    this.bannerFrame = bannerFrame;
    this.levelPriceFrame = levelPriceFrame;
    this.activitiesFrame = activitiesFrame;
    this.multiplyFrame = multiplyFrame;
    this.bundleGroup = bundleGroup;
    this.headerInclude = headerInclude;
    this.favouriteIcon = favouriteIcon;
    this.cartIcon = cartIcon;
    this.activityContainer = activityContainer;
    this.levelPriceContainer = levelPriceContainer;
    this.bundleItemsContainer = bundleItemsContainer;
    this.multiplyContainer = multiplyContainer;
    this.originalPriceContainer = originalPriceContainer;
    this.tagFlexLayout = tagFlexLayout;
    this.storeContainer = storeContainer;
    this.commentContainer = commentContainer;
    this.couponContainer = couponContainer;
    this.recommendContainer = recommendContainer;
    this.scrollView = scrollView;
    this.remainNumText = remainNumText;
    this.bannerText = bannerText;
    this.originalPriceText = originalPriceText;
    this.finalPriceText = finalPriceText;
    this.currencyText = currencyText;
    this.discountText = discountText;
    this.countdownText = countdownText;
    this.remainText = remainText;
    this.levelNameText = levelNameText;
    this.promotionText = promotionText;
    this.shareCommissionText = shareCommissionText;
    this.packContainText = packContainText;
    this.subscribePriceText = subscribePriceText;
    this.favouriteText = favouriteText;
    this.pageIndicatorText = pageIndicatorText;
    this.brandNameText = brandNameText;
    this.priceRuleText = priceRuleText;
    this.cartText = cartText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.bundleDivider = bundleDivider;
    this.levelDivider = levelDivider;
    this.activityDivider = activityDivider;
    this.couponDivider = couponDivider;
    this.commentDivider = commentDivider;
    this.storeDivider = storeDivider;
    this.recommendDivider = recommendDivider;
    this.bottomBar = bottomBar;
    this.buyButton = buyButton;
    this.cartButton = cartButton;
    this.couponButton = couponButton;
  }

  public final ImageView cartIcon;

  public final LinearLayout activityContainer;

  public final View activityDivider;

  public final LinearLayout levelPriceContainer;

  public final ConstraintLayout promotionContainer;

  public final LinearLayout originalPriceContainer;

  public final View couponDivider;

  public final LinearLayout commentContainer;

  public final LinearLayout multiplyContainer;

  public final View commentDivider;

  public final LinearLayout couponContainer;

  public final NestedScrollView scrollView;

  public final FlexboxLayout tagFlexLayout;

  public final LinearLayout storeContainer;

  public final View storeDivider;

  public final TextView titleText;

  public final View dividerBottom;

  public final FrameLayout bannerFrame;

  public final ConstraintLayout remainContainer;

  public final View buyButton;

  public final TextView levelNameText;

  public final View recommendDivider;

  public final LinearLayout recommendContainer;

  public final View dividerTop;

  public final TextView bannerText;

  public final TextView subscribePriceText;

  public final TextView shareCommissionText;

  public final View dividerMiddle;

  public final View cartButton;

  public final View couponButton;

  public final ConstraintLayout priceContainer;

  public final TextView remainText;

  @Bindable
  protected ProductDetailInfoVModel mViewModel;

  public final TextView discountText;

  public final TextView currencyText;

  public final TextView promotionText;

  public final TextView packContainText;

  public final TextView cartText;

  public final TextView brandNameText;

  public final TextView originalPriceText;

  public final TextView priceRuleText;

  public final TextView pageIndicatorText;

  public final TextView finalPriceText;

  public final TextView favouriteText;

  public final TextView countdownText;
}
