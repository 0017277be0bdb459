/*
 * Backs one product card in scan search results. The constructor works out the price, title, VIP
 * price, optional reference price and tag texts from the product, and writes the product id into
 * the tracking property passed in. onViewBound then styles the bound layout and fills the
 * promotion FlexboxLayout with sale tags and coupon tags. A buy tap either adds one unit to the
 * cart, through an Rx request bound to this view model's lifecycle with a loading dialog and an
 * add-to-cart tracking event, or opens product detail. The binding getters only work after a view
 * is bound.
 */
package com.zalrimex.app.item;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.binding.ItemScanSearchResultBinding;
import com.zalrimex.app.api3.ProductPropertyCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.ProductOperationCategoryEntity;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.util.ViewLocationUtil;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.viewmodel.view.DividerViewModel;
import com.zalrimex.app.viewmodel.view.ProductTagViewModel;

import text.span.builder.CouponText;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.TextViewModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import org.json.JSONObject;

/**
 * 扫描搜索结果
 */
public class ScanSearchResultViewModel extends BaseViewModel<ViewInterface<ItemScanSearchResultBinding>> implements DiffItem {

    public ProductEntity product;
    /**
     * The tracking property for this card; the constructor writes the product id into it, and it
     * is later passed to product detail and used for the add-to-cart event.
     */
    private SensorsDataProductProperty sensorsProperty;
    public ObservableField<CouponText> priceText = new ObservableField<>();
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> vipPriceText = new ObservableField<>();
    public ObservableField<String> referencePriceText = new ObservableField<>();
    public ObservableField<String> tagsText = new ObservableField<>();
    public ScanSearchResultViewModel(ProductEntity product, SensorsDataProductProperty sensorsProperty) {
        this.product = product;
        // The passed property must be non-null, and it is changed in place, so a shared instance
        // ends up holding this product's id.
        sensorsProperty.setProductId(product.getId());
        this.sensorsProperty=sensorsProperty;
        priceText.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrency(), 0.73F));
        // titleText is filled by the PriceFormatter in the ui package, which is a different class
        // from the util PriceFormatter used on the lines around it.
        titleText.set(com.zalrimex.app.ui.PriceFormatter.formatProductPrice(product));
        vipPriceText.set(product.getCurrency() + PriceFormatter.trimPrice(product.getVipPrice()));
        // The reference price is set only when the theme shows CNY; otherwise referencePriceText
        // stays null.
        if (ThemeManager.getInstance().isCnyShown()) {
            referencePriceText.set(getFormattedString(R.string.str_reference_price_value, product.getFormatReferenceCurrency() + product.getReferencePrice()));
        }
        tagsText.set(product.getProductTags());
        // The discount text is only a fallback, used when the product shows a discount and its tag
        // text is blank as StringUtils.hasBlank judges it.
        if (product.isShowDiscount() && StringUtils.hasBlank(tagsText.get())) {
            tagsText.set(com.zalrimex.app.ui.PriceFormatter.formatProductDiscount(product));
        }
    }


    /**
     * Returns tvReference, which applyStyle strikes through.
     */
    private TextView getOriginalPriceView() {
        return ((ItemScanSearchResultBinding) getViewInterface().getBinding()).tvReference;
    }

    private Drawable createRoundedBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
    }

    private FlexboxLayout getTagLayout() {
        return ((ItemScanSearchResultBinding) getViewInterface().getBinding()).flPromotion;
    }

    private DividerViewModel createTagSpacer() {
        DividerViewModel spacer = new DividerViewModel();
        spacer.setColor(Color.TRANSPARENT);
        spacer.setWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6));
        return spacer;
    }

    private TextViewModel createSaleTag(String text) {
        TextViewModel.TextViewModelBuilder textViewModelBuilder = new TextViewModel.TextViewModelBuilder();
        textViewModelBuilder.setText(text);
        textViewModelBuilder.setTextSizeRes(R.dimen.font_11);
        textViewModelBuilder.setTextColor(Color.WHITE);
        textViewModelBuilder.setPaddingLeftRes(R.dimen.dp_3);
        textViewModelBuilder.setPaddingRightRes(R.dimen.dp_3);
        textViewModelBuilder.setMaxWidthRes(R.dimen.dp_151);
        textViewModelBuilder.setEllipsize(TextUtils.TruncateAt.END);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the tag fills the row's height; long text
        // is cut off with an ellipsis at the dp_151 maximum width.
        textViewModelBuilder.setLayoutHeight(-1);
        textViewModelBuilder.setGravity(Gravity.CENTER_VERTICAL);
        textViewModelBuilder.setBackground(createRoundedBackground());
        return textViewModelBuilder.build();
    }


    private ConstraintLayout getRootLayout() {
        return ((ItemScanSearchResultBinding) getViewInterface().getBinding()).clRoot;
    }


    private ConstraintLayout getMaskLayout() {
        return ((ItemScanSearchResultBinding) getViewInterface().getBinding()).clSoldOut;
    }

    /**
     * Returns tvLabel, which applyStyle gives the ring background in the highlight color.
     */
    private TextView getReferencePriceView() {
        return ((ItemScanSearchResultBinding) getViewInterface().getBinding()).tvLabel;
    }


    private void addTags() {
        // The layout is cleared first so that binding a recycled view again does not stack a
        // second set of tags.
        getTagLayout().removeAllViews();
        if (CollectionUtils.isNotEmpty(product.getSaleTags())) {
            for (int i = 0; i < product.getSaleTags().size(); i++) {
                // Every sale tag, the last one included, is followed by a transparent dp_6 spacer;
                // two sale tags give tag, spacer, tag, spacer, and only then come any coupon tags.
                ViewPagerBinder.bind(getTagLayout(), this, createSaleTag(product.getSaleTags().get(i)));
                ViewPagerBinder.bind(getTagLayout(), this, createTagSpacer());
            }
        }
        if (CollectionUtils.isNotEmpty(product.getCouponTags())) {
            // Coupon tags come after the sale tags with no spacers between them, and each uses the
            // dp_18 height, font_11 text size and dp_151 width resources.
            for (int i = 0; i < product.getCouponTags().size(); i++) {
                FlexboxLayout tagLayout = getTagLayout();
                ProductTagViewModel productTagViewModel = new ProductTagViewModel(product.getCouponTags().get(i), R.dimen.dp_151);
                productTagViewModel.setHeightRes(R.dimen.dp_18);
                productTagViewModel.setTextSize(R.dimen.font_11);
                ViewPagerBinder.bind(tagLayout, this, productTagViewModel);
            }
        }
    }

    private void applyStyle() {
        ViewGroup.LayoutParams layoutParams;
        // The card is 160dp tall only when the theme both lists the store and shows CNY, and 144dp
        // otherwise; dp2px converts the value for the current screen density.
        if (ThemeManager.getInstance().isListShowStore() && ThemeManager.getInstance().isCnyShown()) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewLocationUtil.dp2px(getContext(), 160.0F));
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewLocationUtil.dp2px(getContext(), 144.0F));
        }
        getRootLayout().setLayoutParams(layoutParams);
        getRootLayout().setBackground(DrawableFactory.createSolidCornerPressDrawable(ResourceHelper.getColor(R.color.white), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8)));
        getMaskLayout().setBackground(DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_80000000)));
        getReferencePriceView().setBackground(DrawableFactory.createSolidRingDrawable(ThemeManager.getInstance().getHighlightColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8)));
        // setFlags replaces the paint's existing flags, leaving only strike-through and
        // anti-aliasing.
        getOriginalPriceView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    private void onAddCartStart(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_adding_cart);
    }

    private void sendAddCartEvent() {
        // Builds the add-to-cart tracking data for a quantity of 1, which matches the single unit
        // that addToCart requests.
        if (product != null) {
            try {
                JSONObject data = new JSONObject();
                data.put("product_qty", 1);
                data.put("product_id", product.getId());
                data.put("product_name", product.getName());
                data.put("currency_code", product.getCurrency());
                data.put("product_price", product.getFinalPrice());
                data.put("product_price_cny", product.getReferencePrice());
                data.put("brand_id", product.getBrandId());
                data.put("brand_name", product.getBrandName());
                SensorsDataProductProperty sensorsProperty = this.sensorsProperty;
                if (sensorsProperty == null) {
                    sensorsProperty = new SensorsDataProductProperty();
                }
                sensorsProperty.setProductId(product.getId());
                // The search fields come from the property's getters as they stand. getVisible
                // decides from_search, and only when it is true are getCategory, getImageCount,
                // getStock, getVip and getShelved written as the search keyword, page number,
                // result count, first-search flag and search filter.
                boolean isFromSearch = sensorsProperty.getVisible();
                data.put("from_search", isFromSearch);
                if (isFromSearch) {
                    data.put("search_keyword", sensorsProperty.getCategory());
                    data.put("page_number", sensorsProperty.getImageCount());
                    data.put("search_result_num", sensorsProperty.getStock());
                    data.put("is_first_search", sensorsProperty.getVip());
                    data.put("search_filter", sensorsProperty.getShelved());
                }
                List<ProductOperationCategoryEntity> categoryEntities = product.getOperationCategories();
                if (categoryEntities != null) {
                    for (int i = 0; i < categoryEntities.size(); i++) {
                        ProductOperationCategoryEntity category = categoryEntities.get(i);
                        // Category keys are numbered from 1 in list order, so two operation
                        // categories give level_1_operation_category_id and _name, then
                        // level_2_operation_category_id and _name.
                        data.put("level_" + (i + 1) + "_operation_category_id", category.getId());
                        data.put("level_" + (i + 1) + "_operation_category_name", category.getName());
                    }
                }
                SensorsTracker.trackAddShoppingCart(data);
                // The property is stored in ProductPropertyCache after the event is tracked. Any
                // exception while building or sending is caught and printed, so this method never
                // throws into addToCart.
                ProductPropertyCache.getInstance().saveProductProperty(sensorsProperty);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void addToCart() {
        // The request runs on the io scheduler. doOnSubscribe sits below subscribeOn, so the
        // loading dialog is shown on the calling thread before the work moves off it. Results are
        // observed on the main thread and pass through NonNullFilter's transformer. A success then
        // posts the cart-refresh event and shows a success toast.
        addDisposable(CartRepository.getInstance().addToCart(product.getId(), 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> onAddCartStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> {
                    EventBus.getInstance().post("", "rx_event_refresh_shop_cart");
                    ToastUtils.showResWithIcon(R.string.str_add_cart_success, R.drawable.ic_success);
                })
                .doFinally(() -> {
                    LoadingDialog.INSTANCE.dismiss();
                })
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ScanSearchResultViewModel.class.getSimpleName() + "_addToShopCart_"))
        );
        sendAddCartEvent();
    }

    public void onBuyClick() {
        // Only a product whose type is 0 and whose spu is blank goes straight to the cart with a
        // quantity of 1; any other product opens its detail page by id.
        if (product.getProductType() == 0 && StringUtils.hasBlank(product.getSpu())) {
            addToCart();
        } else {
            ProductDetailActivity.start(getContext(), product.getId());
        }
    }


    @Override
    public void onViewBound(View bindingRoot) {
        // Styling runs before tags are added, and both read the binding, so they can only run once
        // a view is bound.
        applyStyle();
        addTags();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_scan_search_result;
    }

    public boolean isDataEquals(ScanSearchResultViewModel other) {
        return other.equals(this);
    }

    @Override
    public boolean isDataEquals(Object o) {
        // The diff must compare this only against the same type, because another type makes the
        // cast throw ClassCastException.
        return isDataEquals((ScanSearchResultViewModel) o);
    }

    @Override
    public Object getDiffCompareObject() {
        self();
        return this;
    }

    public ScanSearchResultViewModel self() {
        return this;
    }

    public View.OnClickListener createClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A card tap passes the tracking property and the value 1 to product detail,
                // whereas onBuyClick opens detail with the id alone.
                ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty,1);
            }
        };
    }

}
