/*
 * View model for one product card in a search result grid. The constructor formats prices,
 * discount and reference price from the product and fixes the layout style from the theme.
 * onViewBound then sizes the card for that style, fills brand, tag and sales text and rebuilds the
 * coupon and sale tag views, so the binding getters only work once a view is bound. A click either
 * opens the product detail page or, for a product of type 0 with a blank SPU, adds it to the cart
 * directly and sends a tracking event. Several public fields are aliases of the same observable
 * instances.
 */
package com.zalrimex.app.item;

import android.graphics.Color;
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
import com.zalrimex.app.binding.ProductCardBinding;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.ProductOperationCategoryEntity;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.api3.ProductPropertyCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.util.ViewLocationUtil;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.viewmodel.view.DividerViewModel;
import com.zalrimex.app.viewmodel.view.ProductTagViewModel;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.viewmodel.common.TextViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.view.BindingView;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import text.span.builder.CouponText;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import org.json.JSONObject;

public class SearchResultGridItem extends BaseViewModel<BindingView<ProductCardBinding>> implements DiffItem {

    public ProductEntity product;
    /**
     * Holds the value returned by getPriceColor for the product, set once in the constructor.
     */
    public int productIndex;

    public ObservableField<CouponText> priceText = new ObservableField<>();

    public ObservableField<String> finalPriceText = new ObservableField<>();

    public ObservableField<String> vipPriceText = new ObservableField<>();

    public ObservableField<String> referencePriceText = new ObservableField<>();

    public ObservableField<String> discountText = new ObservableField<>();

    private SensorsDataProductProperty sensorsProperty;

    /**
     * Replaced in the constructor by the theme's product list layout style; bindLayout branches on
     * "1", "3", "4" and "5", and any other value gets the default 175dp card.
     */
    public String layoutType = "1";//默认1

    /**
     * Both start at zero, and only layout style "1" raises them, to 6dp and 4dp, inside
     * bindLayout; cornerRadius then rounds the card background.
     */
    private int cornerRadius = ResourceHelper.getDimensionPixelSize(R.dimen.dp_0);

    public int cardSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.dp_0);

    public ObservableField<Integer> imageWidth = new ObservableField<>(ResourceHelper.getDimensionPixelSize(R.dimen.dp_154));

    public ObservableField<Integer> imageHeight = new ObservableField<>(ResourceHelper.getDimensionPixelSize(R.dimen.dp_154));

    public ObservableField<Integer> coverWidth = new ObservableField<>(ResourceHelper.getDimensionPixelSize(R.dimen.dp_154));

    public ObservableField<Integer> coverHeight = new ObservableField<>(ResourceHelper.getDimensionPixelSize(R.dimen.dp_154));

    public ObservableField<Integer> topMargin = new ObservableField<>(ResourceHelper.getDimensionPixelSize(R.dimen.dp_10));

    public ObservableField<Integer> bottomMargin = new ObservableField<>(ResourceHelper.getDimensionPixelSize(R.dimen.dp_0));

    public ObservableField<String> salesText = new ObservableField<>();

    public ObservableField<String> tagText = new ObservableField<>();

    public ObservableField<CouponText> brandText = new ObservableField<>();

    public ObservableField<Integer> titleMaxHeight = new ObservableField<>(ResourceHelper.getDimensionPixelSize(R.dimen.dp_38));
    // the names the card layout's binding reads for the values above; the price colour is the
    // theme's sale price colour and the image is not rounded
    public ObservableField<Integer> imageMarginTop = topMargin;
    /**
     * These aliases are the very same ObservableField instances they are assigned from, so a set
     * on titleMaxHeight, bottomMargin, referencePriceText, finalPriceText or tagText is seen
     * through both names; the two zero-valued fields are separate instances.
     */
    public ObservableField<Integer> titleHeight = titleMaxHeight;
    public ObservableField<Integer> dividerHeight = bottomMargin;
    public ObservableField<Integer> dividerMarginTop = new ObservableField<>(0);
    public ObservableField<Integer> discountMargin = new ObservableField<>(0);
    public ObservableField<String> referencePrice = referencePriceText;
    public ObservableField<String> linePrice = finalPriceText;
    public ObservableField<String> priceTagText = tagText;
    /**
     * Read once when the item is created, so a later theme change does not reach this item.
     */
    public int priceTextColor = ThemeManager.getInstance().getAppSalePriceColor();
    public int imageRadius = 0;

    /**
     * Index of the card in the list; layout style "3" uses its parity to mirror the horizontal
     * padding.
     */
    private int position;

    /**
     * sensorsProperty must not be null, because its product id is set here to this product's id,
     * on the same object the caller passed. For style "5" an image URL containing 500x500 is
     * rewritten in the product itself, so a_500x500.jpg becomes a_500x750.jpg, matching the taller
     * 175 by 262dp image slot.
     */
    public SearchResultGridItem(ProductEntity product, SensorsDataProductProperty sensorsProperty, int position) {
        super();
        layoutType = ThemeManager.getInstance().getAppProductListLayoutStyle();
        if("5".equals(layoutType) && product.getImageUrl().contains("500x500")){
            product.setImageUrl(product.getImageUrl().replace("500x500","500x750"));
        }
        this.product = product;
        this.position = position;
        sensorsProperty.setProductId(product.getId());
        this.sensorsProperty = sensorsProperty;
        priceText.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrency(), 0.73f));
        finalPriceText.set(com.zalrimex.app.ui.PriceFormatter.formatProductPrice(product));
        // The VIP price is the currency text followed by the trimmed VIP price.
        vipPriceText.set(product.getCurrency() + PriceFormatter.trimPrice(product.getVipPrice()));
        productIndex = com.zalrimex.app.ui.PriceFormatter.getPriceColor(product);
        // The reference price is only filled when the theme shows CNY; otherwise
        // referencePriceText and its referencePrice alias stay null.
        if(ThemeManager.getInstance().isCnyShown())
            referencePriceText.set(getFormattedString(R.string.str_reference_price_value, product.getFormatReferenceCurrency() + product.getReferencePrice()));
        //try to get discount in the beginning
        if (product.isShowDiscount()) {
            // The discount text is only formatted when the product asks for its discount to be
            // shown.
            if (StringUtils.hasBlank(discountText.get())) {
                discountText.set(com.zalrimex.app.ui.PriceFormatter.formatProductDiscount(product));
            }
        }
    }

    public SearchResultGridItem self() {
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_result;
    }

    /**
     * A white card with a 0.5dp light grey stroke and 2dp corners.
     */
    public Drawable createCardBackground() {
        return DrawableFactory.createStrokeCornerDrawable(ResourceHelper.getColor(R.color.white), ResourceHelper.getColor(R.color.color_dddddd), ResourceHelper.getDimensionPixelSize(R.dimen.dp_0_5), ResourceHelper.getDimensionPixelSize(R.dimen.dp_2));
    }

    /**
     * Asks the other item whether it equals this one.
     */
    public boolean isDataEquals(SearchResultGridItem other) {
        return other.equals(self());
    }

    /**
     * Callers must pass a SearchResultGridItem; any other type fails the cast.
     */
    @Override
    public boolean isDataEquals(Object other) {
        return isDataEquals((SearchResultGridItem) other);
    }

    @Override
    public void onViewBound(View view) {
        // Runs on every bind, so all view state set by these two methods is recomputed each time
        // the item is bound to a view.
        bindLayout();
        bindTags();
    }

    /**
     * Sizes and styles the bound card from layoutType and the theme's list switches, then fills
     * the brand, tag and sales text. Each observable set here replaces any earlier value, but
     * brandText is left untouched when the theme shows neither brand name.
     */
    private void bindLayout() {
        if("1".equals(layoutType)){
            cornerRadius = ResourceHelper.getDimensionPixelSize(R.dimen.dp_6);
            cardSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.dp_4);
        }
        ViewGroup.LayoutParams layoutParams;
        // Style 3 is 187dp wide. Odd positions get 4dp left and 9dp right padding and even ones
        // 9dp left and 4dp right, both with 12dp top and 28dp bottom, so the padding mirrors
        // between neighbouring cards.
        if("3".equals(layoutType)){//规格3
            layoutParams = new ViewGroup.LayoutParams(ViewLocationUtil.dpToPx(getContext(), 187), ViewGroup.LayoutParams.WRAP_CONTENT);
            if(position%2>0){
                getCardLayout().setPadding(ResourceHelper.getDimensionPixelSize(R.dimen.dp_4),ResourceHelper.getDimensionPixelSize(R.dimen.dp_12),ResourceHelper.getDimensionPixelSize(R.dimen.dp_9),ResourceHelper.getDimensionPixelSize(R.dimen.dp_28));
            }else{
                getCardLayout().setPadding(ResourceHelper.getDimensionPixelSize(R.dimen.dp_9),ResourceHelper.getDimensionPixelSize(R.dimen.dp_12),ResourceHelper.getDimensionPixelSize(R.dimen.dp_4),ResourceHelper.getDimensionPixelSize(R.dimen.dp_28));
            }
        }else if("4".equals(layoutType)){
            // Style 4 gives a square 175dp image and cover, no top margin, a 5dp bottom margin and
            // 5dp left margins on the text and tag views.
            layoutParams = new ViewGroup.LayoutParams(ViewLocationUtil.dpToPx(getContext(), 175), ViewGroup.LayoutParams.WRAP_CONTENT);
            imageHeight.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_175));
            imageWidth.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_175));
            coverWidth.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_175));
            coverHeight.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_175));
            topMargin.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_0));
            bottomMargin.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_5));
            applyLeftMargins();
        }else if("5".equals(layoutType)){//规格5
            // Style 5 matches style 4 but with a 262dp tall image and cover, the 2:3 shape of the
            // rewritten 500x750 image.
            layoutParams = new ViewGroup.LayoutParams(ViewLocationUtil.dpToPx(getContext(), 175), ViewGroup.LayoutParams.WRAP_CONTENT);
            imageHeight.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_262));
            imageWidth.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_175));
            coverWidth.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_175));
            coverHeight.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_262));
            topMargin.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_0));
            bottomMargin.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_5));
            applyLeftMargins();
        }else{
            // Any other style keeps the default image sizes on a 175dp wide card.
            layoutParams = new ViewGroup.LayoutParams(ViewLocationUtil.dpToPx(getContext(), 175), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The new params are plain ViewGroup.LayoutParams with wrap-content height, replacing
        // whatever the parent had set.
        getCardLayout().setLayoutParams(layoutParams);
        getCardLayout().setBackground(DrawableFactory.createSolidCornerPressDrawable(ResourceHelper.getColor(R.color.white), cornerRadius));
        getImageContainer().setBackground(DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_80000000)));
        getSalesView().setBackground(DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(),ResourceHelper.getDimensionPixelSize(R.dimen.dp_4)));
        // setFlags replaces all paint flags, so anti-aliasing is set together with the
        // strike-through on the line price.
        getPriceView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        //判断标题的style
        if(ThemeManager.getInstance().isAppProductListTitleStyleTwo()){
            // Two-line titles get a 38dp max height and one-line titles 19dp, so the height
            // follows the line count.
            getTitleView().setMaxLines(2);
            titleMaxHeight.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_38));
        }else{
            titleMaxHeight.set(ResourceHelper.getDimensionPixelSize(R.dimen.dp_19));
            getTitleView().setMaxLines(1);
        }

        //按后台是否展示中文名、英文名显示
        if(ThemeManager.getInstance().isAppProductListBrandShown() && ThemeManager.getInstance().isAppProductListBrandCnShown()){
            // With both brand switches on and both names present, the bold English name is
            // followed by " / " and the Chinese name, whose part gets the grey and 0.92 relative
            // size factories. A single name is shown alone in its own style, and no names give an
            // empty text.
            if(!TextUtils.isEmpty(product.getBrandName()) && !TextUtils.isEmpty(product.getBrandNameCn())){
                CouponText text = new CouponText(product.getBrandName());
                text.appendSpan(product.getBrandName(), createBoldSpanFactory());
                text.append(" / ");
                text.append(product.getBrandNameCn());
                text.appendSpan(" / "+product.getBrandNameCn(), createGrayColorSpanFactory());
                text.appendSpan(" / "+product.getBrandNameCn(), createSmallSizeSpanFactory());
                brandText.set(text);
            }else if(!TextUtils.isEmpty(product.getBrandName()) && TextUtils.isEmpty(product.getBrandNameCn())){
                CouponText text = new CouponText(product.getBrandName());
                text.appendSpan(product.getBrandName(), createBoldSpanFactory());
                brandText.set(text);
            }else if(TextUtils.isEmpty(product.getBrandName()) && !TextUtils.isEmpty(product.getBrandNameCn())){
                CouponText text = new CouponText(product.getBrandNameCn());
                text.appendSpan(product.getBrandNameCn(), createGrayColorSpanFactory());
                text.appendSpan(product.getBrandNameCn(), createSmallSizeSpanFactory());
                brandText.set(text);
            }else{
                brandText.set(new CouponText());
            }
        }else if(ThemeManager.getInstance().isAppProductListBrandShown() && !ThemeManager.getInstance().isAppProductListBrandCnShown()){
            //只显示英文名
            if(!TextUtils.isEmpty(product.getBrandName())){
                CouponText text = new CouponText(product.getBrandName());
                text.appendSpan(product.getBrandName(), createBoldSpanFactory());
                brandText.set(text);
            }else{
                brandText.set(new CouponText());
            }
        }else if(!ThemeManager.getInstance().isAppProductListBrandShown() && ThemeManager.getInstance().isAppProductListBrandCnShown()){
            //只显示中文名
            if(!TextUtils.isEmpty(product.getBrandNameCn())){
                CouponText text = new CouponText(product.getBrandNameCn());
                text.appendSpan(product.getBrandNameCn(), createGrayColorSpanFactory());
                text.appendSpan(product.getBrandNameCn(), createSmallSizeSpanFactory());
                brandText.set(text);
            }else{
                brandText.set(new CouponText());
            }
        }


        //New标签展示
        if(ThemeManager.getInstance().isAppProductListTagShown() && ThemeManager.getInstance().isAppProductListNewTagShown() && product.getShowNewTag() == 1){
            //展示多标签
            if(!TextUtils.isEmpty(product.getProductTags())){
                // With both tag switches on and the product marked new (showNewTag 1), the
                // product's own tags win and the new goods text is the fallback. The tag switch
                // alone shows the product tags or nothing, and the new tag switch alone shows the
                // new goods text. Every other case clears tagText, which the priceTagText alias
                // also reads.
                tagText.set(product.getProductTags());
            }else{
                tagText.set(getString(R.string.str_new_goods));
            }
        }else if(ThemeManager.getInstance().isAppProductListTagShown()){
            if(!TextUtils.isEmpty(product.getProductTags())){
                tagText.set(product.getProductTags());
            }else{
                tagText.set("");
            }
        }else if(ThemeManager.getInstance().isAppProductListNewTagShown() && product.getShowNewTag() == 1){
            tagText.set(getString(R.string.str_new_goods));
        }else{
            tagText.set("");
        }

        //展示销量、加车率逻辑
        if(ThemeManager.getInstance().isAppProductListSaleNumShown() && !TextUtils.isEmpty(product.getSaleNum())){
            // Sales count takes priority over cart count: a product with both values and both
            // switches on shows the sales count. An empty value falls through to the next choice
            // and finally to an empty text.
            salesText.set(product.getSaleNum());
        }else if(ThemeManager.getInstance().isAppProductListCartNumShown() && !TextUtils.isEmpty(product.getCartNum())){
            salesText.set(product.getCartNum());
        }else{
            salesText.set("");
        }

    }

    private ConstraintLayout getCardLayout() {
        // These getters read the bound binding, so they need a view to be bound, as it is in
        // onViewBound.
        return getViewInterface().getBinding().rootLayout;
    }

    private ConstraintLayout getImageContainer() {
        return getViewInterface().getBinding().contentLayout;
    }

    private TextView getTitleView() {
        return getViewInterface().getBinding().titleText;
    }

    private TextView getSalesView() {
        return getViewInterface().getBinding().salesText;
    }

    private TextView getPriceView() {
        return getViewInterface().getBinding().linePriceText;
    }

    private FlexboxLayout getTagLayout() {
        return getViewInterface().getBinding().tagLayout;
    }

    /**
     * Clears the tag container first, since a rebound view still holds the tags from its previous
     * bind. Coupon tags come first, each limited to 120dp wide and 16dp high, and each sale tag is
     * followed by a 6dp wide spacer, including the last one.
     */
    private void bindTags() {
        getTagLayout().removeAllViews();
        if (CollectionUtils.isNotEmpty(product.getCouponTags())) {
            for (int i = 0; i < product.getCouponTags().size(); i++) {
                ProductTagViewModel tagItem = new ProductTagViewModel(product.getCouponTags().get(i),R.dimen.dp_120);
                tagItem.setHeightRes(R.dimen.dp_16);
                tagItem.setTextSize(R.dimen.font_10);
                ViewPagerBinder.bind(getTagLayout(), this, tagItem);
            }
        }
        if (CollectionUtils.isNotEmpty(product.getSaleTags())) {
            for (int i = 0; i < product.getSaleTags().size(); i++) {
                ViewPagerBinder.bind(getTagLayout(), this, createSaleTag(product.getSaleTags().get(i)));
                ViewPagerBinder.bind(getTagLayout(), this, createSpacerItem());
            }
        }
    }

    /**
     * A zero-height divider used only as horizontal space after each sale tag.
     */
    private DividerViewModel createSpacerItem() {
        DividerViewModel item = new DividerViewModel();
        item.setHeight(0);
        item.setWidth(ResourceHelper.getDimensionPixelSize(R.dimen.dp_6));
        return item;
    }

    /**
     * A sale tag with promotion-coloured text at the font_10 size, 3dp side padding, a 120dp max
     * width with an end ellipsis, vertical centring and the tinted rounded background.
     */
    private TextViewModel createSaleTag(String tag) {
        TextViewModel.TextViewModelBuilder builder = new TextViewModel.TextViewModelBuilder();
        builder.setText(tag);
        builder.setTextSize(R.dimen.font_10);
        builder.setTextColor(ThemeManager.getInstance().getPromotionColor());
        builder.setPaddingStart(R.dimen.dp_3);
        builder.setPaddingEnd(R.dimen.dp_3);
        builder.setMaxWidth(R.dimen.dp_120);
        builder.setEllipsize(TextUtils.TruncateAt.END);
        builder.setBackgroundColor(Color.WHITE);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setBackground(createTagBackground());
        return builder.build();
    }

    private Drawable createTagBackground() {
        // Theme promotion tint with 2dp corners.
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionTint(26), ResourceHelper.getDimensionPixelSize(R.dimen.dp_2));
    }

    /**
     * Shaped as a doOnSubscribe callback, so it runs when the add-to-cart request is subscribed
     * and shows the adding-to-cart dialog.
     */
    private void showAddCartLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_adding_cart);
    }

    /**
     * Always opens the product detail page with the shared tracking property, unlike
     * onProductClick, which may add to the cart instead.
     */
    public View.OnClickListener createClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //点击商品卡片
                ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty, 1);
            }
        };
    }

    private CouponText.SpanFactory createBoldSpanFactory(){
        // Each factory builds a new span on every call, so no span object is shared between two
        // places in the text.
        return () -> new StyleSpan(Typeface.BOLD);
    }

    private CouponText.SpanFactory createGrayColorSpanFactory() {
        return () -> createForegroundSpan();
    }

    private Object createForegroundSpan() {
        // Grey foreground colour read through the view model's getColor.
        return new ForegroundColorSpan(getColor(R.color.color_999999));
    }

    private CouponText.SpanFactory createSmallSizeSpanFactory() {
        return () -> new RelativeSizeSpan(0.92f);
    }

    /**
     * Used by styles 4 and 5 to give the text and tag views a 5dp left margin. The params are cast
     * to ConstraintLayout.LayoutParams, so each of these views must sit directly in a
     * ConstraintLayout.
     */
    private void applyLeftMargins() {
        applyViewLeftMargin(getViewInterface().getBinding().brandTextView);
        applyViewLeftMargin(getViewInterface().getBinding().titleText);
        applyViewLeftMargin(getViewInterface().getBinding().priceText);
        applyViewLeftMargin(getViewInterface().getBinding().vipPriceText);
        applyViewLeftMargin(getViewInterface().getBinding().referencePriceText);
        applyGroupLeftMargin(getViewInterface().getBinding().labelLayout);
        applyGroupLeftMargin(getViewInterface().getBinding().tagLayout);
    }

    private void applyGroupLeftMargin(ViewGroup groupLayout) {
        ((ConstraintLayout.LayoutParams) groupLayout.getLayoutParams()).leftMargin = ResourceHelper.getDimensionPixelSize(R.dimen.dp_5);
    }

    private void applyViewLeftMargin(View view) {
        ((ConstraintLayout.LayoutParams) view.getLayoutParams()).leftMargin = ResourceHelper.getDimensionPixelSize(R.dimen.dp_5);
    }

    /**
     * Builds the add-to-cart analytics event, sends it with trackAddShoppingCart and then stores
     * the tracking property in ProductPropertyCache. A null sensorsProperty is replaced by a fresh
     * one, and the search fields are only added when the property says the product came from
     * search. Categories are numbered from 1, so a list of two gives level_1_ and level_2_ id and
     * name keys. An exception while building the event is printed, and the steps after it are
     * skipped.
     */
    private void trackProductClick() {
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
                SensorsDataProductProperty property = sensorsProperty == null ? new SensorsDataProductProperty() : sensorsProperty;
                property.setProductId(product.getId());
                final boolean fromSearch = property.isFromSearch();
                properties.put("from_search", fromSearch);
                if (fromSearch) {
                    properties.put("search_keyword", property.getSearchKeyword());
                    properties.put("page_number", property.getPageNumber());
                    properties.put("search_result_num", property.getSearchResultNum());
                    properties.put("is_first_search", property.getFirstSearch());
                    properties.put("search_filter", property.getSearchFilter());
                }
                List<ProductOperationCategoryEntity> operationCategoryList = product.getOperationCategories();
                if (operationCategoryList != null) {
                    for (int i = 0; i < operationCategoryList.size(); i++) {
                        ProductOperationCategoryEntity operationCategory = operationCategoryList.get(i);
                        properties.put("level_" + (i + 1) + "_operation_category_id", operationCategory.getId());
                        properties.put("level_" + (i + 1) + "_operation_category_name", operationCategory.getName());
                    }
                }
                SensorsTracker.trackAddShoppingCart(properties);
                ProductPropertyCache.getInstance().saveProductProperty(property);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View.OnClickListener getOnItemClickListener() {
        // Returns the same kind of listener as createClickListener, as a new instance on each
        // call.
        return createClickListener();
    }

    public Drawable getPriceTagBackground() {
        // Promotion colour with 2dp corners, using the pixel offset of the dimension.
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
    }

    /** The VIP price label opens the product like the card. */
    public void onVipClick() {
        onProductClick();
    }

    public void onProductClick() {
        // A product of type 0 with a blank SPU is added straight to the cart; any other product
        // opens the detail page.
        if (product.getProductType() == 0 && StringUtils.hasBlank(product.getSpu())) {
            addToShopCart();
        } else {
            ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty,1);
        }
    }

    private void addToShopCart() {
        // The request runs on the io scheduler, shows the loading dialog once subscribed and
        // delivers on the main thread. Null results are filtered out, and each result posts a shop
        // cart refresh event and a success toast. The dialog is dismissed on success, error or
        // disposal, the chain is bound to the view model's lifecycle and errors go to a tagged
        // consumer.
        addDisposable(CartRepository.getInstance()
                .addToCart(product.getId(), 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showAddCartLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> {
                    EventBus.getInstance().post("", "rx_event_refresh_shop_cart");
                    ToastUtils.showResWithIcon(R.string.str_add_cart_success, R.drawable.ic_success);
                })
                .doFinally(() -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(SearchResultGridItem.class.getSimpleName() + "_addToShopCart_"))
        );
        // Tracking is sent right after subscribing and does not wait for the cart result.
        trackProductClick();
    }

    @Override
    public Object getDiffCompareObject() {
        // The item itself is the diff key, so diffing relies on its equals.
        return self();
    }

}
