/*
 * View model for a large flash-sale product card. The constructor copies price, discount, VIP and
 * image data from the product into observable fields, while tags, the strike-through on the
 * reference price and the sale status need the bound view and are built in onViewBound.
 * setHighlighted, setRadius, setFlashSale and setClickCallback send no notification and trigger no
 * refresh, so they must be chained before the view is bound. A click runs the optional callback
 * and then opens product detail.
 */
package com.zalrimex.app.item;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.binding.BaseProductDetailBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.FlashSaleModel;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.viewmodel.view.ProductTagViewModel;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.action.Action2;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.DateUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.view.ViewInterface;

import java.util.ArrayList;
import java.util.List;

import text.span.builder.CouponText;
import top.defaults.drawabletoolbox.DrawableBuilder;
import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class FlashSaleLargeViewModel extends BaseViewModel<ViewInterface<BaseProductDetailBinding>> {

  public ProductEntity product;

  public FlashSaleModel flashSale;

  /**
   * Holds a dimension resource id, not a pixel size; each tag model receives it as given, and
   * textSize below is likewise a resource id passed to setTextSize.
   */
  private int imageSize = R.dimen.dp_120;

  private int textSize = R.dimen.font_10;

  public ObservableField<String> discountText = new ObservableField<>();

  public ObservableField<CouponText> finalPriceText = new ObservableField<>();

  public ObservableField<String> saleLabel = new ObservableField<>();

  public ObservableField<String> referencePriceText = new ObservableField<>();

  public boolean highlighted = false;

  private boolean disabled = false;

  /**
   * Starts as the theme main color and is the first argument of the selected-state drawable in
   * getBorderDrawable; setRadius replaces it.
   */
  private int radius = ThemeManager.getInstance().getMainColor();

  public ObservableBoolean vipVisible = new ObservableBoolean();

  public ObservableField<String> vipPriceText = new ObservableField<>();

  private Action2<BaseViewModel, ProductEntity> clickCallback;

  SensorsDataProductProperty sensorsProperty;

  public ObservableField<String> statusText = new ObservableField<>();

  public ObservableField<String> imageUrl = new ObservableField<>();

  private FlexboxLayout getTagsContainer() {
    return getViewInterface().getBinding().llyTags;
  }

  // Upcoming before the start time, buying between start and end, otherwise ended or sold out
  private void refreshFlashStatus() {
    // Times are compared as strings in the fixed-width yyyy-MM-dd HH:mm:ss form, whose text order
    // matches time order. A missing flash sale or a sold-out product skips straight to the ran-out
    // text. When now equals the start string exactly, neither of the first two tests holds and the
    // card shows as ended, and a now equal to the end also counts as ended.
    if (flashSale != null && !product.isSoldOut()) {
      if ((flashSale.getAsync_start().compareTo(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"))) > 0) {
        statusText.set(getString(R.string.flash_sale_begin));
        // Upcoming and running sales set the status view both enabled and selected, while ended
        // and ran-out set both to false.
        getViewInterface().getBinding().statusView.setEnabled(true);
        getViewInterface().getBinding().statusView.setSelected(true);
      } else if ((flashSale.getAsync_start().compareTo(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"))) < 0
              && (0 > (DateUtils.formatNow("yyyy-MM-dd HH:mm:ss").compareTo(flashSale.getAsync_end())))) {
        statusText.set(getString(R.string.flash_sale_now_buying));
        getViewInterface().getBinding().statusView.setEnabled(true);
        getViewInterface().getBinding().statusView.setSelected(true);
      } else {
        statusText.set(getString(R.string.flash_sale_end));
        getViewInterface().getBinding().statusView.setEnabled(false);
        getViewInterface().getBinding().statusView.setSelected(false);
      }
    } else {
      statusText.set(getString(R.string.flash_sale_ran_out));
      getViewInterface().getBinding().statusView.setEnabled(false);
      getViewInterface().getBinding().statusView.setSelected(false);
    }
  }

  private void bindTags() {
    // Clears earlier tags so a second binding of the same card does not duplicate them. Sale tags
    // come first, then coupon tags, and with neither list the container stays empty.
    getTagsContainer().removeAllViews();
    List<String> tags = new ArrayList<>();
    if (CollectionUtils.isNotEmpty(product.getSaleTags())) {
      tags.addAll(product.getSaleTags());
    }
    if (CollectionUtils.isNotEmpty(product.getCouponTags())) {
      tags.addAll(product.getCouponTags());
    }
    if (CollectionUtils.isNotEmpty(tags)) {
      for (String item : tags) {
        ProductTagViewModel tagViewModel = new ProductTagViewModel(item, imageSize);
        ViewPagerBinder.bind(getTagsContainer(), this, tagViewModel)
            .setTextSize(textSize);
      }
    }
  }

  private void bindProduct(ProductEntity product) {
    this.product = product;
    // Optional fields are only ever set, never cleared: with no discount, no CNY display or a VIP
    // price of zero they keep their initial null or false values.
    if (product.isShowDiscount()) {
      // Fully qualified because the imported PriceFormatter is the util one, a different class.
      discountText.set(com.zalrimex.app.ui.PriceFormatter.formatProductDiscount(product));
    }
    finalPriceText.set(PriceFormatter.buildScaledPriceSpan(
        product.getFinalPrice(),
        product.getCurrency(),
        0.73f));
    saleLabel.set(com.zalrimex.app.ui.PriceFormatter.formatProductPrice(product));
    if (ThemeManager.getInstance().isCnyShown()) {
      referencePriceText.set(getFormattedString(
          R.string.str_reference_price_value,
          product.getFormatReferenceCurrency() + product.getReferencePrice()));
    }
    if (product.getVipPrice() > 0) {
      vipVisible.set(true);
      vipPriceText.set(product.getCurrency() + PriceFormatter.trimPrice(product.getVipPrice()));
    }

    // An image URL without imageMogr2 gets ?imageslim appended, so a path ending in a.jpg becomes
    // a.jpg?imageslim; a URL that already contains imageMogr2 is used unchanged.
    imageUrl.set(product.getImageUrl().contains("imageMogr2") ?
            product.getImageUrl() : product.getImageUrl() + "?imageslim");
  }

  @Override
  public void onViewBound(View view) {
    bindTags();
    // setFlags replaces every paint flag, so anti-aliasing has to be set again together with the
    // strike-through.
    getViewInterface().getBinding().referencePriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    refreshFlashStatus();
  }

  public FlashSaleLargeViewModel(ProductEntity product) {
    super();
    bindProduct(product);
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_home_flash_sale_large;
  }


  public Drawable getBorderDrawable() {
    // The stroke is 4dp when highlighted and 0 otherwise; the selected state uses the radius field
    // and the normal state a d4d4d4 fill.
    int strokeWidth = ResourceHelper
        .getDimensionPixelSize(highlighted ? R.dimen.dp_4 : R.dimen.dp_0);
    StateListDrawableBuilder builder = new StateListDrawableBuilder()
        .selected(DrawableFactory.createSolidCornerPressDrawable(radius, strokeWidth))
        .normal(DrawableFactory
            .createSolidCornerDrawable(ResourceHelper.getColor(R.color.cd4d4d4), strokeWidth));
    return builder.build();
  }

  public Drawable getButtonDrawable() {
    // This local 8dp radius hides the field of the same name. A highlighted card gets a ring in
    // the promotion color; otherwise it gets a promotion-color rectangle with only its
    // bottom-right corner rounded.
    int radius = ResourceHelper.getDimensionPixelSize(R.dimen.dp_8);
    if (highlighted) {
      return DrawableFactory.createSolidRingDrawable(
          ThemeManager.getInstance().getPromotionColor(),
          radius);
    }
    DrawableBuilder builder = new DrawableBuilder();
    builder.rectangle();
    builder.bottomRightRadius(radius);
    builder.solidColor(ThemeManager.getInstance().getPromotionColor());
    return builder.build();
  }

  public Drawable getTagDrawable() {
    // Corners are 8dp when highlighted and square otherwise; the disabled branch swaps the white
    // fill for a bordered eeeeee-and-white press drawable.
    int radius = ResourceHelper.getDimensionPixelSize(highlighted ? R.dimen.dp_8 : R.dimen.dp_0);

    if (disabled) {
      return DrawableFactory.createBorderPressDrawable(
          ResourceHelper.getColor(R.color.color_eeeeee),
          Color.WHITE,
          radius);
    }
    return DrawableFactory.createSolidCornerPressDrawable(Color.WHITE, radius);
  }

  public Drawable getMaskDrawable() {
    return DrawableFactory.createSolidDrawable(
            ResourceHelper.getColor(R.color.color_80000000));
  }

  /**
   * Returns this so setters can be chained after the constructor, for example new
   * FlashSaleLargeViewModel(p).setFlashSale(f).setHighlighted(true).
   */
  public FlashSaleLargeViewModel setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
    return this;
  }

  public View.OnClickListener getClickListener() {
    return new SingleClickListener() {
      @Override
      public void onSingleClick(View view) {
        // The callback is optional and runs first; product detail opens after it either way, with
        // the sensors property and the literal 1 passed through.
        if (clickCallback != null) {
          clickCallback.call(FlashSaleLargeViewModel.this, FlashSaleLargeViewModel.this.product);
        }
        ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty, 1);
      }
    };
  }

  public FlashSaleLargeViewModel setFlashSale(FlashSaleModel flashSale) {
    this.flashSale = flashSale;
    return this;
  }

  public FlashSaleLargeViewModel setClickCallback(Action2<BaseViewModel, ProductEntity> clickCallback) {
    this.clickCallback = clickCallback;
    return this;
  }

  public FlashSaleLargeViewModel setRadius(int radius) {
    this.radius = radius;
    return this;
  }
}
