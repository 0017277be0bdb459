/*
 * Presents one product as a large card. The constructor formats discount, price, reference price,
 * VIP price and image URL into observable fields, and onViewBound then fills the tag row and
 * strikes through the price view. Fluent setters change plain fields that the drawable getters
 * read when the layout asks for them, so call them before the item is bound. A click runs the
 * optional callback and opens product detail. addToShopCart sends the cart request off the main
 * thread with a loading dialog, and on success refreshes the cart through the event bus and shows
 * a toast.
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
import com.zalrimex.app.binding.ItemHomeProductLargeBinding;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.ProductOperationCategoryEntity;
import com.zalrimex.app.api3.ProductPropertyCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.viewmodel.view.ProductTagViewModel;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.action.Action2;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.holder.ViewModelBindingHolder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.defaults.drawabletoolbox.DrawableBuilder;
import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class ProductLargeItemViewModel extends BaseViewModel<ViewModelBindingHolder<ItemHomeProductLargeBinding>> {

    public ProductEntity product;
    /**
     * Optional listener, given both this view model and its product; it is called on card clicks
     * and after each add-to-cart request is started.
     */
    private Action2<BaseViewModel, ProductEntity> clickCallback;

    /**
     * Resource ids, not pixel values; both are handed to each tag view model created in bindTags.
     */
    private int tagMarginRes = R.dimen.dp_151;
    private int tagTextSizeRes = R.dimen.font_10;

    public ObservableBoolean showLabel = new ObservableBoolean(false);
    public ObservableField<String> discountText = new ObservableField<>();
    public ObservableField<text.span.builder.CouponText> priceText = new ObservableField<>();
    public ObservableField<String> subPriceText = new ObservableField<>();
    public ObservableField<String> referencePriceText = new ObservableField<>();
    public ObservableBoolean showCartButton = new ObservableBoolean(true);
    /**
     * Plain field, not observable: changing it after binding does not redraw the button or tag
     * backgrounds until the layout reads the getters again.
     */
    public boolean compact = false;

    private boolean outlined = false;
    /**
     * Only getStrokeDrawable reads this, for the enabled state; it defaults to black until
     * setStrokeColor is called.
     */
    private int strokeColor = Color.BLACK;

    public ProductLargeItemViewModel(ProductEntity product) {
        bindProduct(product);
    }

    private FlexboxLayout getTagLayout() {
        return getViewInterface().getBinding().llyTags;
    }

    /**
     * Clears the flexbox first so rebinding a recycled view does not stack tags twice. Sale tags
     * come before coupon tags, and all of them are shown: sale [A, B] plus coupon [C] gives A, B,
     * C.
     */
    private void bindTags() {
        getTagLayout().removeAllViews();

        List<String> tags = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(product.getSaleTags())) {
            tags.addAll(product.getSaleTags());
        }
        if (CollectionUtils.isNotEmpty(product.getCouponTags())) {
            tags.addAll(product.getCouponTags());
        }

        if (CollectionUtils.isNotEmpty(tags)) {
            for (String tag : tags) {
                ProductTagViewModel textViewModel = new ProductTagViewModel(tag, tagMarginRes);
                ViewPagerBinder.bind(getTagLayout(), this, textViewModel).setTextSize(tagTextSizeRes);
            }
        }
    }

    /**
     * Used as the doOnSubscribe hook, which is why it takes the Disposable and declares Exception.
     */
    private void showAddCartProgress(Disposable d) throws Exception {
        LoadingDialog.showById(getContext(), R.string.str_adding_cart);
    }

    /**
     * Called from both constructors. The VIP and image fields are declared at the bottom of the
     * class, but Java runs every field initializer before the constructor body, so they already
     * exist here.
     */
    private void bindProduct(ProductEntity product) {
        this.product = product;
        // Discount text is only set when the product says to show it, so otherwise it stays null.
        if (product.isShowDiscount()) {
            discountText.set(com.zalrimex.app.ui.PriceFormatter.formatProductDiscount(product));
        }
        this.priceText.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrency(), 0.73f));
        this.subPriceText.set(com.zalrimex.app.ui.PriceFormatter.formatProductPrice(product));
        if (ThemeManager.getInstance().isCnyShown()) {
            // The reference currency prefix and reference price are joined as plain strings before
            // being passed into the format resource.
            referencePriceText.set(getFormattedString(R.string.str_reference_price_value, product.getFormatReferenceCurrency() + product.getReferencePrice()));
        }
        // A VIP price of zero or less leaves hasVipPrice false and vipPriceText null.
        if (product.getVipPrice() > 0) {
            hasVipPrice.set(true);
            vipPriceText.set(product.getCurrency() + PriceFormatter.trimPrice(product.getVipPrice()));
        }
        // An image URL with no "imageMogr2" in it gets "?imageslim" appended, so "a.jpg" becomes
        // "a.jpg?imageslim", while a URL that already has imageMogr2 parameters is used as it is.
        // The URL must not be null, since contains is called on it.
        imageUrl.set(product.getImageUrl().contains("imageMogr2") ? product.getImageUrl() : product.getImageUrl() + "?imageslim");
    }

    /**
     * Builds the add-to-cart analytics payload for a quantity of one. Any exception, including
     * JSON errors, is printed and swallowed, so tracking cannot break the add-to-cart flow; if a
     * put throws, the property is also not saved to the cache.
     */
    private void trackAddToCart() {
        if (product != null) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("product_qty", 1);
                properties.put("product_id", product.getId());
                properties.put("product_name", product.getName());
                properties.put("currency_code", product.getCurrency());
                properties.put("product_price", product.getFinalPrice());
                properties.put("product_price_cny", product.getReferencePrice());
                properties.put("brand_id", product.getBrandId());
                properties.put("brand_name", product.getBrandName());

                // Falls back to a fresh property when the view model was built with the
                // one-argument constructor, which leaves sensorsProperty null.
                SensorsDataProductProperty property = sensorsProperty;
                if (property == null) {
                    property = new SensorsDataProductProperty();
                }
                property.setProductId(product.getId());
                property.setVisible(false);

                // from_search is read back from the property right after setVisible(false) is
                // written to it.
                properties.put("from_search", property.getVisible());
                if (product.getOperationCategories() != null) {
                    // Operation categories map to 1-based keys: with two categories the payload
                    // gets level_1_operation_category_id/name and
                    // level_2_operation_category_id/name.
                    for (int i = 0; i < product.getOperationCategories().size(); i++) {
                        ProductOperationCategoryEntity operationCategoryEntity = product.getOperationCategories().get(i);
                        properties.put("level_" + (i + 1) + "_operation_category_id", operationCategoryEntity.getId());
                        properties.put("level_" + (i + 1) + "_operation_category_name", operationCategoryEntity.getName());
                    }
                }
                // The recommend branch is chosen from the property's price-hidden flag, and the
                // recommend_* values are copied from its brand, sku, supplier, region and series
                // fields.
                boolean recommend = property.getPriceHidden();
                if (recommend) {
                    properties.put("from_recommend", true);
                    properties.put("recommend_id", property.getBrand());
                    properties.put("recommend_source", property.getSku());
                    properties.put("recommend_mark", property.getSupplier());
                    properties.put("recommend_source_type", property.getRegion());
                    properties.put("recommend_source_id", property.getSeries());
                } else {
                    properties.put("from_recommend", false);
                }
                SensorsTracker.trackAddShoppingCart(properties);
                // Saved only after the track call returns without an exception.
                ProductPropertyCache.getInstance().saveProductProperty(property);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public ProductLargeItemViewModel setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public Drawable getBackgroundDrawable() {
        return DrawableFactory.createSolidCornerDrawable(
                ThemeManager.getInstance().getPromotionColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9)
        );
    }

    public Drawable getStrokeDrawable() {
        // The normal state uses the configured stroke colour; the disabled state always uses the
        // fixed bbbbbb grey.
        StateListDrawableBuilder b = new StateListDrawableBuilder();
        b.normal(DrawableFactory.createSolidPressDrawable(strokeColor));
        b.disabled(DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_bbbbbb)));
        return b.build();
    }

    public Drawable getButtonDrawable() {
        int cornerSize = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8);
        // Compact cards get a ring drawable in the promotion colour; full-size cards get a filled
        // rectangle whose only rounded corner is the bottom-right one.
        if (compact) {
            return DrawableFactory.createSolidRingDrawable(ThemeManager.getInstance().getPromotionColor(), cornerSize);
        } else {
            DrawableBuilder drawableBuilder = new DrawableBuilder();
            drawableBuilder.rectangle();
            drawableBuilder.bottomRightRadius(cornerSize);
            drawableBuilder.solidColor(ThemeManager.getInstance().getPromotionColor());
            return drawableBuilder.build();
        }
    }

    public Drawable getTagDrawable() {
        // Corners are rounded by 8dp only in compact mode; outlined tags add an eeeeee border on
        // top of the white fill.
        int cornerSize = ResourceHelper.getDimensionPixelOffset(compact ? R.dimen.dp_8 : R.dimen.dp_0);
        if (outlined) {
            return DrawableFactory.createBorderPressDrawable(ResourceHelper.getColor(R.color.color_eeeeee), Color.WHITE, cornerSize);
        } else {
            return DrawableFactory.createSolidCornerPressDrawable(Color.WHITE, cornerSize);
        }
    }

    public Drawable getMaskDrawable() {
        return DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_80000000));
    }

    /**
     * Each fluent setter returns this so several options can be chained right after the
     * constructor.
     */
    public ProductLargeItemViewModel setOutlined(boolean o) {
        this.outlined = o;
        return this;
    }

    public ProductLargeItemViewModel setShowCartButton(boolean show) {
        this.showCartButton.set(show);
        return this;
    }

    public ProductLargeItemViewModel setShowLabel(boolean show) {
        this.showLabel.set(show);
        return this;
    }

    public ProductLargeItemViewModel setCompact(boolean compact) {
        this.compact = compact;
        return this;
    }

    public View.OnClickListener getClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The callback runs before the detail screen is started; sensorsProperty may be
                // null here when the one-argument constructor was used.
                if (clickCallback != null) {
                    clickCallback.call(ProductLargeItemViewModel.this, product);
                }
                ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty, 1);
            }
        };
    }

    public ProductLargeItemViewModel setClickCallback(Action2<BaseViewModel, ProductEntity> clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    @Override
    public void onViewBound(View view) {
        bindTags();
        // setFlags replaces all existing paint flags with strike-through plus anti-aliasing on the
        // bound price view.
        getViewInterface().getBinding().priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * The loading dialog is shown when the request is subscribed and dismissed by doFinally on
     * success, error or disposal. The subscription is tied to this view model's lifecycle and is
     * also kept through addDisposable.
     */
    public void addToShopCart() {
        addDisposable(CartRepository.getInstance().addToCart(product.getId(), 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showAddCartProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> {
                    EventBus.getInstance().post("", "rx_event_refresh_shop_cart");
                    ToastUtils.showResWithIcon(R.string.str_add_cart_success, R.drawable.ic_success);
                })
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(ProductLargeItemViewModel.class.getSimpleName() + "_addToShopCart_")));

        // Tracking and the callback run as soon as the request is subscribed, before the cart
        // result arrives, so they fire whether or not the add later succeeds.
        trackAddToCart();
        if (clickCallback != null) {
            clickCallback.call(this, product);
        }
    }

    /**
     * sensorsProperty is assigned after bindProduct, which does not read it; it is read later by
     * the click listener and by tracking.
     */
    public ProductLargeItemViewModel(ProductEntity product, SensorsDataProductProperty sensorsProperty) {
        bindProduct(product);
        this.sensorsProperty = sensorsProperty;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_product_large;
    }

    public ObservableBoolean hasVipPrice = new ObservableBoolean();
    public ObservableField<String> vipPriceText = new ObservableField<>();

    public ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * Package-private; it is null unless the two-argument constructor is used.
     */
    SensorsDataProductProperty sensorsProperty;
}
