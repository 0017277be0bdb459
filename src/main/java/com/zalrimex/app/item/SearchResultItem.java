/*
 * Builds one product card for a search result list from a product entity. The constructor
 * precomputes the price, VIP price, reference price and discount labels into observable fields.
 * When the view is bound, onViewBound reads the theme's layout style, then bindTags fills the
 * flexbox tag container, and bindViews sets backgrounds, title lines, tag, sales and brand text
 * and several constraint links, all driven by ThemeManager flags. bindViews must run after
 * bindTags because it reads showTags, and after the style is read because it branches on
 * layoutStyle. The shared sensorsProperty is filled in the constructor and later reused by cart
 * tracking and by navigation to the detail screen.
 */
package com.zalrimex.app.item;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.binding.ProductItemBindingBase;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.ProductOperationCategoryEntity;
import com.zalrimex.app.api3.ProductPropertyCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.viewmodel.view.DividerViewModel;
import com.zalrimex.app.viewmodel.view.ProductTagViewModel;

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
import io.pritatec.library.adapter.holder.BindingHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class SearchResultItem extends BaseViewModel<BindingHolder<ProductItemBindingBase>> implements DiffItem {
    public ProductEntity product;
    public ObservableField<text.span.builder.CouponText> convertedPrice = new ObservableField<>();
    public ObservableField<String> priceText = new ObservableField<>();
    public ObservableField<String> vipPriceText = new ObservableField<>();
    public ObservableField<String> referencePriceText = new ObservableField<>();
    public ObservableField<String> discountText = new ObservableField<>();
    /**
     * Default style; onViewBound overwrites it from the theme, and bindViews only reacts to the
     * values "1" and "3".
     */
    public String layoutStyle = "1";
    /**
     * Stays 0 unless layout style "1" raises it to 6dp; bindViews uses it for the card's rounded
     * background.
     */
    private int cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0);
    /**
     * Set to 4dp only for layout style "1"; the field is a plain int, so it carries no change
     * notification.
     */
    public int verticalGap = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0);
    public ObservableField<String> salesText = new ObservableField<>();
    public ObservableField<String> tagText = new ObservableField<>();
    public ObservableBoolean showTags = new ObservableBoolean(false);
    public ObservableField<text.span.builder.CouponText> brandText = new ObservableField<>();
    public ObservableBoolean showBrand = new ObservableBoolean(false);
    /**
     * Starts at 38dp and is reset by bindViews to 38dp for two-line titles or 19dp for one-line
     * titles.
     */
    public ObservableField<Integer> titleHeight = new ObservableField<>(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_38));
    public int statusResId;
    private SensorsDataProductProperty sensorsProperty;

    /**
     * The passed property must be non-null, because its product id is set before it is stored; the
     * same object is shared with tracking and navigation.
     */
    public SearchResultItem(ProductEntity product, SensorsDataProductProperty sensorsDataProductProperty) {
        this.product = product;
        sensorsDataProductProperty.setProductId(product.getId());
        sensorsProperty = sensorsDataProductProperty;
        convertedPrice.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrency(), 0.73f));
        priceText.set(com.zalrimex.app.ui.PriceFormatter.formatProductPrice(product));
        vipPriceText.set(product.getCurrency() + PriceFormatter.trimPrice(product.getVipPrice()));
        statusResId = com.zalrimex.app.ui.PriceFormatter.getPriceColor(product);
        // The reference price is filled only when the theme shows CNY, otherwise it stays unset;
        // bindViews then moves the tag container under the price row.
        if(ThemeManager.getInstance().isCnyShown()){
            referencePriceText.set(getFormattedString(R.string.str_reference_price_value, product.getFormatReferenceCurrency() + product.getReferencePrice()));
        }
        // The discount label is filled only when the product asks for a discount and the field is
        // still blank.
        if(product.isShowDiscount() && StringUtils.hasBlank(discountText.get())) {
            discountText.set(com.zalrimex.app.ui.PriceFormatter.formatProductDiscount(product));
        }
    }

    /**
     * Each span factory returns a lambda that creates a new span object per call, so every spanned
     * range can get its own instance rather than sharing one.
     */
    private text.span.builder.CouponText.SpanFactory foregroundSpanFactory() {
        return () -> new ForegroundColorSpan(getColor(R.color.color_999999));
    }

    private text.span.builder.CouponText.SpanFactory relativeSizeSpanFactory() {
        return () -> new RelativeSizeSpan(0.92f);
    }

    private text.span.builder.CouponText.SpanFactory boldSpanFactory() {
        return () -> new StyleSpan(Typeface.BOLD);
    }

    private TextView getTitleView() {
        return getViewInterface().getBinding().nameText;
    }

    private TextView getOriginalPriceView() {
        return getViewInterface().getBinding().referencePriceText;
    }

    /**
     * Solid background with 2dp corners, tinted from the theme's promotion colour; every sale tag
     * gets a new drawable from this call.
     */
    public Drawable getBorderBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionTint(26), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
    }

    private FlexboxLayout getTagContainer() {
        return getViewInterface().getBinding().showTagsLayout;
    }

    /**
     * Zero-width, 6dp-high divider that bindTags inserts after each sale tag to space the flexbox
     * entries.
     */
    private DividerViewModel createTagSpacer() {
        DividerViewModel spacer = new DividerViewModel();
        spacer.setWidth(0);
        spacer.setHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6));
        return spacer;
    }

    /**
     * Sale tags use 10sp text in the promotion colour, 3dp side padding and a maximum width from
     * the 151dp dimension, ending with an ellipsis when the text overflows.
     */
    private TextViewModel createSaleTag(String text) {
        TextViewModel.TextViewModelBuilder builder = new TextViewModel.TextViewModelBuilder();
        builder.setContent(text);
        builder.setTextSizeRes(R.dimen.font_10);
        builder.setTextColor(ThemeManager.getInstance().getPromotionColor());
        builder.setPaddingLeftRes(R.dimen.dp_3);
        builder.setPaddingRightRes(R.dimen.dp_3);
        builder.setMaxWidth(R.dimen.dp_151);
        builder.setEllipsize(TextUtils.TruncateAt.END);
        builder.setHeight(-1);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setBackground(getBorderBackground());
        return builder.build();
    }

    private ConstraintLayout getCardLayout() {
        return getViewInterface().getBinding().rootLayout;
    }

    private ConstraintLayout getBottomLayout() {
        return getViewInterface().getBinding().outOfStockView;
    }

    /**
     * White fill with a 0.5dp light grey stroke and 2dp corners, built fresh on each call.
     */
    public Drawable getTagBackground() {
        return DrawableFactory.createStrokeCornerDrawable(ResourceHelper.getColor(R.color.white), ResourceHelper.getColor(R.color.color_dddddd), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
    }

    private TextView getCountView() {
        return getViewInterface().getBinding().discountText;
    }

    /**
     * Shows the tag row only when the theme enables promotion tags and the product has at least
     * one coupon or sale tag; otherwise showTags is cleared and the container is left untouched.
     */
    private void bindTags() {
        if(ThemeManager.getInstance().isAppProductListPromotionTagShown() &&
                (CollectionUtils.isNotEmpty(product.getSaleTags())||CollectionUtils.isNotEmpty(product.getCouponTags()))) {
            showTags.set(true);
            // Clears the container first so that binding the same item again does not stack
            // duplicate tags.
            getTagContainer().removeAllViews();
            if (CollectionUtils.isNotEmpty(product.getCouponTags())) {
                // Coupon tags are added before sale tags; for example, two coupon tags and one
                // sale tag are bound in the order coupon, coupon, sale, spacer.
                for (int i = 0; i < product.getCouponTags().size(); i++) {
                    FlexboxLayout container = getTagContainer();
                    ProductTagViewModel tagViewModel = new ProductTagViewModel(product.getCouponTags().get(i), R.dimen.dp_151);
                    // Coupon tags get 16dp horizontal padding and 10sp text, with the same 151dp
                    // width cap that sale tags use.
                    tagViewModel.setPaddingHorizontal(R.dimen.dp_16);
                    tagViewModel.setTextSize(R.dimen.font_10);
                    ViewPagerBinder.bind(container, this, tagViewModel);
                }
            }

            if (CollectionUtils.isNotEmpty(product.getSaleTags())) {
                for (int i = 0; i < product.getSaleTags().size(); i++) {
                    ViewPagerBinder.bind(getTagContainer(), this, createSaleTag(product.getSaleTags().get(i)));
                    ViewPagerBinder.bind(getTagContainer(), this, createTagSpacer());
                }
            }
        }else{
            showTags.set(false);
        }
    }

    private void bindViews() {
        // Style "1" gives rounded 6dp corners and a 4dp gap, style "3" adds card padding of 9, 12,
        // 9 and 32dp, and any other style keeps square corners.
        if("1".equals(layoutStyle)){
            cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
            verticalGap = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4);
        }
        if("3".equals(layoutStyle)){
            getCardLayout().setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dp_32));
        }
        // Built after the style check, because cornerRadius must already hold the style's value.
        getCardLayout().setBackground(DrawableFactory.createSolidCornerPressDrawable(ResourceHelper.getColor(R.color.white),cornerRadius));
        getBottomLayout().setBackground(DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_80000000)));
        getCountView().setBackground(DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(),ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4)));
        // setFlags replaces all paint flags, so anti-aliasing is OR-ed back in next to the
        // strike-through on the reference price.
        getOriginalPriceView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if(ThemeManager.getInstance().isAppProductListTitleStyleTwo()){
            getTitleView().setMaxLines(2);
            titleHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_38));
        }else{
            getTitleView().setMaxLines(1);
            titleHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_19));
        }

        // Tag text follows the theme flags: with both tag flags on and a new product, the
        // product's own tags win and "new goods" is the fallback. With only the tag flag on, the
        // product tags are used or the text is empty. With only the new-tag flag on and a new
        // product, "new goods" is shown. In every other case the text is empty.
        if(ThemeManager.getInstance().isAppProductListTagShown() && ThemeManager.getInstance().isAppProductListNewTagShown()
        && product.getShowNewTag() == 1) {
            if(!TextUtils.isEmpty(product.getProductTags())) {
                tagText.set(product.getProductTags());
            }else{
                tagText.set(getString(R.string.str_new_goods));
            }
        }else if(ThemeManager.getInstance().isAppProductListTagShown()){
            if(!TextUtils.isEmpty(product.getProductTags())) {
                tagText.set(product.getProductTags());
            }else{
                tagText.set("");
            }
        }else if(ThemeManager.getInstance().isAppProductListNewTagShown() && product.getShowNewTag() == 1){
            tagText.set(getString(R.string.str_new_goods));
        }else{
            tagText.set("");
        }

        // The sale count is preferred; when its flag is on but the value is empty, the cart count
        // is used instead if its own flag allows it, and otherwise the text is empty.
        if(ThemeManager.getInstance().isAppProductListSaleNumShown() && !TextUtils.isEmpty(product.getSaleNum())){
            salesText.set(product.getSaleNum());
        }else if(ThemeManager.getInstance().isAppProductListCartNumShown() && !TextUtils.isEmpty(product.getCartNum())){
            salesText.set(product.getCartNum());
        }else{
            salesText.set("");
        }

        // With both brand flags on, brand "Acme" and Chinese name "X" give "Acme / X". "Acme" is
        // bold, while " / X" is grey and 92% size. A single available name uses only its own
        // styling, and with no name the row is hidden.
        if(ThemeManager.getInstance().isAppProductListBrandShown() && ThemeManager.getInstance().isAppProductListBrandCnShown()){
            showBrand.set(true);
            if (!TextUtils.isEmpty(product.getBrandName()) && !TextUtils.isEmpty(product.getBrandNameCn())) {
                text.span.builder.CouponText brandSpan = new text.span.builder.CouponText(product.getBrandName());
                brandSpan.spanText(product.getBrandName(), boldSpanFactory());
                brandSpan.append(" / ");
                brandSpan.append(product.getBrandNameCn());
                // The second and third spanText calls find the same " / " plus Chinese-name
                // substring, so the grey colour and the smaller size stack on that one range.
                brandSpan.spanText(" / " + product.getBrandNameCn(), foregroundSpanFactory());
                brandSpan.spanText(" / " + product.getBrandNameCn(), relativeSizeSpanFactory());
                brandText.set(brandSpan);
            }  else if (!TextUtils.isEmpty(product.getBrandName()) && TextUtils.isEmpty(product.getBrandNameCn())) {
                text.span.builder.CouponText brandSpan = new text.span.builder.CouponText(product.getBrandName());
                brandSpan.spanText(product.getBrandName(), boldSpanFactory());
                brandText.set(brandSpan);
            }else if(TextUtils.isEmpty(product.getBrandName()) && !TextUtils.isEmpty(product.getBrandNameCn())){
                text.span.builder.CouponText brandSpan = new text.span.builder.CouponText(product.getBrandNameCn());
                brandSpan.spanText(product.getBrandNameCn(), foregroundSpanFactory());
                brandSpan.spanText(product.getBrandNameCn(), relativeSizeSpanFactory());
                brandText.set(brandSpan);
            }else{
                // An empty CouponText is set rather than null, so anything bound to brandText
                // still gets a value while the row is hidden.
                brandText.set(new text.span.builder.CouponText());
                showBrand.set(false);
            }
        }else if(ThemeManager.getInstance().isAppProductListBrandShown() && !ThemeManager.getInstance().isAppProductListBrandCnShown()){
            showBrand.set(true);
            if(!TextUtils.isEmpty(product.getBrandName())) {
                text.span.builder.CouponText brandSpan = new text.span.builder.CouponText(product.getBrandName());
                brandSpan.spanText(product.getBrandName(), boldSpanFactory());
                brandText.set(brandSpan);
            }else{
                brandText.set(new text.span.builder.CouponText());
                showBrand.set(false);
            }
        }else if (!ThemeManager.getInstance().isAppProductListBrandShown() && ThemeManager.getInstance().isAppProductListBrandCnShown()) {
            showBrand.set(true);
            if (!TextUtils.isEmpty(product.getBrandNameCn())) {
                text.span.builder.CouponText brandSpan = new text.span.builder.CouponText(product.getBrandNameCn());
                brandSpan.spanText(product.getBrandNameCn(), foregroundSpanFactory());
                brandSpan.spanText(product.getBrandNameCn(), relativeSizeSpanFactory());
                brandText.set(brandSpan);
            }else {
                brandText.set(new text.span.builder.CouponText());
                showBrand.set(false);
            }
        }
        // The title's spacing depends on whether a brand, tag or sales line is shown
        ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) getViewInterface().getBinding().nameText.getLayoutParams();
        // Because && binds tighter than ||, this reads as: no brand, and either no tag, new-tag,
        // sale or cart flag applies, or both tag and sales text are blank. Then goneTopMargin,
        // used when the anchor view is gone, is 20dp; otherwise it is 6dp.
        if(!showBrand.get() && (!ThemeManager.getInstance().isAppProductListTagShown() && (!ThemeManager.getInstance().isAppProductListNewTagShown()
                || product.getShowNewTag() != 1) && !ThemeManager.getInstance().isAppProductListSaleNumShown()
                && !ThemeManager.getInstance().isAppProductListCartNumShown()
                || !StringUtils.isAllNotBlank(tagText.get()) && !StringUtils.isAllNotBlank(salesText.get()))){
            titleLayoutParams.goneTopMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
        } else {
            titleLayoutParams.goneTopMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
        }

        ConstraintLayout.LayoutParams tagParams = (ConstraintLayout.LayoutParams) getViewInterface().getBinding().showTagsLayout.getLayoutParams();
        // When no reference price is set, the tag container is anchored directly under the price
        // view; otherwise it keeps the layout file's constraint.
        if(StringUtils.hasBlank(referencePriceText.get())) {
            tagParams.topToBottom = R.id.tv_price;
        }
        ConstraintLayout.LayoutParams promotionLayoutParams = (ConstraintLayout.LayoutParams) getViewInterface().getBinding().priceTagLayout.getLayoutParams();
        // Uses the same test as the title margin plus a hidden tag row. When it holds, the
        // promotion layout hangs only from the price view, with bottomToTop set to -1, the
        // ConstraintLayout unset value. Otherwise it is also held above the promotion container.
        if(!showTags.get() && !showBrand.get() && (!ThemeManager.getInstance().isAppProductListTagShown()&&(!ThemeManager.getInstance().isAppProductListNewTagShown()
                || product.getShowNewTag() != 1) && !ThemeManager.getInstance().isAppProductListSaleNumShown()
                && !ThemeManager.getInstance().isAppProductListCartNumShown() || !StringUtils.isAllNotBlank(tagText.get())
                && !StringUtils.isAllNotBlank(salesText.get()))){
            promotionLayoutParams.startToEnd = R.id.iv_cover;
            promotionLayoutParams.topToBottom = R.id.tv_price;
            promotionLayoutParams.bottomToTop = -1;
        }else {
            promotionLayoutParams.startToEnd = R.id.iv_cover;
            promotionLayoutParams.topToBottom = R.id.tv_price;
            promotionLayoutParams.bottomToTop = R.id.fl_promotion;
        }
    }


    /**
     * Delegates to equals; the Object overload below casts and forwards here, so the diff compares
     * items only through equals.
     */
    public boolean isDataEquals(SearchResultItem model) {
        return model.equals(this);
    }

    @Override
    public Object getDiffCompareObject() {
        return asSelf();
    }

    @Override
    public boolean isDataEquals(Object model) {
        return isDataEquals((SearchResultItem) model);
    }

    /**
     * Signature matches the Consumer of Disposable that doOnSubscribe expects; only the
     * adding-to-cart dialog is shown.
     */
    private void showAddCartLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(),R.string.str_adding_cart);
    }

    /**
     * Builds the add-to-cart event with quantity 1 and the product's price, currency and brand
     * fields. The shared property's getters fill the search fields under the keys shown. Operation
     * categories are numbered from 1, so two categories yield level_1 and level_2 id and name
     * keys. JSON errors are printed and swallowed, so tracking never interrupts the cart flow.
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
                // Falls back to a new property object when none was given, so the tracking and
                // cache calls below still have a value to work on.
                if (null == productProperty) {
                    productProperty = new SensorsDataProductProperty();
                }
                productProperty.setProductId(product.getId());
                // The visible flag decides whether the search-related keys are added at all.
                boolean fromSearch = productProperty.getVisible();
                properties.put("from_search", fromSearch);
                if (fromSearch) {
                    properties.put("search_keyword", productProperty.getCategory());
                    properties.put("page_number", productProperty.getImageCount());
                    properties.put("search_result_num", productProperty.getStock());
                    properties.put("is_first_search", productProperty.getVip());
                    properties.put("search_filter", productProperty.getShelved());
                }
                List<ProductOperationCategoryEntity> categoryEntities = product.getOperationCategories();
                if(categoryEntities != null) {
                    for (int i = 0; i < categoryEntities.size(); i++) {
                        ProductOperationCategoryEntity itemEntity = categoryEntities.get(i);
                        properties.put("level_" + (i + 1) + "_operation_category_id", itemEntity.getId());
                        properties.put("level_" + (i + 1) + "_operation_category_name", itemEntity.getName());
                    }
                }
                SensorsTracker.trackAddShoppingCart(properties);
                // The property is cached after the event is sent, whether or not it came from the
                // constructor.
                ProductPropertyCache.getInstance().saveProductProperty(productProperty);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the loading dialog on subscribe, and on a non-null result posts the refresh-cart event
     * and a success toast. doFinally dismisses the dialog on success, error or disposal, and the
     * chain is tied to the view model's lifecycle. Tracking runs right after subscribing, before
     * the request's result is known.
     */
    private void addToCart() {
        addDisposable(CartRepository.getInstance().addToCart(product.getId(), 1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showAddCartLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> {
                    // Posts an empty payload under the cart-refresh key on the shared event bus.
                    EventBus.getInstance().post("","rx_event_refresh_shop_cart");
                    ToastUtils.showResWithIcon(R.string.str_add_cart_success, R.drawable.ic_success);
                })
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                        Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(SearchResultItem.class.getSimpleName() + "_addToShopCart_")
                ));
        trackAddToCart();
    }

    public void handleClick() {
        // Only a product of type 0 with a blank SPU is added to the cart directly; every other
        // product opens the detail screen with the shared tracking property.
        if (product.getProductType() == 0 && StringUtils.hasBlank(product.getSpu())) {
            addToCart();
        } else {
            ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty, 1);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_result_horizontal;
    }

    @Override
    public void onViewBound(View view) {
        // The style must be read before bindViews, and bindTags must run first because bindViews
        // reads showTags.
        layoutStyle = ThemeManager.getInstance().getAppProductListLayoutStyle();
        bindTags();
        bindViews();
    }

    /**
     * The card-level click always opens the detail screen, whatever the product type, unlike
     * handleClick.
     */
    public View.OnClickListener getItemClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty, 1);
            }
        };
    }

    public SearchResultItem asSelf() {
        return this;
    }

}
