/*
 * Backs a compact product card: cover image, price spans, optional VIP and reference prices, sale
 * and coupon tags, and an add-to-cart button. The constructor calls bindProduct, which computes
 * all display text from the product once. withParam and withCallback are chained afterwards to
 * override sizes, style flags and the tap callback; they must run before binding, since the layout
 * reads plain public fields. onViewBound draws the tags into a flexbox and strikes through the
 * reference price. Taps either open the detail screen or add one unit to the cart, and both then
 * notify the callback.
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
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.api3.ProductPropertyCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.AbstractItemBinding;
import com.zalrimex.app.entity.HomeSmallProductParamEntity;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.ProductOperationCategoryEntity;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.viewmodel.view.ProductTagViewModel;

import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.action.Action2;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.holder.BoundHolder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.defaults.drawabletoolbox.DrawableBuilder;
import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class SmallProductItemViewModel extends BaseViewModel<BoundHolder<AbstractItemBinding>> {

    /**
     * Called with this view model and the product after openDetail and addToCart; null means
     * nobody is notified.
     */
    private Action2<BaseViewModel, ProductEntity> callback;
    public ProductEntity product;
    /**
     * Analytics property passed to the detail screen and reused for add-to-cart tracking; only the
     * four-argument constructor sets it.
     */
    private SensorsDataProductProperty sensorsProperty;
    /**
     * Default pixel sizes; withParam replaces them with values converted from the param's
     * dimension ids.
     */
    public int width = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_172);
    public int coverSize = ResourceHelper.getDimensionPixelSize(R.dimen.dp_120);
    public int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12);
    public int coverDivider = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
    public int nameSize = ResourceHelper.getDimensionPixelSize(R.dimen.font_13);
    public int cartHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_28);
    /**
     * Holds a dimension resource id, not pixels, and is passed to each tag view model unchanged.
     */
    private int tagFontSize = R.dimen.font_10;
    private int cartBtnColor = Color.BLACK;
    public ObservableField<text.span.builder.CouponText> finalPrice = new ObservableField<>();
    public ObservableField<String> discountLabel = new ObservableField<>();
    public ObservableField<String> referencePriceText = new ObservableField<>();
    public String discountText;
    public boolean discountVisible = false;
    public boolean activityVisible = false;
    public boolean roundStyle = false;
    public boolean backgroundStrokeVisible = false;
    public boolean cartVisible = false;
    public ObservableBoolean vipVisible = new ObservableBoolean();
    public ObservableField<String> vipPriceText = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * Stays null unless withParam is called, and in that case no tags are drawn.
     */
    private HomeSmallProductParamEntity param;

    public SmallProductItemViewModel(ProductEntity data, boolean showVip, boolean showDiscountLabel) {
        bindProduct(data, showVip, showDiscountLabel);
    }

    public SmallProductItemViewModel(ProductEntity data, boolean showVip, boolean showDiscountLabel, SensorsDataProductProperty property) {
        bindProduct(data, showVip, showDiscountLabel);
        this.sensorsProperty = property;

    }

    private FlexboxLayout getTagLayout() {
        return (FlexboxLayout) getViewInterface().getBinding().llyTags;
    }

    private void renderTags() {
        // Clears earlier tag views so that binding again does not pile up duplicate tags.
        getTagLayout().removeAllViews();
        // Sale tags come before coupon tags; e.g. sale ["A"] and coupon ["B"] give A then B.
        List<String> tagList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(product.getSaleTags())) {
            tagList.addAll(product.getSaleTags());
        }
        if (CollectionUtils.isNotEmpty(product.getCouponTags())) {
            tagList.addAll(product.getCouponTags());
        }

        if (!CollectionUtils.isNotEmpty(tagList)) return;

        if (param != null) {
            for (String tag : tagList) {
                FlexboxLayout flexboxLayout = getTagLayout();

                // Each tag gets its own view model, bound into the flexbox with the param's cover
                // size and the stored tag font size.
                ProductTagViewModel tagViewModel = new ProductTagViewModel(tag, param.getCoverSize());
                tagViewModel.setTextSize(tagFontSize);
                ViewPagerBinder.bind(flexboxLayout, this, tagViewModel);
            }
        }
    }

    private void showAddCartLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_adding_cart);
    }

    /**
     * Fills the discount text only when the product flags a discount, the discount label only when
     * requested, the reference price only when the theme shows CNY, and the VIP price only when
     * requested and above zero.
     */
    private void bindProduct(ProductEntity data, boolean showVip, boolean showDiscountLabel) {
        product = data;
        if (product.isShowDiscount()) {
            discountText = com.zalrimex.app.ui.PriceFormatter.formatProductDiscount(product);
        }
        finalPrice.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrency()));
        if (showDiscountLabel) {
            discountLabel.set(com.zalrimex.app.ui.PriceFormatter.formatProductPrice(product));
        }

        if (ThemeManager.getInstance().isCnyShown()) {

            referencePriceText.set(getFormattedString(R.string.str_reference_price_value, product.getFormatReferenceCurrency() + product.getReferencePrice()));
        }
        if (showVip && product.getVipPrice() > 0) {
            vipVisible.set(true);
            vipPriceText.set(product.getCurrency() + PriceFormatter.trimPrice(product.getVipPrice()));
        }
        // Appends "?imageslim" unless the URL already contains "imageMogr2"; e.g. "a.jpg" becomes
        // "a.jpg?imageslim". The image URL must be non-null.
        imageUrl.set(product.getImageUrl().contains("imageMogr2") ? product.getImageUrl() : product.getImageUrl() + "?imageslim");
    }


    /**
     * Builds the add-to-cart analytics payload with quantity 1, product, price and brand fields,
     * per-level operation categories and recommendation fields, then sends it and caches the
     * property. Any exception is caught and printed, so tracking never interrupts the add-to-cart
     * call.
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

                SensorsDataProductProperty productProperty = sensorsProperty;
                // Changes the shared property object itself, setting this product id and visible
                // false, before "from_search" is read and the property is cached.
                productProperty.setProductId(product.getId());
                productProperty.setVisible(false);

                properties.put("from_search", productProperty.getVisible());

                List<ProductOperationCategoryEntity> operationCategories = product.getOperationCategories();
                if (operationCategories != null) {
                    for (int i = 0; i < operationCategories.size(); i++) {

                        ProductOperationCategoryEntity e = operationCategories.get(i);
                        // Levels are numbered from 1; e.g. the second category fills
                        // level_2_operation_category_id and level_2_operation_category_name.
                        properties.put("level_" + (i + 1) + "_operation_category_id", e.getId());
                        properties.put("level_" + (i + 1) + "_operation_category_name", e.getName());
                    }
                }

                // When priceHidden is set, the payload is marked as coming from a recommendation
                // and the brand, sku, supplier, region and series getters fill the five recommend
                // fields; otherwise only from_recommend false is sent.
                if (productProperty.getPriceHidden()) {
                    properties.put("from_recommend", true);
                    properties.put("recommend_id", productProperty.getBrand());
                    properties.put("recommend_source", productProperty.getSku());
                    properties.put("recommend_mark", productProperty.getSupplier());
                    properties.put("recommend_source_type", productProperty.getRegion());
                    properties.put("recommend_source_id", productProperty.getSeries());
                } else {
                    properties.put("from_recommend", false);
                }
                SensorsTracker.trackAddShoppingCart(properties);
                ProductPropertyCache.getInstance().saveProductProperty(productProperty);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_product_small;
    }

    public Drawable buildTagDrawable() {
        // A state list: a press-aware fill in cartBtnColor normally and light grey when disabled,
        // with 16dp corners in round style and square corners otherwise.
        int radius = ResourceHelper.getDimensionPixelOffset(roundStyle ? R.dimen.dp_16 : R.dimen.dp_0);
        StateListDrawableBuilder drawableShape = new StateListDrawableBuilder();
        drawableShape.normal(DrawableFactory.createSolidCornerPressDrawable(cartBtnColor, radius));
        drawableShape.disabled(DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_bbbbbb), radius));
        Drawable drawable = drawableShape.build();

        return drawable;
    }

    public Drawable buildCartButtonDrawable() {
        // Round style gives a ring in the theme secondary colour; otherwise a filled rectangle
        // with only its bottom-right corner rounded by 8dp.
        if (roundStyle) {
            return DrawableFactory.createSolidRingDrawable(ThemeManager.getInstance().getSecondaryColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
        } else {

            DrawableBuilder builder = new DrawableBuilder();
            builder.rectangle();

            builder.solidColor(ThemeManager.getInstance().getSecondaryColor());
            builder.bottomRightRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
            return builder.build();
        }
    }

    public Drawable buildCoverDrawable() {
        // White background with 8dp corners in round style, outlined in light grey when
        // backgroundStrokeVisible is set.
        int radius = ResourceHelper.getDimensionPixelOffset(roundStyle ? R.dimen.dp_8 : R.dimen.dp_0);
        if (backgroundStrokeVisible) {

            return DrawableFactory.createBorderPressDrawable(ResourceHelper.getColor(R.color.color_eeeeee), Color.WHITE, radius);
        } else {
            return DrawableFactory.createSolidCornerPressDrawable(Color.WHITE, radius);
        }
    }

    public Drawable buildMaskDrawable() {
        return DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_80000000));
    }

    /**
     * Dimension getters return resource ids that are converted to pixels here, but width is taken
     * as given and tagFontSize stays a resource id.
     */
    public SmallProductItemViewModel withParam(HomeSmallProductParamEntity param) {
        this.param = param;
        this.width = param.getWidth();
        this.coverSize = ResourceHelper.getDimensionPixelSize(param.getCoverSize());
        this.coverDivider = ResourceHelper.getDimensionPixelOffset(param.getCoverDivider());
        this.nameSize = ResourceHelper.getDimensionPixelSize(param.getNameSize());
        this.cartHeight = ResourceHelper.getDimensionPixelOffset(param.getCartHeight());
        param.getTagMaxWidthRes();
        this.tagFontSize = param.getTagFontSize();
        param.getTagMaxNum();
        this.padding = ResourceHelper.getDimensionPixelOffset(param.getPadding());
        this.activityVisible = param.isActivityVisible();
        this.cartBtnColor = param.getCartBtnColor();
        this.roundStyle = param.isRoundStyle();
        this.backgroundStrokeVisible = param.isBackgroundStrokeVisible();
        this.cartVisible = param.isCartVisible();
        this.discountVisible = param.isDiscountVisible();
        return this;
    }

    public void openDetail() {

        // Passes the analytics property and the fixed value 1 to the detail screen, then notifies
        // the callback.
        ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty, 1);
        if (callback != null) {
            callback.call(this, product);
        }

    }

    public SmallProductItemViewModel withCallback(Action2<BaseViewModel, ProductEntity> presenter) {
        this.callback = presenter;
        return this;
    }

    @Override
    public void onViewBound(View view) {
        renderTags();
        //添加删除线
        getViewInterface().getBinding().referencePriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public void addToCart() {

        // Runs on the IO scheduler and shows a loading dialog on subscribe. Each non-null result
        // then, on the main thread, posts a cart refresh event and shows a success toast. The
        // dialog is dismissed on completion, error or disposal.
        addDisposable(CartRepository.getInstance().addToCart(product.getId(), 1).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showAddCartLoading)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> {
                    EventBus.getInstance().post("", "rx_event_refresh_shop_cart");
                    ToastUtils.showResWithIcon(R.string.str_add_cart_success, R.drawable.ic_success);
                })
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(SmallProductItemViewModel.class.getSimpleName() + "_addToShopCart_")));

        // Tracking and the callback run right after the request is started, without waiting for it
        // to succeed.
        trackAddToCart();

        if (callback != null) {
            callback.call(this, product);
        }

    }

    public Drawable buildAddCartDrawable() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getSecondaryColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9));
    }
}
