/*
 * Backs one product row in an add-on purchase search result list, filling observable fields and
 * binding views that the data-binding layout shows. The constructor formats the price, title, VIP
 * price, reference price, weight and discount from the ProductEntity. When the view is bound,
 * onViewBound reads the layout style from ThemeManager and subscribes to sticky add-on subtotal
 * events, which keep addonWeight and meetMaxWeight current. It then builds the promotion tags and
 * adjusts backgrounds, brand text and ConstraintLayout anchors. A click on the add-to-cart control
 * opens the detail page, shows an excess-weight dialog, or adds the item to the cart, then posts
 * refresh events and records a tracking event.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.binding.GoodsItemBindingBase;
import com.zalrimex.app.entity.AddonItemModel;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.ProductOperationCategoryEntity;
import com.zalrimex.app.api3.ProductPropertyCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.viewmodel.view.ProductTagViewModel;
import com.zalrimex.app.viewmodel.view.DividerViewModel;
import com.zalrimex.app.dialog.MessageDialog;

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
import io.pritatec.vmodel.view.BindingView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import org.json.JSONObject;

import text.span.builder.CouponText;

/**
 * As a DiffItem this returns itself as the compare object, so list diffing compares view model
 * instances rather than the wrapped product.
 */
public class AddonSearchResultViewModel extends BaseViewModel<BindingView<GoodsItemBindingBase>> implements DiffItem {
    public ProductEntity product;
    public String shopId;
    /**
     * When true, onAddToCartClick enforces the weight limit, and bindLayout anchors the tag row
     * above the weight row instead of the store row.
     */
    public boolean isAddonPurchase;
    public ObservableField<CouponText> price = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    //会员价
    public ObservableField<String> vipPrice = new ObservableField<>();
    //参考价
    public ObservableField<String> referencePrice = new ObservableField<>();
    public ObservableField<String> discountText = new ObservableField<>();
    public ObservableField<String> weightText = new ObservableField<>();
    public int priceLevel;
    @NonNull
    private SensorsDataProductProperty sensorsProperty;
    /**
     * The current add-on weight and the allowed maximum both stay 0 until the first subtotal event
     * arrives. With both at 0, in add-on mode any product with a positive weight takes the
     * excess-weight path.
     */
    private double addonWeight = 0;
    private double meetMaxWeight = 0;
    /**
     * Kept so that a dialog still showing is dismissed before a new one is built.
     */
    private MessageDialog dialog;
    /**
     * Only "1" and "3" change anything in bindLayout, and onViewBound overwrites this default from
     * ThemeManager.
     */
    public String layoutStyle = "1";
    /**
     * Stays 0 unless layout style "1" raises it to 6dp. It becomes the corner radius of the root
     * background.
     */
    private int cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0);
    public int smallCornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0);
    //销量信息
    public ObservableField<String> saleText = new ObservableField<>();
    //商品标签
    public ObservableField<String> productTagText = new ObservableField<>();
    public ObservableBoolean hasSaleTags = new ObservableBoolean(false);

    //品牌
    public ObservableField<CouponText> brandText = new ObservableField<>();
    public ObservableBoolean hasBrand = new ObservableBoolean(false);
    //标题高度
    public ObservableField<Integer> titleHeight = new ObservableField<>(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_38));

    public AddonSearchResultViewModel(ProductEntity product, @NonNull SensorsDataProductProperty property, boolean isAddonPurchase, String shopId) {
        this.product = product;
        this.isAddonPurchase = isAddonPurchase;
        this.shopId = shopId;
        // The passed property object is changed to carry this product's id before being stored.
        // The same instance later goes to the detail page and to tracking.
        property.setProductId(product.getId());
        this.sensorsProperty = property;
        // 销售价格
        price.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrency(), 0.73f));
        // 标题
        title.set(product.getName());

        // 会员价格
        vipPrice.set(product.getCurrency() + PriceFormatter.trimPrice(product.getVipPrice()));
        priceLevel = com.zalrimex.app.ui.PriceFormatter.getPriceColor(product);
        // 参考价格
        if (ThemeManager.getInstance().isCnyShown()){
            // Only set when ThemeManager says the CNY reference is shown. Otherwise the field
            // stays null, and bindLayout then anchors the tag row under the price row for
            // non-add-on items.
            referencePrice.set(getFormattedString(R.string.str_reference_price_value, product.getFormatReferenceCurrency()+ product.getReferencePrice()));
        }
        // 重量值
        weightText.set(getFormattedString(R.string.str_weight, PriceFormatter.formatPrice(product.getWeight())));
        // 产品折扣
        if (product.isShowDiscount() && StringUtils.hasBlank(discountText.get()))
            discountText.set(com.zalrimex.app.ui.PriceFormatter.formatProductDiscount(product));
    }

    // 添加加购产品至购物车
    private void addToShopCart() {
        // The product id and shopId are parsed as ints before the stream exists. A non-numeric
        // value throws NumberFormatException here, so no request is made and trackAddToCart is not
        // reached.
        addDisposable(CartRepository.getInstance().addAddonToCart(Integer.parseInt(product.getId()), Integer.parseInt(shopId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> {
                    // Two refresh events with an empty payload tell listeners of the shop cart and
                    // of the add-on cart to reload. The success toast follows.
                    EventBus.getInstance().post("", "rx_event_refresh_shop_cart");
                    EventBus.getInstance().post("", "RX_EVENT_ADDON_SHOP_CART");
                    ToastUtils.showResWithIcon(R.string.str_add_cart_success, R.drawable.ic_success);
                })
                .doFinally(() -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(AddonSearchResultViewModel.class.getSimpleName() + "_addToShopCart_")
                ));
        //埋点加购
        trackAddToCart();
    }

    // 主要功能是在ViewModel绑定到视图后执行一些初始化操作，包括订阅事件、绑定标签和布局等
    @Override
    public void onViewBound(View itemView) {
        // Must be read before bindLayout, which branches on this style.
        layoutStyle = ThemeManager.getInstance().getAppProductListLayoutStyle();
        // Subscribing here delivers the latest sticky subtotal straight away, so the weight check
        // has current limits before the first click.
        subscribeAddonSubtotal();
        // bindTags has to run before bindLayout, because bindLayout reads hasSaleTags to decide
        // whether the price row is anchored to the promotion view.
        bindTags();
        bindLayout();
    }

    // 根据布局样式设置背景、标题、标签、品牌和各控件位置
    private void bindLayout() {
        // Style "1" gives rounded corners: 6dp for the card background and 4dp for
        // smallCornerRadius, which is exposed to the layout.
        if ("1".equals(layoutStyle)) {
            //圆角6
            cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
            smallCornerRadius =  ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4);
        }
        if ("3".equals(layoutStyle)) {
            // Style "3" adds padding to the root, with a larger 32dp bottom inset.
            getRootLayout().setPadding(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dp_32)
            );
        }
        getRootLayout().setBackground(DrawableFactory.createSolidCornerPressDrawable(
                ResourceHelper.getColor(R.color.white),
                cornerRadius));

        // The half-transparent black background goes on the binding's brandView, which
        // getMaskLayout returns.
        getMaskLayout().setBackground(DrawableFactory.createSolidDrawable(
                ResourceHelper.getColor(R.color.color_80000000)));

        getPromotionView().setBackground(DrawableFactory.createSolidRingDrawable(
                ThemeManager.getInstance().getPromotionColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4)));

        // 设置中划线
        getStrikePriceView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //设置标题行数
        if (ThemeManager.getInstance().isAppProductListTitleStyleTwo()) {
            // A two-line title pairs with a 38dp reserved height, and a one-line title with 19dp,
            // so the rows below stay aligned.
            getTitleView().setMaxLines(2);
            titleHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_38));
        } else {
            getTitleView().setMaxLines(1);
            titleHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_19));
        }
        //设置商品标签
        if (ThemeManager.getInstance().isAppProductListTagShown() && ThemeManager.getInstance().isAppProductListNewTagShown() && product.getShowNewTag() == 1) {
            if (!TextUtils.isEmpty(product.getProductTags())) {
                // The product's own tags win over the generic new-goods label. For example, with
                // both tag switches on, showNewTag 1 and empty productTags, the text becomes
                // str_new_goods.
                productTagText.set(product.getProductTags());
            } else {
                productTagText.set(getString(R.string.str_new_goods));
            }
        }else if (ThemeManager.getInstance().isAppProductListTagShown()){
            if (!TextUtils.isEmpty(product.getProductTags())) {
                productTagText.set(product.getProductTags());
            }else {
                // With only the tag switch on and no product tags, the text is cleared, so a
                // reused row shows no stale tag.
                productTagText.set("");
            }
        } else if (ThemeManager.getInstance().isAppProductListNewTagShown() && product.getShowNewTag() == 1) {
            productTagText.set(getString(R.string.str_new_goods));
        } else {
            productTagText.set("");
        }
        // 设置销量信息或加购数 优先展示销量
        if (ThemeManager.getInstance().isAppProductListSaleNumShown() && !TextUtils.isEmpty(product.getSaleNum())) {
            // The sales count wins over the cart count. The cart count is used only when sales are
            // not shown or the sales text is empty.
            saleText.set(product.getSaleNum());
        } else if (ThemeManager.getInstance().isAppProductListCartNumShown() && !TextUtils.isEmpty(product.getCartNum())) {
            saleText.set(product.getCartNum());
        } else {
            saleText.set("");
        }
        //设置品牌
        if (ThemeManager.getInstance().isAppProductListBrandShown() && ThemeManager.getInstance().isAppProductListBrandCnShown()) {
            // With both brand switches on, hasBrand starts true and is set back to false only when
            // both names are empty. The English name is bold and the Chinese part is grey and
            // slightly smaller.
            hasBrand.set(true);
            if (!TextUtils.isEmpty(product.getBrandName()) && !TextUtils.isEmpty(product.getBrandNameCn())) {
                CouponText text = new CouponText(product.getBrandName());
                text.appendSpan(product.getBrandName(), boldSpanFactory());
                text.append(" / ");
                text.append(product.getBrandNameCn());
                text.appendSpan(" / " + product.getBrandNameCn(), foregroundSpanFactory());
                text.appendSpan(" / " + product.getBrandNameCn(), smallSizeSpanFactory());
                brandText.set(text);
            } else if (!TextUtils.isEmpty(product.getBrandName()) && TextUtils.isEmpty(product.getBrandNameCn())) {
                CouponText text = new CouponText(product.getBrandName());
                text.appendSpan(product.getBrandName(), boldSpanFactory());
                brandText.set(text);
            } else if (TextUtils.isEmpty(product.getBrandName()) && !TextUtils.isEmpty(product.getBrandNameCn())) {
                CouponText text = new CouponText(product.getBrandNameCn());
                text.appendSpan(product.getBrandNameCn(), foregroundSpanFactory());
                text.appendSpan(product.getBrandNameCn(), smallSizeSpanFactory());
                brandText.set(text);
            } else{
                brandText.set(new CouponText());
                hasBrand.set(false);
            }
        } else if (ThemeManager.getInstance().isAppProductListBrandShown() && !ThemeManager.getInstance().isAppProductListBrandCnShown()) {
            // English brand only. An empty name hides the brand row by setting hasBrand to false.
            hasBrand.set(true);
            if (!TextUtils.isEmpty(product.getBrandName())) {
                CouponText text = new CouponText(product.getBrandName());
                text.appendSpan(product.getBrandName(), boldSpanFactory());
                brandText.set(text);
            } else {
                brandText.set(new CouponText());
                hasBrand.set(false);
            }
        } else if (!ThemeManager.getInstance().isAppProductListBrandShown() && ThemeManager.getInstance().isAppProductListBrandCnShown()) {
            // Chinese brand only, grey and at 0.92 relative size. If neither brand switch is on,
            // none of these branches runs and hasBrand keeps its previous value.
            hasBrand.set(true);
            if (!TextUtils.isEmpty(product.getBrandNameCn())) {
                CouponText text = new CouponText(product.getBrandNameCn());
                text.appendSpan(product.getBrandNameCn(), foregroundSpanFactory());
                text.appendSpan(product.getBrandNameCn(), smallSizeSpanFactory());
                brandText.set(text);
            } else {
                brandText.set(new CouponText());
                hasBrand.set(false);
            }
        }
        //处理标题的间距
        ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) getViewInterface().getBinding().titleView.getLayoutParams();
        // Because && binds tighter than ||, this reads as: hasBrand, or any tag or sale switch on
        // together with a non-blank tag or sale text. When true, the title's gone-top margin is
        // 6dp, otherwise 20dp.
        if (hasBrand.get() || (ThemeManager.getInstance().isAppProductListTagShown() || (ThemeManager.getInstance().isAppProductListNewTagShown() && product.getShowNewTag() == 1)
                || ThemeManager.getInstance().isAppProductListSaleNumShown() || ThemeManager.getInstance().isAppProductListCartNumShown()) && (StringUtils.isAllNotBlank(productTagText.get()) || StringUtils.isAllNotBlank(saleText.get()))) {
            titleLayoutParams.goneTopMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
        } else {
            titleLayoutParams.goneTopMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
        }
        //处理标签的位置
        ConstraintLayout.LayoutParams tagsLayoutParams = (ConstraintLayout.LayoutParams) getViewInterface().getBinding().saleTagView.getLayoutParams();
        if (isAddonPurchase) {
            // In add-on mode the tag row sits between the reference price and the weight row.
            // Otherwise its bottom anchors to the store row.
            tagsLayoutParams.startToEnd = R.id.iv_cover;
            tagsLayoutParams.topToBottom = R.id.tvReferencePrice;
            tagsLayoutParams.bottomToTop = R.id.tvWeight;
        } else {
            tagsLayoutParams.startToEnd = R.id.iv_cover;
            tagsLayoutParams.topToBottom = R.id.tvReferencePrice;
            tagsLayoutParams.bottomToTop = R.id.tvStore;
            if (StringUtils.hasBlank(referencePrice.get())) {
                // Without a reference price, the tag row hangs directly under the price row.
                tagsLayoutParams.topToBottom = R.id.tv_price;
            }
        }
        //处理价格行的位置
        ConstraintLayout.LayoutParams priceLayoutParams = (ConstraintLayout.LayoutParams) getViewInterface().getBinding().priceView.getLayoutParams();
        // Same test as the title margin, with hasSaleTags added. Promotion tags, brand or tag/sale
        // text pin the price row's bottom to the promotion view.
        if (hasSaleTags.get() || hasBrand.get() || ((ThemeManager.getInstance().isAppProductListTagShown() || (ThemeManager.getInstance().isAppProductListNewTagShown() && product.getShowNewTag() == 1)
                || ThemeManager.getInstance().isAppProductListSaleNumShown() || ThemeManager.getInstance().isAppProductListCartNumShown()) && (StringUtils.isAllNotBlank(productTagText.get()) || StringUtils.isAllNotBlank(saleText.get())))) {
            priceLayoutParams.startToEnd = R.id.iv_cover;
            priceLayoutParams.topToBottom = R.id.tv_price;
            priceLayoutParams.bottomToTop = R.id.fl_promotion;
        } else {
            priceLayoutParams.startToEnd = R.id.iv_cover;
            priceLayoutParams.topToBottom = R.id.tv_price;
            // -1 is ConstraintLayout's unset value, so the price row keeps only its top and start
            // anchors.
            priceLayoutParams.bottomToTop = -1;
        }
        //是否显示加购物车图标
        if (ThemeManager.getInstance().isAppProductListCartShown() && !product.isSoldOut() && StringUtils.hasBlank(ThemeManager.getInstance().getAppProductListAddCartIcon())){
            getCartIcon().setVisibility(View.VISIBLE);
            getCartIcon().setImageResource(R.drawable.ic_shopping_cart);
        }
    }

    //绑定优惠券标签和促销标签
    private void bindTags() {
        //判断是否展示促销
        if (ThemeManager.getInstance().isAppProductListPromotionTagShown() && (CollectionUtils.isNotEmpty(product.getSaleTags()) || CollectionUtils.isNotEmpty(product.getCouponTags()))) {
            // Tags are built only when the theme enables promotion tags and at least one of the
            // coupon or sale tag lists is non-empty. Otherwise hasSaleTags becomes false and the
            // tag layout is left untouched.
            hasSaleTags.set(true);
            // Clearing the tag layout first stops a rebound row from piling its new tags onto
            // those of an earlier binding.
            getTagLayout().removeAllViews();
            if (CollectionUtils.isNotEmpty(product.getCouponTags())) {
                for (int i = 0; i < product.getCouponTags().size(); i++) {
                    FlexboxLayout tagLayout = getTagLayout();
                    // Coupon tags are added before sale tags and are limited to a width of 151dp.
                    ProductTagViewModel couponTag = new ProductTagViewModel(product.getCouponTags().get(i), R.dimen.dp_151);
                    couponTag.setPaddingHorizontal(R.dimen.dp_16);
                    couponTag.setTextSize(R.dimen.font_10);
                    ViewPagerBinder.bind(tagLayout, this, couponTag);
                }
            }
            if (CollectionUtils.isNotEmpty(product.getSaleTags())) {
                for (int i = 0; i < product.getSaleTags().size(); i++) {
                    // Every sale tag, the last one included, is followed by a transparent 6dp
                    // spacer divider.
                    ViewPagerBinder.bind(getTagLayout(), this, createSaleTag(product.getSaleTags().get(i)));
                    ViewPagerBinder.bind(getTagLayout(), this, createSpacerTag());
                }
            }
        } else {
            hasSaleTags.set(false);
        }
    }

    //创建标签背景的drawable
    private Drawable createTagBackground() {
        // 使用 DrawableFactory 创建一个实心的圆角背景
        return DrawableFactory.createSolidCornerDrawable(
                // 获取应用的促销标签颜色
                ThemeManager.getInstance().getPromotionTint(26),
                // 获取一定尺寸的圆角半径
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2)
        );
    }

    // 创建促销标签的TextViewModel
    private TextViewModel createSaleTag(String content) {
        // 使用TextViewModelBuilder构建促销标签
        TextViewModel.TextViewModelBuilder builder = new TextViewModel.TextViewModelBuilder();
        // 设置文本内容
        builder.setText(content);
        // 设置文本字体大小
        builder.setTextSize(R.dimen.font_10);
        // 设置文本颜色为促销标签的颜色
        builder.setTextColor(ThemeManager.getInstance().getPromotionColor());
        // 水平内边距
        builder.setPaddingHorizontal(R.dimen.dp_3);
        // 垂直内边距
        builder.setPaddingVertical(R.dimen.dp_3);
        // 最大宽度
        builder.setMaxWidth(R.dimen.dp_151);
        // 文本过长时的截断位置
        builder.setEllipsize(TextUtils.TruncateAt.END);
        builder.setMaxLines(-1);
        // 垂直居中
        builder.setGravity(Gravity.CENTER_VERTICAL);
        // 设置标签的背景
        builder.setBackground(createTagBackground());
        // 构建并返回最终的TextViewModel对象
        return builder.build();
    }

    // 创建一个用作销售标签之间间距的DividerViewModel
    private DividerViewModel createSpacerTag() {
        // The divider acts only as spacing, so the transparent colour leaves a gap without a
        // visible line.
        DividerViewModel divider = new DividerViewModel();
        // 设置分隔符的颜色为完全透明
        divider.setColor(Color.TRANSPARENT);
        // 设置分隔符的高度
        divider.setHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6));
        // 返回创建的DividerViewModel实例
        return divider;
    }

    // 点击跳转商品详情
    public View.OnClickListener getDetailClickListener() {
        // A new listener is made on each call. Its detail page launch uses the same sensors
        // property as the add-to-cart fallback.
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty, 2);
            }
        };
    }

    // 根据商品的标志执行不同的操作，包括跳转到商品详情页面或将商品添加到购物车
    public void onAddToCartClick() {
        // Only a product of type 0 with a blank spu is added directly. Any other product opens its
        // detail page and skips the weight check.
        if (product.getProductType() != 0 || !StringUtils.hasBlank(product.getSpu())) {
            ProductDetailActivity.start(getContext(), product.getId(), sensorsProperty, 2);
            return;
        }
        // Example: weight 1.2, addonWeight 3.5 and meetMaxWeight 4.0 give 4.7 > 4.0, so the dialog
        // shows the formatted excess 0.7. At exactly 4.0 the item is added.
        if (isAddonPurchase && product.getWeight() + addonWeight > meetMaxWeight) {
            double exceededWeight = product.getWeight() + addonWeight - meetMaxWeight;
            String formattedWeight = PriceFormatter.formatPrice(exceededWeight);
            showExcessWeightDialog(formattedWeight);
        } else {
            addToShopCart();
        }
    }

    /**
     * The event is sticky, so the most recent subtotal is replayed on subscription. The lifecycle
     * binding ends the subscription with the view model.
     */
    private void subscribeAddonSubtotal() {
        // 1. 订阅加购小计事件
        // 2. 切换到主线程
        // 3. 过滤空值
        // 4. 事件回调处理
        // 5. 绑定生命周期
        // 6. 错误处理
        addDisposable(EventBus.getInstance().observeSticky(AddonItemModel.class, "RX_EVENT_ADDON_SUBTOTAL")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onAddonSubtotal)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(AddonSearchResultViewModel.class.getSimpleName() + "_addonShopCartObserver_")));
    }

    /**
     * The signature fits a Consumer of Disposable for doOnSubscribe, and the disposable itself is
     * not used.
     */
    private void showLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_adding_cart);
    }

    // - 这个方法用于创建一个ForegroundColorSpan，设置文本的前景颜色。
    private Object createForegroundSpan() {
        return new ForegroundColorSpan(getColor(R.color.color_999999));
    }

    // - 这个方法创建一个工厂，用于生成一个前景颜色为特定颜色的ForegroundColorSpan。
    private CouponText.SpanFactory foregroundSpanFactory() {
        return this::createForegroundSpan;
    }

    // - 这个方法创建一个工厂，用于生成一个加粗的StyleSpan。
    private CouponText.SpanFactory boldSpanFactory() {
        // Each factory call returns a new span object, so every appendSpan call gets its own
        // instance rather than sharing one.
        return () -> new StyleSpan(Typeface.BOLD);
    }

    // - 这个方法创建一个工厂，用于生成一个设置文本大小的相对大小的RelativeSizeSpan。
    private CouponText.SpanFactory smallSizeSpanFactory() {
        return () -> new RelativeSizeSpan(0.92f);
    }

    private void onAddonSubtotal(AddonItemModel model) throws Exception {
        if (model != null)
            updateAddonWeights(model);
    }

    // 更新实例中的addonWeight和meetMaxWeight值
    private void updateAddonWeights(AddonItemModel model) {
        if (model != null) {
            // Each event replaces both values instead of adding to them, so the latest subtotal
            // alone decides the weight check.
            addonWeight = model.getWeight();
            meetMaxWeight = model.getMeet_max_weight();
        }
    }

    // - 目的是显示一个提示对话框，该对话框告知用户所选商品的重量超过了指定的限制，并询问用户是否要取消额外购买或继续添加更多商品。
    private void showExcessWeightDialog(String exceededWeight) {
        // 如果对话框已经存在并且正在显示，则关闭它
        if (dialog != null && dialog.isShowing()) {
            // Dismissing an earlier dialog keeps at most one of this row's dialogs on screen.
            // Confirming the new one calls addToShopCart without checking the weight again.
            dialog.dismiss();
        }
        // 使用Builder设计模式创建一个新的对话框
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        // 设置对话框的消息内容，其中包含要显示的超额重量
        builder.setMessage(getFormattedString(R.string.str_excess_weight, exceededWeight));
        // 设置左侧按钮的文本为“取消加购”
        builder.setCancelText(R.string.str_cancel_additional_purchase);
        // 设置右侧按钮的文本为“继续加购”
        builder.setConfirmText(R.string.str_continue_to_purchase_more);
        // 设置对话框内容的对齐方式为居中
        builder.setGravity(Gravity.CENTER);
        // 设置右侧按钮的文本颜色为应用程序的主题颜色
        builder.setThemeColor(ThemeManager.getInstance().getMainColor());
        // 设置左侧按钮的点击事件处理器（空动作，不执行任何操作）
        builder.setCancelAction(() -> {
        });
        // 设置右侧按钮的点击事件处理器，点击后将商品加入购物车
        builder.setConfirmAction(this::addToShopCart);
        // 构建对话框
        dialog = builder.build();
        // 显示对话框
        dialog.show();
    }

    // 加购埋点
    private void trackAddToCart() {
        // Without a product nothing is recorded. The quantity is always 1, as one tap adds one
        // unit.
        if (product != null) {
            try {
                JSONObject addToShopCartProperties = new JSONObject();
                // The "id" key carries the shop id, not the product id.
                addToShopCartProperties.put("id", shopId);
                // 加购商品数量
                addToShopCartProperties.put("product_qty", 1);
                // 商品 ID
                addToShopCartProperties.put("product_id", product.getId());
                // 商品名称
                addToShopCartProperties.put("product_name", product.getName());
                // 商品原始货币代码
                addToShopCartProperties.put("currency_code", product.getCurrency());
                // 商品原始价格
                addToShopCartProperties.put("product_price", product.getFinalPrice());
                // 商品人民币价格
                addToShopCartProperties.put("product_price_cny", product.getReferencePrice());
                // 品牌 id
                addToShopCartProperties.put("brand_id", product.getBrandId());
                // 品牌名称
                addToShopCartProperties.put("brand_name", product.getBrandName());
                // 是否有库存 0：没有;1：有
                int isInStock;
                if (product.isSoldOut()) {
                    isInStock = 0;
                } else {
                    isInStock = 1;
                }
                addToShopCartProperties.put("is_in_stock", isInStock);
                // 是否推荐，0：不是；1 是
                int fromRecommend;
                // Always 0 here: an add from this list is never marked as recommended.
                fromRecommend = 0;
                addToShopCartProperties.put("from_recommend", fromRecommend);
                SensorsDataProductProperty property = this.sensorsProperty;
                if (property == null) {
                    property = new SensorsDataProductProperty();
                }
                // The product id is written again, covering the fallback instance created just
                // above.
                property.setProductId(product.getId());
                // 商品各级运营分类
                List<ProductOperationCategoryEntity> operationCategories = product.getOperationCategories();
                if (operationCategories != null) {
                    // Category levels are numbered from 1. For example, the second entry produces
                    // level_2_operation_category_id and level_2_operation_category_name.
                    for (int i = 0; i < operationCategories.size(); i++) {
                        ProductOperationCategoryEntity entity = operationCategories.get(i);
                        // 商品所在的运营品类 ID
                        addToShopCartProperties.put("level_" + (i + 1) + "_operation_category_id", entity.getId());
                        // 商品所在的运营品类名称
                        addToShopCartProperties.put("level_" + (i + 1) + "_operation_category_name", entity.getName());
                    }
                }
                SensorsTracker.trackAddShoppingCart(addToShopCartProperties);
                // The property is cached after the tracking event is sent.
                ProductPropertyCache.getInstance().saveProductProperty(property);
            } catch (Exception e) {
                // Any exception while building or sending the event is printed and swallowed, so
                // tracking problems never reach the cart flow.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isDataEquals(Object entity) {
        // The cast throws ClassCastException for any argument that is not an
        // AddonSearchResultViewModel.
        return isDataEquals((AddonSearchResultViewModel) entity);
    }

    @Override
    public Object getDiffCompareObject() {
        return getSelf();
    }

    public boolean isDataEquals(AddonSearchResultViewModel entity) {
        // Delegates to equals on the other instance, so equality follows whatever equals this
        // class inherits.
        return entity.equals(this);
    }

    private ConstraintLayout getRootLayout() {
        return getViewInterface().getBinding().container;
    }

    private TextView getTitleView() {
        return getViewInterface().getBinding().titleView;
    }

    private TextView getStrikePriceView() {
        return getViewInterface().getBinding().referencePriceView;
    }

    private FlexboxLayout getTagLayout() {
        return getViewInterface().getBinding().saleTagView;
    }

    private ImageView getCartIcon() {
        return getViewInterface().getBinding().addCartView;
    }

    private ConstraintLayout getMaskLayout() {
        return getViewInterface().getBinding().brandView;
    }

    private TextView getPromotionView() {
        return getViewInterface().getBinding().discountView;
    }

    /**
     * A white card with a 0.5dp light grey stroke and 2dp corners, built anew on every call.
     */
    public Drawable getItemBackground(){
        return DrawableFactory.createStrokeCornerDrawable(
                ResourceHelper.getColor(R.color.white),
                ResourceHelper.getColor(R.color.color_dddddd),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2)
        );
    }

    public AddonSearchResultViewModel getSelf() {
        return this;
    }

    @Override
    public int getItemLayoutId() {
        // Names the horizontal row layout this view model is bound to.
        return R.layout.item_addon_search_result_horizontal;
    }
}
