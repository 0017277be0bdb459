/*
 * A view model for one product card in an add-on search result list. The constructor turns the
 * ProductEntity into observable price, weight, reference-price and discount text for the
 * item_add_on_search_result binding. onViewBound subscribes to the sticky add-on subtotal event,
 * which keeps addonWeight and meetMaxWeight current. It then sizes and styles the card for the
 * theme's list layout style and rebuilds the tag row. onAddClick uses the two stored weights to
 * decide between adding to the cart directly, warning about excess weight first, or opening the
 * product detail page. A successful add posts cart refresh events and records an analytics
 * add-to-cart event.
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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api3.ProductPropertyCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ItemAddonSearchResultBinding;
import com.zalrimex.app.entity.AddonItemModel;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.ProductOperationCategoryEntity;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.util.ViewLocationUtil;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.viewmodel.view.DividerViewModel;
import com.zalrimex.app.viewmodel.view.ProductTagViewModel;
import com.zalrimex.app.dialog.MessageDialog;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.diff.DiffItem;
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
import io.pritatec.vmodel.binding.BindingViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import org.json.JSONObject;

public class AddonSearchItem extends BaseViewModel<BindingViewModel<ItemAddonSearchResultBinding>> implements DiffItem {

    /**
     * The passed entity itself; for layout style "5" the constructor rewrites its image URL in
     * place, so the caller's object changes too.
     */
    public ProductEntity product;
    /**
     * Analytics property passed to ProductDetailActivity and cached on add-to-cart; it must be
     * non-null, because the constructor calls setProductId on it before storing it.
     */
    private SensorsDataProductProperty sensorsProperty;
    /**
     * When true, onAddClick compares the product weight plus addonWeight against meetMaxWeight
     * before adding.
     */
    public boolean weightLimited;
    /**
     * Parsed with Integer.parseInt in addToShopCart, so it must be a decimal integer string;
     * otherwise parseInt throws before the request is built. It is also sent as "id" in the
     * tracking event.
     */
    public String skuId;
    /**
     * Read only by bindLayout, where its parity chooses which side gets the wider padding in style
     * "3".
     */
    private int position; // 位置
    /**
     * Span built by PriceFormatter.buildPriceSpan from the final price and currency, with the
     * factor 0.73f.
     */
    public ObservableField<text.span.builder.CouponText> convertedPrice = new ObservableField<>();
    public ObservableField<String> priceLabel = new ObservableField<>();
    public ObservableField<String> vipPrice = new ObservableField<>();
    public ObservableField<String> referencePrice = new ObservableField<>();
    public ObservableField<String> discountText = new ObservableField<>();
    /**
     * Filled from the product weight through the str_weight format string.
     */
    public ObservableField<String> weightText = new ObservableField<>();

    /**
     * Both start at 0 and are replaced by each subtotal event. Until one arrives, a weight-limited
     * product of weight 0.5 gives 0.5 + 0 > 0, so the excess-weight dialog opens with 0.5.
     */
    private double addonWeight = 0;
    private double meetMaxWeight = 0;
    /**
     * Overwritten in the constructor by the theme's list layout style. bindLayout handles "1",
     * "3", "4" and "5" specially; any other value gets the default 175dp card.
     */
    public String styleType = "1";
    /**
     * Held so that a second over-weight click dismisses the dialog that is still showing before a
     * new one is built.
     */
    private MessageDialog dialog;
    /**
     * Stays 0 unless bindLayout sets 6dp for style "1"; it is used as the corner of the root
     * background.
     */
    private int cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0); // 圆角
    /**
     * Set to 4dp in bindLayout only for style "1".
     */
    public int cardPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0); // 内边距

    /**
     * The four image sizes default to 154dp; bindLayout raises them to 175×175 for style "4" and
     * 175 wide by 262 high for style "5".
     */
    public ObservableField<Integer> topImageHeight = new ObservableField<>(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_154));
    public ObservableField<Integer> topImageWidth = new ObservableField<>(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_154));
    public ObservableField<Integer> bottomImageHeight = new ObservableField<>(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_154));
    public ObservableField<Integer> bottomImageWidth = new ObservableField<>(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_154));
    /**
     * Reset to 0 for styles "4" and "5", which use itemPadding instead.
     */
    public ObservableField<Integer> itemSpacing = new ObservableField<>(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
    public ObservableField<String> saleNumText = new ObservableField<>();
    public ObservableField<String> productTagText = new ObservableField<>();
    public ObservableField<text.span.builder.CouponText> brandText = new ObservableField<>();
    /**
     * bindLayout sets 38dp when titles show two lines and 19dp when they show one.
     */
    public ObservableField<Integer> nameHeight = new ObservableField<>(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_38));
    public ObservableField<Integer> itemPadding = new ObservableField<>(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0));
    /**
     * Price colour code taken from PriceFormatter.getPriceColor for this product.
     */
    public int displayType; // 价格显示样式
    public AddonSearchItem(ProductEntity product, SensorsDataProductProperty sensorsProperty, boolean weightLimited,  String skuId) {
        // The style is read first because the image URL swap below depends on it.
        styleType = ThemeManager.getInstance().getAppProductListLayoutStyle();
        if ("5".equals(styleType)) {
            // Only URLs that contain "500x500" are changed; String.replace swaps every occurrence
            // for "500x750" and leaves other URLs alone.
            if (product.getImageUrl().contains("500x500")) {
                product.setImageUrl(product.getImageUrl().replace("500x500","500x750"));
            }
        }
        this.product = product;
        this.position = position;
        this.weightLimited = weightLimited;
        this.skuId = skuId;
        sensorsProperty.setProductId(this.product.getId());
        this.sensorsProperty = sensorsProperty;
        convertedPrice.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrency(), 0.73f));
        priceLabel.set(com.zalrimex.app.ui.PriceFormatter.formatProductPrice(product));
        // The currency string is put directly in front of the trimmed VIP price, with no
        // separator.
        vipPrice.set(product.getCurrency() + PriceFormatter.trimPrice(product.getVipPrice()));
        displayType = com.zalrimex.app.ui.PriceFormatter.getPriceColor(product);
        // The reference price is set only when the theme shows CNY; otherwise the field keeps its
        // initial null.
        if (ThemeManager.getInstance().isCnyShown()) {
            referencePrice.set(getFormattedString(R.string.str_reference_price_value, product.getFormatReferenceCurrency() + product.getReferencePrice()));
        }
        weightText.set(getFormattedString(R.string.str_weight, PriceFormatter.formatPrice(product.getWeight())));
        // The discount text is set only if the product asks for it and discountText is still
        // blank, so it is never overwritten here.
        if (product.isShowDiscount() && StringUtils.hasBlank(discountText.get())) {
            discountText.set(com.zalrimex.app.ui.PriceFormatter.formatProductDiscount(product));
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_addon_search_result;
    }

    /**
     * The subtotal subscription is started before the layout work, so a sticky subtotal that was
     * already posted reaches the item before any click can read the weights.
     */
    @Override
    public void onViewBound(View view) {
        observeAddonSubtotal();
        bindLayout();
        bindTags();
    }

    /**
     * Casts its argument, so any object that is not an AddonSearchItem throws ClassCastException;
     * it then delegates to the typed overload.
     */
    @Override
    public boolean isDataEquals(Object o) {
        return isDataEquals((AddonSearchItem) o);
    }

    /**
     * Only products of type 0 with a blank SPU can be added from the list; all others open the
     * detail page. Worked example: weight 1.2, addonWeight 3.0 and meetMaxWeight 4.0 give 4.2 >
     * 4.0, so the dialog shows the formatted excess of 0.2. Because the test is a strict >, a sum
     * exactly equal to the limit is added.
     */
    public void onAddClick() {
        if (product.getProductType() == 0 && StringUtils.hasBlank(product.getSpu())) {
            if (weightLimited) {
                if (product.getWeight() + addonWeight > meetMaxWeight) {
                    // The excess is computed in double arithmetic and only rounded by formatPrice,
                    // so values such as 0.2000000000000002 reach the dialog already formatted.
                    String entraWeight = PriceFormatter.formatPrice(product.getWeight() + addonWeight - meetMaxWeight);
                    showExcessWeightDialog(entraWeight);
                } else {
                    addToShopCart();
                }
            } else {
                addToShopCart();
            }
        } else {
            ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty, 2);
        }
    }

    public AddonSearchItem getSelf() {
        return this;
    }
    
    /**
     * Builds a stroked, rounded drawable from white, color_dddddd, dp_0_5 and dp_2.
     */
    public Drawable createCardBackground() {
        return DrawableFactory.createStrokeCornerDrawable(ResourceHelper.getColor(R.color.white), ResourceHelper.getColor(R.color.color_dddddd), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
    }

    /**
     * The item itself is the diff key, so the diff logic compares items as objects, not by product
     * id.
     */
    @Override
    public Object getDiffCompareObject() {
        return getSelf();
    }

    /**
     * Defers to equals on the other item with this as the argument.
     */
    public boolean isDataEquals(AddonSearchItem y) {
        return y.equals(this);
    }

    /**
     * Opens the same detail page with the same arguments as the non-addable branch of onAddClick.
     * SingleClickListener is used to filter repeated taps.
     */
    public View.OnClickListener createDetailClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty, 2);
            }
        };
    }

    /**
     * These accessors read views from the binding held by the view interface, so they are meant
     * for use from the onViewBound path.
     */
    private ConstraintLayout getRootLayout() {
        return getViewInterface().getBinding().rootLayout;
    }

    private ConstraintLayout getImageLayout() {
        return getViewInterface().getBinding().imageLayout;
    }

    private TextView getNameView() {
        return getViewInterface().getBinding().nameView;
    }

    private TextView getOriginalPriceView() {
        return getViewInterface().getBinding().originalPriceView;
    }

    private FlexboxLayout getTagLayout() {
        return getViewInterface().getBinding().tagLayout;
    }

    private TextView getSaleNumView() {
        return getViewInterface().getBinding().saleNumView;
    }


    private void addToShopCart() {
        // Both ids are parsed before subscription, so a NumberFormatException surfaces here and
        // not in the error consumer. doOnSubscribe sits below subscribeOn, so the loading dialog
        // is shown on the calling thread. Tracking runs right after this call returns, whatever
        // the request's outcome.
        addDisposable(CartRepository.getInstance().addAddonToCart(Integer.parseInt(product.getId()), Integer.parseInt(skuId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showAddingCartLoading).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(httpResult -> {
                    // Two events are posted, a general cart refresh and an add-on cart event, so
                    // listeners of either react.
                    EventBus.getInstance().post("", "rx_event_refresh_shop_cart");
                    EventBus.getInstance().post("", "RX_EVENT_ADDON_SHOP_CART");
                    ToastUtils.showResWithIcon(R.string.str_add_cart_success, R.drawable.ic_success);
                }).doFinally(() -> {
                    // doFinally dismisses the loading dialog on success, on error and on disposal
                    // alike.
                    LoadingDialog.INSTANCE.dismiss();
                })
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(AddonSearchItem.class.getSimpleName() + "_addToShopCart_")));

        // 神策加入购物车
        trackAddToCart();
    }

    /**
     * Takes a Disposable only to fit the doOnSubscribe consumer signature; it ignores the
     * argument.
     */
    private void showAddingCartLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_adding_cart);
    }

    /**
     * A sticky observation delivers the last posted subtotal right away on subscribe and then each
     * new one, on the main thread, bound to this view model's lifecycle.
     */
    private void observeAddonSubtotal() {
        addDisposable(EventBus.getInstance().observeSticky(AddonItemModel.class, "RX_EVENT_ADDON_SUBTOTAL")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onAddonSubtotal)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(AddonSearchItem.class.getSimpleName() + "_addonShopCartObserver_")));
    }

    /**
     * Forwards each subtotal to updateAddonWeights.
     */
    private void onAddonSubtotal(AddonItemModel addonItemModel) throws Exception{
        if (addonItemModel != null) {
            updateAddonWeights(addonItemModel);
        }
    }

    private void bindLayout() {
        // Style "1" is the only style that rounds the card and pads it.
        if ("1".equals(styleType)) {
            cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
            cardPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4);
        }
        ViewGroup.LayoutParams params;
        // Style "3" uses a 187dp card. An odd position gets 4dp left and 9dp right padding, and an
        // even one the reverse; both get 12dp top and 28dp bottom.
        if ("3".equals(styleType)) {
            params = new ViewGroup.LayoutParams(ViewLocationUtil.dpToPx(getContext(), 187), ViewGroup.LayoutParams.WRAP_CONTENT);
            if (position % 2 > 0) {
                getRootLayout().setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_28));
            } else {
                getRootLayout().setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_28));
            }
        } else if ("4".equals(styleType)) {
            // Style "4" uses square 175dp images, drops item spacing, pads 5dp and shifts the text
            // views 5dp to the left margin.
            params = new ViewGroup.LayoutParams(ViewLocationUtil.dpToPx(getContext(), 175), ViewGroup.LayoutParams.WRAP_CONTENT);
            topImageWidth.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_175));
            topImageHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_175));
            bottomImageHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_175));
            bottomImageWidth.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_175));
            itemSpacing.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0));
            itemPadding.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5));
            // updateMargins runs only for styles "4" and "5", to match their 5dp item padding.
            updateMargins();
        } else if ("5".equals(styleType)) {
            // Style 5 uses the 500x750 image swapped in the constructor: 175dp top and bottom
            // image widths with 262dp heights.
            params = new ViewGroup.LayoutParams(ViewLocationUtil.dpToPx(getContext(), 175), ViewGroup.LayoutParams.WRAP_CONTENT);
            topImageWidth.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_175));
            topImageHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_262));
            bottomImageHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_262));
            bottomImageWidth.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_175));
            itemSpacing.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0));
            itemPadding.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5));
            updateMargins();
        } else {
            // Any other style keeps a plain 175dp card with the default image sizes.
            params = new ViewGroup.LayoutParams(ViewLocationUtil.dpToPx(getContext(), 175), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The width set here replaces the root's existing layout params, and the height wraps the
        // content.
        getRootLayout().setLayoutParams(params);
        // 背景
        getRootLayout().setBackground(DrawableFactory.createSolidCornerPressDrawable(ResourceHelper.getColor(R.color.white), cornerRadius));
        // color_80000000 fills the image area behind the image.
        getImageLayout().setBackground(DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_80000000)));
        // 销量
        getSaleNumView().setBackground(DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4)));
        // 删除线
        getOriginalPriceView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // 标题
        if (ThemeManager.getInstance().isAppProductListTitleStyleTwo()) {
            // 底部标题显示区域
            getNameView().setMaxLines(2);
            nameHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_38));
        } else {
            // 底部标题显示区域
            getNameView().setMaxLines(1);
            nameHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_19));
        }
        // 产品标签
        if (ThemeManager.getInstance().isAppProductListTagShown() && ThemeManager.getInstance().isAppProductListNewTagShown() && product.getShowNewTag() == 1) {
            if (!TextUtils.isEmpty(product.getProductTags())) {
                productTagText.set(product.getProductTags());
            } else {
                productTagText.set(getString(R.string.str_new_goods));
            }
        } else if (ThemeManager.getInstance().isAppProductListTagShown()) {
            if (!TextUtils.isEmpty(product.getProductTags())) {
                productTagText.set(product.getProductTags());
            } else {
                productTagText.set("");
            }
        } else if (ThemeManager.getInstance().isAppProductListNewTagShown() && product.getShowNewTag() == 1) {
            productTagText.set(getString(R.string.str_new_goods));
        } else {
            productTagText.set("");
        }
        // sale num
        if (ThemeManager.getInstance().isAppProductListSaleNumShown() && !TextUtils.isEmpty(product.getSaleNum())) {
            saleNumText.set(product.getSaleNum());
        } else if (ThemeManager.getInstance().isAppProductListCartNumShown() && !TextUtils.isEmpty(product.getCartNum())) {
            saleNumText.set(product.getCartNum());
        } else {
            saleNumText.set("");
        }
        // brand name
        if (ThemeManager.getInstance().isAppProductListBrandShown() && ThemeManager.getInstance().isAppProductListBrandCnShown()) {
            if (!TextUtils.isEmpty(product.getBrandName()) && !TextUtils.isEmpty(product.getBrandNameCn())) {
                text.span.builder.CouponText brand = new text.span.builder.CouponText(product.getBrandName());
                brand.spanText(product.getBrandName(), createBoldSpan());
                brand.append(" / ");
                brand.append(product.getBrandNameCn());
                brand.spanText(" / " + product.getBrandNameCn(), createBrandColorSpan());
                brand.spanText(" / " + product.getBrandNameCn(), createSizeSpan());
                brandText.set(brand);
            } else if (!TextUtils.isEmpty(product.getBrandName()) && TextUtils.isEmpty(product.getBrandNameCn())) {
                text.span.builder.CouponText brand = new text.span.builder.CouponText(product.getBrandName());
                brand.spanText(product.getBrandName(), createBoldSpan());
                brandText.set(brand);
            } else if (TextUtils.isEmpty(product.getBrandName()) && !TextUtils.isEmpty(product.getBrandNameCn())) {
                text.span.builder.CouponText brand = new text.span.builder.CouponText(product.getBrandNameCn());
                brand.spanText(product.getBrandNameCn(), createBrandColorSpan());
                brand.spanText(product.getBrandNameCn(), createSizeSpan());
                brandText.set(brand);
            } else {
                brandText.set(new text.span.builder.CouponText());
            }
        } else if (ThemeManager.getInstance().isAppProductListBrandShown() && !ThemeManager.getInstance().isAppProductListBrandCnShown()) {
            if (!TextUtils.isEmpty(product.getBrandName())) {
                text.span.builder.CouponText brand = new text.span.builder.CouponText(product.getBrandName());
                brand.spanText(product.getBrandName(), createBoldSpan());
                brandText.set(brand);
            } else {
                brandText.set(new text.span.builder.CouponText());
            }
        } else if (!ThemeManager.getInstance().isAppProductListBrandShown() && ThemeManager.getInstance().isAppProductListBrandCnShown()) {
            if (!TextUtils.isEmpty(product.getBrandNameCn())){
                text.span.builder.CouponText brand = new text.span.builder.CouponText(product.getBrandNameCn());
                brand.spanText(product.getBrandNameCn(), createBrandColorSpan());
                brand.spanText(product.getBrandNameCn(), createSizeSpan());
                brandText.set(brand);
            } else {
                brandText.set(new text.span.builder.CouponText());
            }
        }
    }

    private void bindTags() {
        // Old tag views are removed first, because the item can be bound again to a layout that
        // still holds earlier tags.
        getTagLayout().removeAllViews();
        // Coupon tags use ProductTagViewModel, capped at 120dp wide with 16dp horizontal padding
        // and 10sp text.
        if (CollectionUtils.isNotEmpty(product.getCouponTags())) {
            for (int i = 0; i < product.getCouponTags().size(); i++) {
                ProductTagViewModel tagViewModel = new ProductTagViewModel(product.getCouponTags().get(i), R.dimen.dp_120);
                tagViewModel.setPaddingHorizontal(R.dimen.dp_16);
                tagViewModel.setTextSize(R.dimen.font_10);
                ViewPagerBinder.bind(getTagLayout(), this, tagViewModel);
            }
        }
        // Each sale tag is followed by a 6dp spacer, so a spacer also trails the last one.
        if (CollectionUtils.isNotEmpty(product.getSaleTags())) {
            for (int i = 0; i < product.getSaleTags().size(); i++) {
                ViewPagerBinder.bind(getTagLayout(), this, createTagView(product.getSaleTags().get(i)));
                ViewPagerBinder.bind(getTagLayout(), this, createTagSpacer());
            }
        }
    }

    /**
     * Tag text is in the promotion colour, ellipsized at the end past 120dp, and fills the row
     * height, centred vertically.
     */
    private TextViewModel createTagView(String tag) {
        TextViewModel.TextViewModelBuilder builder = new TextViewModel.TextViewModelBuilder();
        builder.setContent(tag);
        builder.setTextSizeRes(R.dimen.font_10);
        builder.setTextColor(ThemeManager.getInstance().getPromotionColor());
        builder.setPaddingLeftRes(R.dimen.dp_3);
        builder.setPaddingRightRes(R.dimen.dp_3);
        builder.setMaxWidth(R.dimen.dp_120);
        builder.setEllipsize(TextUtils.TruncateAt.END);
        builder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setBackground(createTagBackground());
        return builder.build();
    }

    private Drawable createTagBackground() {
        // A promotion-tinted fill with 2dp corners, taken from getPromotionTint(26).
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionTint(26), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
    }

    private DividerViewModel createTagSpacer() {
        DividerViewModel dividerViewModel = new DividerViewModel();
        dividerViewModel.setMarginStart(0);
        dividerViewModel.setWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6));
        return dividerViewModel;
    }

    /**
     * Each factory builds a new span per call. An Android span object can be attached only once in
     * a Spannable, so every spanText call gets its own instance.
     */
    private text.span.builder.CouponText.SpanFactory createSizeSpan() {
        return () -> new RelativeSizeSpan(0.92f);
    }

    /**
     * Grey comes from color_999999 through createForegroundSpan.
     */
    private text.span.builder.CouponText.SpanFactory createBrandColorSpan() {
        return () -> createForegroundSpan();
    }

    private text.span.builder.CouponText.SpanFactory createBoldSpan() {
        return () -> new StyleSpan(Typeface.BOLD);
    }

    private Object createForegroundSpan() {
        return new ForegroundColorSpan(getColor(R.color.color_999999));
    }

    /**
     * Sets a 5dp left margin on the brand, name, price, VIP price, weight and reference views and
     * on the price and tag layouts.
     */
    private void updateMargins() {
        applyViewLeftMargin(getViewInterface().getBinding().brandView);
        applyViewLeftMargin(getViewInterface().getBinding().nameView);
        applyViewLeftMargin(getViewInterface().getBinding().priceView);
        applyViewLeftMargin(getViewInterface().getBinding().vipPriceView);
        applyViewLeftMargin(getViewInterface().getBinding().weightView);
        applyViewLeftMargin(getViewInterface().getBinding().referencePriceView);
        applyGroupLeftMargin(getViewInterface().getBinding().priceLayout);
        applyGroupLeftMargin(getViewInterface().getBinding().tagLayout);
    }

    private void applyGroupLeftMargin(ViewGroup view) {
        // The cast requires the view's parent to be a ConstraintLayout; otherwise it throws
        // ClassCastException. The params are changed in place without calling setLayoutParams.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
    }

    /**
     * The same margin change as applyGroupLeftMargin, for a single view.
     */
    private void applyViewLeftMargin(View view) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
    }

    /**
     * Both values are replaced together from the latest subtotal, so onAddClick always compares
     * against one event's pair.
     */
    private void updateAddonWeights(AddonItemModel addonItemModel) {
        if (addonItemModel != null) {
            addonWeight = addonItemModel.getWeight();
            meetMaxWeight = addonItemModel.getMeet_max_weight();
        }
    }

    private void showExcessWeightDialog(String entraWeight) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The confirm action is empty. The cancel action, labelled "continue to purchase more",
        // calls addToShopCart directly, so the user can add the item past the weight limit.
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setStyledMessage(getFormattedString(R.string.str_excess_weight, entraWeight));
        builder.setConfirmText(R.string.str_cancel_additional_purchase);
        builder.setCancelText(R.string.str_continue_to_purchase_more);
        builder.setGravity(Gravity.CENTER);
        builder.setThemeColor(ThemeManager.getInstance().getMainColor());
        builder.setConfirmAction(new Action() {
            @Override
            public void run() throws Exception {

            }
        });
        builder.setCancelAction(new Action() {
            @Override
            public void run() throws Exception {
                addToShopCart();
            }
        });
        dialog = builder.build();
        dialog.show();
    }

    /**
     * 神策加入购物车
     */
    private void trackAddToCart() {
        // Any JSONException or other exception while building or sending the event is caught and
        // only printed, so tracking never breaks the add-to-cart flow.
        if (product != null) {
            try {
                JSONObject shopCartProperties = new JSONObject();
                shopCartProperties.put("id", skuId);
                shopCartProperties.put("product_qty", 1);
                shopCartProperties.put("product_id", product.getId());
                shopCartProperties.put("product_name", product.getName());
                shopCartProperties.put("currency_code", product.getCurrency());
                shopCartProperties.put("product_price", product.getFinalPrice());
                shopCartProperties.put("product_price_cny", product.getReferencePrice());
                shopCartProperties.put("brand_id", product.getBrandId());
                shopCartProperties.put("brand_name", product.getBrandName());
                // The stock flag is the inverse of isSoldOut: 0 when sold out, 1 otherwise.
                shopCartProperties.put("is_in_stock", product.isSoldOut() ? 0 : 1);
                shopCartProperties.put("from_recommend", 0);
                // A fresh property is used if none was supplied, so the cache always receives one
                // carrying this product id.
                SensorsDataProductProperty property = sensorsProperty == null ? new SensorsDataProductProperty() : sensorsProperty;
                property.setProductId(product.getId());
                List<ProductOperationCategoryEntity> operationCategories = product.getOperationCategories();
                // Category levels are numbered from 1: index 0 writes
                // level_1_operation_category_id and level_1_operation_category_name.
                if (operationCategories != null && operationCategories.size() > 0) {
                    for (int i = 0; i < operationCategories.size(); i++) {
                        ProductOperationCategoryEntity productOperationCategoryEntity = operationCategories.get(i);
                        shopCartProperties.put("level_" + (i + 1) + "_operation_category_id", productOperationCategoryEntity.getId());
                        shopCartProperties.put("level_" + (i + 1) + "_operation_category_name", productOperationCategoryEntity.getName());
                    }
                }
                SensorsTracker.trackAddShoppingCart(shopCartProperties);
                ProductPropertyCache.getInstance().saveProductProperty(property);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
