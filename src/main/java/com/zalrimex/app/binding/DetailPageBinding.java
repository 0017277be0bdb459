/*
 * Holds typed references to the views of a product detail page, a bindable ProductDetailInfoVModel
 * and an included HeaderViewModel binding, for a concrete subclass to fill and bind. The subclass
 * passes every view through the single constructor, which copies chosen arguments into the public
 * final fields; nothing else writes them. Callers reach the views through these fields instead of
 * looking them up. Parameter names do not match field names, so the assignment list, not the
 * names, shows which view each field holds.
 */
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

public abstract class DetailPageBinding extends ViewDataBinding {
  /**
   * Receives the activitiesFrame argument.
   */
  public final FrameLayout cardView2;

  public final ConstraintLayout vgToolbar;

  public final Group cardView3;

  public final View vgDivider3;

  public final LinearLayout vgGift;

  /**
   * A nested binding for an included layout, filled from the headerInclude argument.
   */
  public final HeaderViewModel includeRecycler;

  public final View viewDividerSelect;

  public final FrameLayout flRecommend;

  public final FrameLayout flComments;

  public final View viewDividerDelivery;

  public final TextView tvPromo;

  public final ImageView ivCover;

  /**
   * Arguments are positional: a subclass must pass views in exactly this order and type, since
   * each field is taken from a fixed parameter whatever its name suggests.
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
    // The field count tells ViewDataBinding how many observable slots subclasses may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.AppCompatTextView1 = titleText;
    // The ConstraintLayout arguments fill vgTitle, bottomToolbar, vgRoot and vgToolbar in that
    // order, so vgToolbar holds bundleContainer.
    this.vgTitle = promotionContainer;
    this.bottomToolbar = priceContainer;
    this.vgRoot = remainContainer;
    this.vgToolbar = bundleContainer;
    // The FrameLayout arguments go to flBanner, flComments, cardView2 and flRecommend in that
    // order.
    this.flBanner = bannerFrame;
    this.flComments = levelPriceFrame;
    this.cardView2 = activitiesFrame;
    this.flRecommend = multiplyFrame;
    this.cardView3 = bundleGroup;
    this.includeRecycler = headerInclude;
    this.ivCover = favouriteIcon;
    this.ivLogo = cartIcon;
    // LinearLayout arguments fill vgDescription through vgDivider2; vgDivider2 is therefore the
    // recommendContainer LinearLayout, not a divider view.
    this.vgDescription = activityContainer;
    this.vgLoading = levelPriceContainer;
    this.vgGift = bundleItemsContainer;
    this.llyActivityContent = multiplyContainer;
    this.lyPacking = originalPriceContainer;
    this.flexboxCoupons = tagFlexLayout;
    this.vgOption = storeContainer;
    this.llyPromotion = commentContainer;
    this.vgParameter = couponContainer;
    this.vgDivider2 = recommendContainer;
    this.vgScrollRoot = scrollView;
    // TextView arguments follow, so vgCoupon and vPlaceholder hold the final price and currency
    // texts.
    this.tvPromo = remainNumText;
    this.tvWarning = bannerText;
    this.tvDeliveryDesc = originalPriceText;
    this.vgCoupon = finalPriceText;
    this.vPlaceholder = currencyText;
    this.tvFreightDetail = discountText;
    this.tvShippingDesc = countdownText;
    this.tvPromoAction = remainText;
    this.tvStoreAction = levelNameText;
    this.tvInstruction = promotionText;
    this.tvPriceSpan = shareCommissionText;
    this.tvCouponText = packContainText;
    this.tvPriceText = subscribePriceText;
    this.tvLabel = favouriteText;
    this.tvBanner = pageIndicatorText;
    this.tvSaleText = brandNameText;
    this.tvStoreName = priceRuleText;
    this.tvTaxDesc = cartText;
    // The plain View arguments map to divider fields in order; the last four take the bottom bar
    // and the buy, cart and coupon buttons.
    this.viewDividerActivity = dividerTop;
    this.viewDividerBrand = dividerMiddle;
    this.vgDivider = dividerBottom;
    this.vgDivider3 = bundleDivider;
    this.viewDividerDelivery = levelDivider;
    this.viewDividerDesc = activityDivider;
    this.viewDividerFreight = couponDivider;
    this.viewDividerInstruction = commentDivider;
    this.viewDividerPack = storeDivider;
    this.viewDividerPromotion = recommendDivider;
    this.viewDividerSelect = bottomBar;
    this.viewDividerStore = buyButton;
    this.viewDividerTax = cartButton;
    this.viewLine = couponButton;
  }

  public final ImageView ivLogo;

  public final LinearLayout vgDescription;

  public final View viewDividerDesc;

  public final LinearLayout vgLoading;

  public final ConstraintLayout vgTitle;

  public final LinearLayout lyPacking;

  public final View viewDividerFreight;

  public final LinearLayout llyPromotion;

  public final LinearLayout llyActivityContent;

  public final View viewDividerInstruction;

  public final LinearLayout vgParameter;

  public final NestedScrollView vgScrollRoot;

  public final FlexboxLayout flexboxCoupons;

  public final LinearLayout vgOption;

  public final View viewDividerPack;

  public final TextView AppCompatTextView1;

  public final View vgDivider;

  public final FrameLayout flBanner;

  public final ConstraintLayout vgRoot;

  public final View viewDividerStore;

  public final TextView tvStoreAction;

  public final View viewDividerPromotion;

  public final LinearLayout vgDivider2;

  public final View viewDividerActivity;

  public final TextView tvWarning;

  public final TextView tvPriceText;

  public final TextView tvPriceSpan;

  public final View viewDividerBrand;

  public final View viewDividerTax;

  public final View viewLine;

  public final ConstraintLayout bottomToolbar;

  public final TextView tvPromoAction;

  @Bindable
  protected ProductDetailInfoVModel mViewModel;

  public final TextView tvFreightDetail;

  public final TextView vPlaceholder;

  public final TextView tvInstruction;

  public final TextView tvCouponText;

  public final TextView tvTaxDesc;

  public final TextView tvSaleText;

  public final TextView tvDeliveryDesc;

  public final TextView tvStoreName;

  public final TextView tvBanner;

  public final TextView vgCoupon;

  public final TextView tvLabel;

  public final TextView tvShippingDesc;
}
