/*
 * Shows one product card in a home page section: the cover image, formatted prices, sale and
 * coupon tags, and an add-to-cart button. The constructor turns the product into price text and an
 * image URL. `setParams` may then replace the default sizes and style flags, and the tag row
 * appears only when it has been called. `onViewBound` fills the tag row and sets the card
 * elevation from the optional shadow model. `addToShopCart` sends the add request with a loading
 * dialog and a success toast, records an add-to-cart analytics event, and runs the same click
 * callback that `openDetail` uses.
 */
package com.zalrimex.app.item;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api3.ProductPropertyCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.HomeBeautyGoodsBinding;
import com.zalrimex.app.entity.HomeSmallProductParamEntity;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.ProductOperationCategoryEntity;
import com.zalrimex.app.entity.ShadowModel;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.viewmodel.view.ProductTagViewModel;

import text.span.builder.CouponText;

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
import io.pritatec.vmodel.holder.ViewBindingHolder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.defaults.drawabletoolbox.DrawableBuilder;
import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class HomeBeautyGoodsItem extends BaseViewModel<ViewBindingHolder<HomeBeautyGoodsBinding>> {
    public ProductEntity product;
    /**
     * This and the sizes below are defaults, in pixels, that `setParams` overwrites.
     */
    public int itemWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_172);
    public int coverSize = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_120);
    public int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12);
    public int coverDivider = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
    public int nameSize = ResourceHelper.getDimensionPixelSize(R.dimen.font_13);
    public int cartHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_28);
    public String discountText;
    /**
     * A dimension resource id rather than a pixel size; it goes as-is to
     * `ProductTagViewModel.setTextSize`.
     */
    private int tagFontSize = R.dimen.font_10;
    /**
     * Fill color of the cart button's normal state in `createCardBackground`.
     */
    private int cartBtnColor = Color.BLACK;

    public ObservableField<CouponText> priceText = new ObservableField<>();
    public ObservableField<String> originPriceText = new ObservableField<>();
    /**
     * These flags are plain fields, not observables, so the layout sees only the values they hold
     * when it binds.
     */
    public boolean discountVisible = false;
    public boolean roundStyle = false;
    public boolean cartVisible = false;
    public ObservableBoolean isActivity = new ObservableBoolean();
    public ObservableField<String> actLabel = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * Runs after `openDetail` starts the detail screen and after `addToShopCart` sends its
     * request, and receives this item and its product.
     */
    private Action2<BaseViewModel, ProductEntity> onAddCallback;
    private SensorsDataProductProperty sensorsProperty;
    private HomeSmallProductParamEntity paramEntity;
    private ShadowModel shadowModel;

    private FlexboxLayout getFlexboxLayout() {
        return getViewInterface().getBinding().tagLayout;
    }

    public HomeBeautyGoodsItem(ProductEntity model, boolean addVisible, boolean showOriginPrice) {
        bindProduct(model, addVisible, showOriginPrice);
    }

    private void addTags() {
        // The item can be bound more than once, so old tag views are cleared before new ones are
        // added to keep tags from piling up.
        getFlexboxLayout().removeAllViews();
        List<String> tags = new ArrayList<>();
        // Sale tags come first and coupon tags after them. If both lists are null or empty, no tag
        // is added.
        if (CollectionUtils.isNotEmpty(product.getSaleTags())) {
            tags.addAll(product.getSaleTags());
        }
        if (CollectionUtils.isNotEmpty(product.getCouponTags())) {
            tags.addAll(product.getCouponTags());
        }
        // Tags need the cover size from `paramEntity`, so without a `setParams` call the row stays
        // empty.
        if (CollectionUtils.isNotEmpty(tags) && paramEntity != null) {
            for (String tag : tags) {
                ProductTagViewModel viewModel = new ProductTagViewModel(
                        tag,
                        paramEntity.getCoverSize());
                viewModel.setTextSize(tagFontSize);
                ViewPagerBinder.bind(getFlexboxLayout(), this, viewModel);
            }
        }
    }

    /**
     * Shaped as a `Consumer<Disposable>` so it can serve as the `doOnSubscribe` hook. It shows the
     * adding-to-cart loading dialog when the request starts.
     */
    private void showAddingLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_adding_cart);
    }

    /**
     * `discountText` and `originPriceText` stay null unless their conditions hold, but the price
     * span and image URL are always set. For example, "a.jpg" becomes "a.jpg?imageslim".
     */
    private void bindProduct(ProductEntity product, boolean addVisible, boolean showOriginPrice) {
        this.product = product;
        if (product.isShowDiscount()) {
            discountText = com.zalrimex.app.ui.PriceFormatter.formatProductDiscount(product);
        }
        priceText.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrency()));
        if (showOriginPrice) {
            originPriceText.set(com.zalrimex.app.ui.PriceFormatter.formatProductPrice(product));
        }
        // ask for the slimmed image unless the URL already carries processing parameters
        imageUrl.set(product.getImageUrl().contains("imageMogr2") ? product.getImageUrl() : product.getImageUrl() + "?imageslim");
    }

    /**
     * Builds the analytics properties for one unit, matching the quantity of 1 sent by
     * `addToShopCart`. The event is then tracked and the property object is cached for later.
     */
    private void trackAddToCart() {
        if (product == null) {
            return;
        }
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
            SensorsDataProductProperty props = sensorsProperty;
            if (props != null) {
                // The shared property object is changed here, marked invisible and given this
                // product's id, before it is read below and saved to the cache.
                props.setProductId(product.getId());
                props.setVisible(false);
            }
            // Always false, because visible was set to false just above or there is no property.
            properties.put("from_search", props != null && props.getVisible());

            List<ProductOperationCategoryEntity> categories = product.getOperationCategories();
            if (null != categories) {
                // Category levels are numbered from 1, so index 0 writes
                // `level_1_operation_category_id` and `level_1_operation_category_name`.
                for (int j = 0; j < categories.size(); j++) {
                    ProductOperationCategoryEntity category = categories.get(j);
                    properties.put("level_" + (j + 1) + "_operation_category_id", category.getId());
                    properties.put("level_" + (j + 1) + "_operation_category_name", category.getName());
                }
            }

            // The recommendation keys are filled only when a property object exists and its
            // price-hidden flag is set. In every other case only `from_recommend=false` is
            // written.
            if (props != null && props.getPriceHidden()) {
                properties.put("from_recommend", true);
                properties.put("recommend_id", props.getBrand());
                properties.put("recommend_source", props.getSku());
                properties.put("recommend_mark", props.getSupplier());
                properties.put("recommend_source_type", props.getRegion());
                properties.put("recommend_source_id", props.getSeries());
            } else {
                properties.put("from_recommend", false);
            }

            SensorsTracker.trackAddShoppingCart(properties);
            if (props != null) {
                ProductPropertyCache.getInstance().saveProductProperty(props);
            }


        } catch (Exception e) {
            // Any failure while building or tracking is only printed, so the add-to-cart flow goes
            // on without it.
            e.printStackTrace();
        }
    }

    @Override
    public void onViewBound(View view) {

        addTags();
        // The elevation is set in both branches so a rebound card never keeps an elevation from an
        // earlier bind.
        if (shadowModel != null && shadowModel.is_show()) {
            getViewInterface().getBinding().cardView.setCardElevation(15);
        } else {
            getViewInterface().getBinding().cardView.setCardElevation(0);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_beauty_fashion_goods;
    }

    public Drawable getCardBackground() {
        // Round style draws a solid ring with a `dp_8` radius. The other style is a rectangle in
        // the promotion color with only its bottom-right corner rounded.
        if (roundStyle) {
            return DrawableFactory.createSolidRingDrawable(ThemeManager.getInstance().getPromotionColor(),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
        } else {
            DrawableBuilder b = new DrawableBuilder();
            b.rectangle();
            b.solidColor(ThemeManager.getInstance().getPromotionColor());
            b.bottomRightRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
            return b.build();
        }
    }

    public Drawable getMaskBackground() {
        // A solid fill in `color_80000000`.
        return DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_80000000));
    }

    /**
     * Returns this item for chaining. It must run before the view binds for its values and tags to
     * show. The dimension values are resource ids looked up into pixels, except the width, which
     * is used as returned, and the tag font size, which stays a resource id.
     */
    public HomeBeautyGoodsItem setParams(HomeSmallProductParamEntity params) {
        this.paramEntity = params;
        itemWidth = params.getWidth();
        coverSize = ResourceHelper.getDimensionPixelSize(params.getCoverSize());
        coverDivider = ResourceHelper.getDimensionPixelOffset(params.getCoverDivider());
        nameSize = ResourceHelper.getDimensionPixelSize(params.getNameSize());
        cartHeight = ResourceHelper.getDimensionPixelOffset(params.getCartHeight());
        params.getTagMaxWidthRes();
        tagFontSize = params.getTagFontSize();
        params.getTagMaxNum();
        padding = ResourceHelper.getDimensionPixelOffset(params.getPadding());
        params.isActivityVisible();
        cartBtnColor = params.getCartBtnColor();
        roundStyle = params.isRoundStyle();
        params.isBackgroundStrokeVisible();
        cartVisible = params.isCartVisible();
        discountVisible = params.isDiscountVisible();
        return this;
    }

    public HomeBeautyGoodsItem setShadow(ShadowModel shadowModel) {
        this.shadowModel = shadowModel;
        return this;
    }

    public void openDetail() {
        // The detail screen gets the product id, the current analytics property (possibly null)
        // and the value 1. The click callback runs after that.
        ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty, 1);
        if (onAddCallback != null) {
            onAddCallback.call(this, product);
        }
    }

    public HomeBeautyGoodsItem setOnItemClick(Action2<BaseViewModel, ProductEntity> onAddCallback) {
        this.onAddCallback = onAddCallback;
        return this;
    }

    public void addToShopCart() {
        // The request runs on the io scheduler and shows loading on subscribe. Results arrive on
        // the main thread, and null results are filtered out. Each remaining result posts the
        // cart-refresh event and shows a success toast. `doFinally` dismisses the loading dialog
        // on completion, error or disposal, and errors go to the tagged error consumer.
        Disposable disposable = CartRepository.getInstance()
                .addToCart(product.getId(), 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showAddingLoading)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> {
                    EventBus.getInstance().post("", "rx_event_refresh_shop_cart");
                    ToastUtils.showResWithIcon(R.string.str_add_cart_success, R.drawable.ic_success);
                })
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                        Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(HomeBeautyGoodsItem.class.getSimpleName() + "_addToShopCart_"));
        // Registered with the model so the request is disposed along with it.
        addDisposable(disposable);
        // Tracking and the callback run right after subscribing, before the request has finished,
        // whether it later succeeds or fails.
        trackAddToCart();
        if (onAddCallback != null) {
            onAddCallback.call(this, product);
        }
    }

    public Drawable createCardBackground() {
        // The corners are `dp_16` in round style and `dp_0` otherwise. The normal state is a
        // pressable fill in `cartBtnColor` and the disabled state is gray `color_bbbbbb`.
        int radius = ResourceHelper.getDimensionPixelOffset(roundStyle ? R.dimen.dp_16 : R.dimen.dp_0);
        StateListDrawableBuilder b = new StateListDrawableBuilder();
        b.normal(DrawableFactory.createSolidCornerPressDrawable(cartBtnColor, radius));
        b.disabled(DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_bbbbbb), radius));
        return b.build();
    }
}
