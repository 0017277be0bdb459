/*
 * Backs one small flash-sale product card in a data-bound list. The constructor fills the price,
 * VIP, reference-price and image fields from a ProductEntity and uses default dimensions. The
 * optional chained setters then override layout sizes and styling, set the flash-sale window and
 * attach a click action. Once the view is bound, it rebuilds the tag row, strikes through the
 * reference price and picks the sale status text from the current time. The layout reads the
 * public fields and the create...Background methods, which depend on roundStyle, strokeVisible and
 * cartBtnColor, so the setters must run before binding for their values to show.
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
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ItemHomeFlashSaleSmallBinding;
import com.zalrimex.app.entity.FlashSaleModel;
import com.zalrimex.app.entity.HomeSmallProductParamEntity;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.viewmodel.view.ProductTagViewModel;

import text.span.builder.CouponText;
import io.pritatec.utils.action.Action2;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.DateUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.holder.ViewBindingHolder;

import java.util.ArrayList;
import java.util.List;

import top.defaults.drawabletoolbox.DrawableBuilder;
import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class FlashSaleSmallProductModel extends BaseViewModel<ViewBindingHolder<ItemHomeFlashSaleSmallBinding>> {
    /**
     * Pixel sizes read by the layout. The constructor loads them from dimension resources, and
     * setParamEntity replaces every one; width is copied unconverted, while the rest are resolved
     * from resource ids.
     */
    public int width;
    public int imageHeight;
    public int padding;
    public int coverDivider;
    public int nameSize;
    public int cartHeight;

    private Action2<BaseViewModel, ProductEntity> onItemClick;

    public ProductEntity product;
    public FlashSaleModel flashSale;
    private SensorsDataProductProperty sensorsProperty;
    private HomeSmallProductParamEntity paramEntity;

    public String discountLabel;
    /**
     * Holds a dimension resource id, not a pixel size, and is handed unchanged to each
     * ProductTagViewModel.
     */
    private int tagFontSize = R.dimen.font_10;

    /**
     * Fill for the selected state of the cart background, black until setParamEntity supplies a
     * color.
     */
    private int cartBtnColor = Color.BLACK;

    public ObservableField<CouponText> finalPrice = new ObservableField<>();
    public ObservableField<String> priceText = new ObservableField<>();
    public ObservableField<String> referencePriceText = new ObservableField<>();
    /**
     * These flags only change the drawables built by the create...Background methods, so they must
     * be set before the layout asks for them.
     */
    public boolean roundStyle = false;
    public boolean strokeVisible = false;

    public ObservableBoolean isVip = new ObservableBoolean();
    public ObservableField<String> vipPriceText = new ObservableField<>();
    public ObservableField<String> flashSaleStatus = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();

    public FlashSaleSmallProductModel(ProductEntity product, boolean showVipPrice, boolean isActivity) {

        this.width = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_172);
        this.imageHeight = ResourceHelper.getDimensionPixelSize(R.dimen.dp_120);
        this.padding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12);
        this.coverDivider = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
        this.nameSize = ResourceHelper.getDimensionPixelSize(R.dimen.font_13);
        this.cartHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_28);

        setupProduct(product, showVipPrice, isActivity);
    }

    @Override
    public void onViewBound(View view) {
        populateTags();
        // setFlags replaces the whole flag set, so anti-aliasing is listed alongside the
        // strike-through to keep it on.
        getViewInterface().getBinding().referencePriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        updateFlashSaleState();
    }

    private FlexboxLayout getTagLayout() {
        return getViewInterface().getBinding().llyTags;
    }

    /**
     * Chooses one of four status strings and toggles subtitleView's enabled and selected states
     * together. It shows ran out when there is no sale or the product is sold out, begin before
     * the start, now buying strictly between start and end, and ended otherwise. Times are
     * compared as strings, which orders them correctly because the fixed zero-padded yyyy-MM-dd
     * HH:mm:ss pattern puts the most significant field first: a start one day after now already
     * compares greater at the day digits.
     */
    private void updateFlashSaleState () {
        if (flashSale == null || product.isSoldOut()) {
            flashSaleStatus.set(getString(R.string.flash_sale_ran_out));
            getViewInterface().getBinding().subtitleView.setEnabled(false);
            getViewInterface().getBinding().subtitleView.setSelected(false);
        } else {
            if (flashSale.getAsync_start().compareTo(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")) > 0) {
                flashSaleStatus.set(getString(R.string.flash_sale_begin));
                getViewInterface().getBinding().subtitleView.setEnabled(true);
                getViewInterface().getBinding().subtitleView.setSelected(true);
            } else if (flashSale.getAsync_start().compareTo(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")) < 0 &&
                    DateUtils.formatNow("yyyy-MM-dd HH:mm:ss").compareTo(flashSale.getAsync_end()) < 0) {
                flashSaleStatus.set(getString(R.string.flash_sale_now_buying));
                getViewInterface().getBinding().subtitleView.setEnabled(true);
                getViewInterface().getBinding().subtitleView.setSelected(true);
            } else {
                flashSaleStatus.set(getString(R.string.flash_sale_end));
                getViewInterface().getBinding().subtitleView.setEnabled(false);
                getViewInterface().getBinding().subtitleView.setSelected(false);
            }
        }
    }

    /**
     * Clears views left from an earlier binding, then adds one ProductTagViewModel per sale tag
     * followed by each coupon tag, so duplicates appear twice. Nothing is added until
     * setParamEntity has run, because the tag cover size comes from paramEntity.
     */
    private void populateTags() {
        getTagLayout().removeAllViews();

        List<String> tags = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(product.getSaleTags())) {
            tags.addAll(product.getSaleTags());
        }
        if (CollectionUtils.isNotEmpty(product.getCouponTags())) {
            tags.addAll(product.getCouponTags());
        }

        if (CollectionUtils.isNotEmpty(tags) && paramEntity != null) {

            for (String tagResId : tags) {
                ViewPagerBinder.bind(getTagLayout(),
                        FlashSaleSmallProductModel.this,
                        new ProductTagViewModel(tagResId, paramEntity.getCoverSize())
                                .setTextSize(tagFontSize));
            }
        }
    }

    /**
     * Runs once from the constructor, and product and its image URL must be non-null. Any field
     * whose condition fails keeps its empty initial value; for example, referencePriceText stays
     * null when the theme hides the reference price.
     */
    private void setupProduct(ProductEntity product, boolean showVipPrice, boolean isActivity) {
        this.product = product;

        if (product.isShowDiscount()) {
            // Fully qualified because a different PriceFormatter, from the util package, is
            // imported and used below for the final-price span.
            this.discountLabel = com.zalrimex.app.ui.PriceFormatter.formatProductDiscount(product);
        }
        finalPrice.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrency()));

        if (isActivity) {
            priceText.set(com.zalrimex.app.ui.PriceFormatter.formatProductPrice(product));
        }

        if (ThemeManager.getInstance().isCnyShown()) {
            // The currency prefix and the raw reference price are joined before being placed into
            // the format string.
            referencePriceText.set(getFormattedString(R.string.str_reference_price_value, product.getFormatReferenceCurrency()+ product.getReferencePrice()));
        }

        // The VIP price shows only when it is requested and positive; zero or a negative value
        // leaves isVip false.
        if (showVipPrice && product.getVipPrice() > 0) {
            isVip.set(true);
            vipPriceText.set(product.getCurrency() + PriceFormatter.trimPrice(product.getVipPrice()));
        }

        // A URL already containing imageMogr2 is kept as is, and any other gets ?imageslim
        // appended, so a.jpg becomes a.jpg?imageslim.
        imageUrl.set(product.getImageUrl().contains("imageMogr2") ? product.getImageUrl() : product.getImageUrl() + "?imageslim");
    }

    /**
     * Round style delegates to a ring drawable built from the promotion color and dp_8; otherwise
     * it returns a filled rectangle rounded only at the bottom-right corner.
     */
    public Drawable createButtonBackground() {
        if (roundStyle) {
            return DrawableFactory.createSolidRingDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
        }
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.solidColor(ThemeManager.getInstance().getPromotionColor());
        builder.bottomRightRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
        return builder.build();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_flash_sale_small;
    }

    public Drawable createOverlayBackground() {
        return DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_80000000));
    }

    public Drawable createRoundedBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(),ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9));
    }

    public Drawable createBorderBackground() {
        // dp_0 gives square corners when round style is off. strokeVisible adds an eeeeee border,
        // and both variants come from press-drawable factories.
        int radius = ResourceHelper.getDimensionPixelOffset(roundStyle ? R.dimen.dp_8 : R.dimen.dp_0);
        if (strokeVisible) {
            return DrawableFactory.createBorderPressDrawable(ResourceHelper.getColor(R.color.color_eeeeee), Color.WHITE, radius);
        }
        return DrawableFactory.createSolidCornerPressDrawable(Color.WHITE, radius);
    }

    /**
     * The selected state uses cartBtnColor and the normal state uses the cd4d4d4 gray, so the look
     * follows the view's selected flag.
     */
    public Drawable createCartBackground() {
        int radius = ResourceHelper.getDimensionPixelOffset(roundStyle ? R.dimen.dp_4 : R.dimen.dp_0);
        StateListDrawableBuilder builderSupport2 = new StateListDrawableBuilder();
        builderSupport2.selected(DrawableFactory.createSolidCornerPressDrawable(cartBtnColor, radius));
        builderSupport2.normal(DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.cd4d4d4),radius));
        return builderSupport2.build();
    }

    /**
     * Needs a non-null entity, since every getter is called on it. Keeping paramEntity also lets
     * populateTags add tags.
     */
    public FlashSaleSmallProductModel setParamEntity(HomeSmallProductParamEntity paramEntity) {
        this.paramEntity = paramEntity;

        width = paramEntity.getWidth();
        imageHeight = ResourceHelper.getDimensionPixelSize(paramEntity.getCoverSize());
        coverDivider = ResourceHelper.getDimensionPixelOffset(paramEntity.getCoverDivider());
        nameSize = ResourceHelper.getDimensionPixelSize(paramEntity.getNameSize());
        cartHeight = ResourceHelper.getDimensionPixelOffset(paramEntity.getCartHeight());
        tagFontSize = paramEntity.getTagFontSize();
        padding = ResourceHelper.getDimensionPixelOffset(paramEntity.getPadding());
        cartBtnColor = paramEntity.getCartBtnColor();
        roundStyle = paramEntity.isRoundStyle();
        strokeVisible = paramEntity.isBackgroundStrokeVisible();

        paramEntity.getTagMaxNum();
        paramEntity.getTagMaxWidthRes();
        paramEntity.isActivityVisible();
        paramEntity.isCartVisible();
        paramEntity.isDiscountVisible();
        return this;
    }

    /**
     * A null flash sale makes updateFlashSaleState show the ran-out status.
     */
    public FlashSaleSmallProductModel setFlashSale(FlashSaleModel flashSale) {
        this.flashSale = flashSale;
        return this;
    }

    /**
     * Opens product detail first, and only then notifies the optional listener with this model and
     * its product.
     */
    public void goToDetail() {
        ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty, 1);
        if (onItemClick != null) {
            onItemClick.call(this, product);
        }
    }

    public FlashSaleSmallProductModel setOnItemClick(Action2<BaseViewModel, ProductEntity> onItemClick) {
        this.onItemClick = onItemClick;
        return this;
    }
}
