/*
 * Fills the product detail page's info section from one ProductDetailData and the chosen spec. The
 * constructor sets only observables. Once the layout's binding exists, onViewBound runs bindAll,
 * which sets observable fields and attaches child view models for the gallery, store coupons,
 * promotions, price, activities, comments, recommendations and member level prices. Several bind
 * steps write the same fields, so their order decides which value shows. Clicks go out as
 * listeners that run Action fields the host assigns. The host calls detach to stop the countdown,
 * and may call onScrolled, updateSelectedAttr and updateFavouriteState as page state changes.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.BundleItemViewModel;
import com.zalrimex.app.item.ProductDetailItem;
import com.zalrimex.app.item.ProductPromotionItem;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.DetailPageBinding;
import com.zalrimex.app.entity.ActivityEntity;
import com.zalrimex.app.entity.BrandsEntity;
import com.zalrimex.app.entity.BundleItemEntity;
import com.zalrimex.app.entity.BundleSelectionEntity;
import com.zalrimex.app.entity.LevelPriceEntity;
import com.zalrimex.app.entity.MultiplyPromotionEntity;
import com.zalrimex.app.entity.ProductBrandEntity;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.ProductOperationCategoryEntity;
import com.zalrimex.app.entity.QueryShareCashBackModel;
import com.zalrimex.app.entity.SelectAttrEntity;
import com.zalrimex.app.entity.ShareCommissionModel;
import com.zalrimex.app.entity.SinglePromotionEntity;
import com.zalrimex.app.entity.StoreCouponEntity;
import com.zalrimex.app.entity.StoreCouponsGroup;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.ui.RoundLabelSpan;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.util.ViewLocationUtil;
import com.zalrimex.app.view.activity.BrandDetailActivity;
import com.zalrimex.app.view.activity.ImagePreviewActivity;
import com.zalrimex.app.view.activity.ShopDetailActivity;
import com.zalrimex.app.dialog.InfoDialog;

import text.span.builder.CouponText;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.log.Logger;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.BannerViewModel;
import io.pritatec.viewmodel.common.ImageViewModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;

/**
 * View model for the layout returned by getItemLayoutId; every view access goes through
 * getViewInterface().getBinding(), so view-touching methods work only after the binding is
 * attached.
 */
public class ProductDetailInfoVModel extends BaseViewModel<BindingHolder<DetailPageBinding>> {

    /**
     * Gallery page indicator such as "2 / 5"; bindImages sets it to page 1 and each banner page
     * change rewrites it.
     */
    public ObservableField<CouponText> pageIndicatorText = new ObservableField<>();

    /**
     * True only when the product has more than one image; it stays false when the image list is
     * null.
     */
    public ObservableBoolean hasMultipleImages = new ObservableBoolean(false);

    /**
     * Label of the single promotion; the countdown's onFinish clears it to an empty string.
     */
    public ObservableField<String> promotionLabel = new ObservableField<>();

    /**
     * Created lazily by startCountDown; detach cancels it and sets it to null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Remaining-quantity text; set only for a rule type 2 single promotion whose quantity is 1 to
     * 5.
     */
    public ObservableField<String> remainNumText = new ObservableField<>();

    /**
     * Time-left text of the single promotion, set once in bindPromotion and then on every
     * one-second tick.
     */
    public ObservableField<String> countdownText = new ObservableField<>();

    /**
     * Currency symbol shown beside the final price, taken from the product in bindPrice.
     */
    public ObservableField<String> currencySymbol = new ObservableField<>();

    /**
     * Trimmed final price from bindPrice; bindLevelPrice runs later in bindAll and replaces it
     * with the level price when that applies.
     */
    public ObservableField<String> finalPriceText = new ObservableField<>();

    /**
     * Price label text built by the ui PriceFormatter from the whole product entity.
     */
    public ObservableField<String> priceLabel = new ObservableField<>();

    /**
     * Written by bindPromotion (discount or single saving) and later by bindLevelPrice, which
     * overwrites it, even to an empty string when the level price hides its discount.
     */
    public ObservableField<String> discountText = new ObservableField<>();

    /**
     * Set only when the theme shows CNY; a level price's reference value replaces the product's
     * reference value because bindLevelPrice runs after bindPrice.
     */
    public ObservableField<String> referencePriceText = new ObservableField<>();

    /**
     * True when the bundle selection exists and has a non-zero item count.
     */
    public ObservableBoolean hasBundle = new ObservableBoolean(false);

    /**
     * True when the bundle lists more than 3 items, so the expand arrow is needed.
     */
    public ObservableBoolean bundleExpandable = new ObservableBoolean(false);

    /**
     * Starts false; toggleBundleExpand flips it together with bundleMaxHeight.
     */
    public ObservableBoolean bundleCollapsed = new ObservableBoolean(false);

    /**
     * Either WRAP_CONTENT or the dp_132 pixel cap for the bundle list.
     */
    public ObservableInt bundleMaxHeight = new ObservableInt(ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * True only when the promotion entity has a non-empty list of multiply promotions.
     */
    public ObservableBoolean hasMultiplyPromotion = new ObservableBoolean(false);

    /**
     * Set by bindLevelPrice; bindLevelPriceList reads it to decide whether to filter, so
     * bindLevelPrice must run first.
     */
    public ObservableBoolean hasLevelPrice = new ObservableBoolean(false);

    /**
     * Becomes true only once bindLevelPriceList has bound a non-empty list.
     */
    public ObservableBoolean levelPriceVisible = new ObservableBoolean(false);

    /**
     * True when the merged received and unreceived store coupons are not empty.
     */
    public ObservableBoolean hasStoreCoupons = new ObservableBoolean(false);

    /**
     * Rebuilt on each bindLevelPriceList call that has entries to show; null until then.
     */
    private RecyclerViewModel levelPriceAdapter;

    /**
     * Pack-count text with the count coloured; set only when a bundle selection exists.
     */
    public ObservableField<CouponText> packContainText = new ObservableField<>();

    /**
     * Set once in the constructor; the bind methods read it through get() and most assume its
     * product is present.
     */
    public ObservableField<ProductDetailData> productDetail = new ObservableField<>();

    /**
     * Null until bindRecommend; onScrolled does nothing while it is null.
     */
    private ProductDetailRecommendVModel recommendVModel;

    /**
     * True only when at least one activity with non-blank content was bound into the container.
     */
    public ObservableBoolean hasActivities = new ObservableBoolean(false);

    /**
     * Text of the spec row; the constructor and updateSelectedAttr write it.
     */
    public ObservableField<String> selectedAttrText = new ObservableField<>();

    /**
     * Product name prefixed by its points label, which is drawn as a rounded tag span.
     */
    public ObservableField<SpannableString> titleText = new ObservableField<>();

    /**
     * Name of the member level whose price applies; set only when bindLevelPrice accepts the level
     * price.
     */
    public ObservableField<String> levelNameText = new ObservableField<>();

    /**
     * Action fields are assigned by the host; each listener below checks its action for null and
     * prints any exception the action throws instead of passing it on.
     */
    public Action promotionClickAction;

    public Action priceRuleClickAction;

    public Action buyClickAction;

    public Action cartClickAction;

    public Action primaryClickAction;

    public Action secondaryClickAction;

    /**
     * Becomes true only after the cashback config request returns status 1 and the share
     * commission model has a positive amount.
     */
    public ObservableBoolean hasShareCommission = new ObservableBoolean(false);

    public ObservableField<String> shareCommissionTips = new ObservableField<>();

    /**
     * Defaults to false; bindAll copies it from the favourite entity when one exists, and
     * updateFavouriteState reads it.
     */
    public ObservableBoolean isFavourite = new ObservableBoolean();

    /**
     * Theme icon URL for the current favourite state, chosen in updateFavouriteState.
     */
    public ObservableField<String> favouriteIconUrl = new ObservableField<>();

    /**
     * Local drawable for the current favourite state, chosen alongside favouriteIconUrl.
     */
    public ObservableField<Drawable> favouriteIcon = new ObservableField<>();

    /**
     * 关注降价提示
     */
    public ObservableField<String> subscribePriceText = new ObservableField<>();

    // The names view_product_detail_info's binding reads for the values above (same objects, so
    // they change together). Declared after them, as an initializer sees only fields above it.
    // Each follows the view the binding gives it: the selected-spec row (title), the level tag
    // (address), the timed promotion bar (description, brandName, banner), the price row
    // (saleText, warning, label with its strike line, priceHint, couponText), the price-drop pill
    // (promo), the gallery's page indicator (status), the pack count (price), and the section
    // flags (bundle arrow, level colours, level list, activities, pack, coupons, share commission).
    public ObservableField<ProductDetailData> productData = productDetail;
    public ObservableField<String> title = selectedAttrText;
    public ObservableField<String> subtitle = favouriteIconUrl;
    public ObservableField<Drawable> iconDrawable = favouriteIcon;
    public ObservableField<CouponText> price = packContainText;
    public ObservableField<CouponText> status = pageIndicatorText;
    public ObservableField<SpannableString> priceSpan = titleText;
    public ObservableField<String> description = countdownText;
    public ObservableField<String> promo = subscribePriceText;
    public ObservableField<String> warning = finalPriceText;
    public ObservableField<String> couponText = referencePriceText;
    public ObservableField<String> label = priceLabel;
    public ObservableField<String> banner = promotionLabel;
    public ObservableField<String> priceHint = discountText;
    public ObservableField<String> saleText = currencySymbol;
    public ObservableField<String> brandName = remainNumText;
    public ObservableField<String> address = levelNameText;
    public ObservableField<String> icon = shareCommissionTips;
    /**
     * Being the same ObservableInt as bundleMaxHeight, the binding reads a pixel height or
     * WRAP_CONTENT here.
     */
    public ObservableInt count = bundleMaxHeight;
    public ObservableBoolean previewVisible = bundleExpandable;
    public ObservableBoolean favorite = hasMultiplyPromotion;
    public ObservableBoolean mark = levelPriceVisible;
    public ObservableBoolean stockFlag = hasActivities;
    public ObservableBoolean taxFlag = hasStoreCoupons;
    public ObservableBoolean deliveryFlag = hasMultipleImages;
    public ObservableBoolean brandFlag = hasBundle;
    public ObservableBoolean onSale = hasShareCommission;
    public ObservableBoolean selected = hasLevelPrice;
    /**
     * Same object as bundleCollapsed, so each toggleBundleExpand call flips what the binding reads
     * here.
     */
    public ObservableBoolean freeShip = bundleCollapsed;

    /**
     * Link of the single promotion, stored by bindPromotion and opened by openPromotionUrl; null
     * until a single promotion is bound.
     */
    private String promotionUrl;


    /**
     * getProduct() must not be null here. When isUnderStack is true, the spec text is the select
     * string formatted with 0 and selectAttr is ignored; otherwise the chosen attributes are
     * formatted.
     */
    public ProductDetailInfoVModel(ProductDetailData proDetail, SelectAttrEntity selectAttr) {
        this.productDetail.set(proDetail);
        if (proDetail.getProduct().isUnderStack()) {
            selectedAttrText.set(getFormattedString(R.string.str_product_select_value, 0));
        } else {
            selectedAttrText.set(com.zalrimex.app.ui.PriceFormatter.formatSelectedAttrs(selectAttr));
        }
    }


    /**
     * Ticks every 1000 ms and writes the formatted time left; on finish it clears promotionLabel.
     * The timer is built only when none exists, so a later call restarts the same timer with the
     * duration it was built with.
     */
    private void startCountDown(long countDownTime) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countDownTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countdownText.set(getFormattedString(R.string.str_discount_timer, com.zalrimex.app.ui.PriceFormatter.formatDate(millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    promotionLabel.set("");
                }
            };
        }
        // Runs whether the timer was just built or reused.
        countDownTimer.start();
    }

    /**
     * flRecommend holds the recommendation view model and is also the view whose screen position
     * onScrolled measures.
     */
    @NotNull
    private FrameLayout getBannerContainer() {
        return getViewInterface().getBinding().flRecommend;
    }

    /**
     * flexboxCoupons is the wrapping row that receives one tag per store coupon.
     */
    private FlexboxLayout getBundleContainer() {
        return getViewInterface().getBinding().flexboxCoupons;
    }

    /**
     * The timer is cancelled before super.detach so no tick writes to countdownText after the view
     * model is detached.
     */
    @Override
    public void detach() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.detach();
    }

    /**
     * Builds one full-size FIT_CENTER image with the theme placeholder for loading and error; a
     * click opens the preview at this index with the whole URL list.
     */
    private ImageViewModel buildBannerItem(ArrayList<String> urls, int position) {
        final ImageViewModel.ImageViewModelBuilder builder = new ImageViewModel.ImageViewModelBuilder();
        builder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setPlaceHolder(ThemeManager.getInstance().getPlaceholderDrawable());
        builder.setErrorHolder(ThemeManager.getInstance().getPlaceholderDrawable());
        builder.setUrl(urls.get(position));
        builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        builder.setOnClickListener(v -> onImageClick(position, urls, v));
        return builder.build();
    }

    /**
     * One image item per URL, shown in a banner of height dp_375 that loops and auto-plays every
     * 4000 ms.
     */
    private BannerViewModel buildBanner(@Nonnull ArrayList<String> urls) {
        List<BaseViewModel> imageVModels = new ArrayList<>();
        for (int i = 0, size = urls.size(); i < size; i++) {
            imageVModels.add(buildBannerItem(urls, i));
        }
        final BannerViewModel.Builder bn = new BannerViewModel.Builder(this);
        bn.setHeightRes(R.dimen.dp_375);
        bn.setAutoPlay(true);
        bn.setLoop(true);
        bn.setInterval(4000);
        bn.setItems(imageVModels);
        // The index the listener passes becomes position; onBannerPageChanged adds 1, so index 0
        // of 5 shows "1 / 5".
        bn.setOnPageSelectedListener(old -> onBannerPageChanged(urls, old));
        return bn.build();

    }

    /**
     * More than 4 entries give a linear list with refresh turned off. 4 or fewer give a grid whose
     * span count equals the entry count, so 3 entries make a 3-span grid.
     */
    private RecyclerViewModel createLevelPriceView(int levelPriceSize) {
        RecyclerViewModel recyclerViewModel;
        if (levelPriceSize > 4) {
            recyclerViewModel = RecyclerViewModel.createLinear(getContext(), 0);
            recyclerViewModel.setRefreshable(false);
        } else {
            recyclerViewModel = RecyclerViewModel.createGrid(getContext(), levelPriceSize);
        }
        return recyclerViewModel;
    }

    /**
     * tvLabel is the price text that onViewBound gives a strike-through line.
     */
    private TextView getOriginalPriceView() {
        return getViewInterface().getBinding().tvLabel;
    }

    /**
     * vgOption receives one BundleItemViewModel per bundle item.
     */
    private LinearLayout getBundleItemsContainer() {
        return getViewInterface().getBinding().vgOption;
    }

    /**
     * Formats the pack string with itemCount, then colours the text matching the count, for
     * example "3" when itemCount is 3, in the theme's promotion colour.
     */
    private CouponText buildPackContainText(int itemCount) {
        String text = getFormattedString(R.string.str_product_pack_contain_num, itemCount);
        CouponText couponText = new CouponText(text);
        couponText.spanText(String.valueOf(itemCount), () -> new ForegroundColorSpan(ThemeManager.getInstance().getPromotionColor()));
        return couponText;
    }

    /**
     * The divider flag comes from the caller; the item's action opens the activity's URL through
     * PageRouter.
     */
    private ProductDetailItem buildActivityItem(ActivityEntity activityEntity, boolean drawDivider) {
        ProductDetailItem activityItem = new ProductDetailItem(activityEntity.getContent(), drawDivider);
        activityItem.action = () -> openActivityUrl(activityEntity);
        return activityItem;
    }

    /**
     * The request is bound to this view model's lifecycle and added to its disposables; errors are
     * only printed, and a result goes to onShareCashBackResult.
     */
    private void requestShareCashbackConfig(int type) {
        addDisposable(UserApi.getInstance()
                .fetchShareCashbackConfig(type)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onShareCashBackResult, Throwable::printStackTrace));
    }

    /**
     * Returns without touching the indicator when the image list is null. An empty list still
     * binds a banner, leaves hasMultipleImages false and sets the indicator to "1 / 0".
     */
    private void bindImages() {
        final ProductDetailData detail = productDetail.get();
        if (detail == null || detail.getProduct().getImages() == null) {
            return;
        }
        final ArrayList<String> images = detail.getProduct().getImages();
        hasMultipleImages.set(images.size() > 1);
        pageIndicatorText.set(buildPageIndicator(1, images.size()));
        // The banner goes into flBanner through ViewPagerBinder, which also ties it to this view
        // model.
        ViewPagerBinder.bind(getViewInterface().getBinding().flBanner, this, buildBanner(images));
    }

    /**
     * Runs only when the theme enables comment sharing; the comment view model gets the product
     * id, the comment count entity and the comments.
     */
    private void bindComments() {
        if (ThemeManager.getInstance().isCommentShareEnabled()) {
            ViewPagerBinder.bind(getViewInterface().getBinding().flComments, this,
                    new ProductCommentViewModel(productDetail.get().getProduct().getId(),
                            productDetail.get().getCommentCountEntity(),
                            productDetail.get().getComments()
                    ));
        }
    }

    /**
     * llyPromotion receives one ProductPromotionItem per multiply promotion.
     */
    private LinearLayout getMultiplyContainer() {
        return getViewInterface().getBinding().llyPromotion;
    }

    /**
     * Returns without changing hasStoreCoupons when the product or its coupon group is null.
     * Unreceived coupons come first, then received ones, and a null list counts as empty.
     */
    private void bindStoreCoupons() {
        if (productDetail.get().getProduct() == null || productDetail.get().getProduct().getStoreCouponsGroup() == null)
            return;
        final StoreCouponsGroup couponsGroup = productDetail.get().getProduct().getStoreCouponsGroup();
        final List<StoreCouponEntity> unreceive = couponsGroup.getUnreceivedStoreCoupons();
        final List<StoreCouponEntity> received = couponsGroup.getReceivedStoreCoupons();
        final List<StoreCouponEntity> coupons = new ArrayList<>();
        if (unreceive != null) {
            coupons.addAll(unreceive);
        }
        if (received != null) {
            coupons.addAll(received);
        }
        if (coupons.isEmpty()) {
            hasStoreCoupons.set(false);
            return;
        }
        hasStoreCoupons.set(true);
        // The container is cleared before adding tags so a second bind does not duplicate them.
        getBundleContainer().removeAllViews();
        for (int i = 0; i < coupons.size(); i++) {
            // Each tag shows the coupon label, with dp_23 horizontal padding and font_13 text.
            final ProductTagViewModel viewModel = new ProductTagViewModel(coupons.get(i).getLabel(), R.dimen.dp_140);
            viewModel.setPaddingHorizontal(R.dimen.dp_23);
            viewModel.setTextSize(R.dimen.font_13);
            ViewPagerBinder.bind(getBundleContainer(), this, viewModel);
        }
    }

    /**
     * Order matters. bindPrice runs before bindLevelPrice so a level price overwrites the final
     * price, reference price and discount. bindLevelPrice runs before bindLevelPriceList because
     * the list reads hasLevelPrice.
     */
    private void bindAll() {
        bindImages();
        bindStoreCoupons();
        bindPromotion();
        bindPrice();
        bindActivities();
        bindComments();
        bindRecommend();
        bindLevelPrice();
        bindLevelPriceList();
        if (ThemeManager.getInstance().isShareCommissionEnabled()) {
            // The cashback config is requested with type 1 only when the theme enables share
            // commission; the commission section binds later when the response arrives.
            requestShareCashbackConfig(1);
        }
        // A positive subscribe price is shown as symbol plus formatted price inside the
        // subscription string, for example a symbol and 9.9 joined into one argument; zero or less
        // falls back to the generic price-drop notice.
        if (productDetail != null && productDetail.get().getProduct().getSubscribePrice() > 0) {
            subscribePriceText.set(String.format(getString(R.string.subscription_price), productDetail.get().getProduct().getCurrencySymbol() + PriceFormatter.formatPrice(productDetail.get().getProduct().getSubscribePrice())));
        } else {
            subscribePriceText.set(getString(R.string.str_reduce_price_notice));
        }

        // Without a favourite entity, isFavourite keeps its current value, false on first bind.
        if (productDetail != null && productDetail.get().getFavourite() != null)
            isFavourite.set(productDetail.get().getFavourite().isFavourite());

        // Called regardless of the branch above so both favourite icons are always set on bind.
        updateFavouriteState();
    }

    /**
     * Applies only when the level price is non-zero and not above the final price. With final
     * price 100, a level price of 90 or 100 is shown and 120 is skipped; a skipped level price
     * leaves hasLevelPrice false.
     */
    private void bindLevelPrice() {
        if (productDetail.get() == null || productDetail.get().getProduct() == null) {
            return;
        }
        final ProductDetailEntity product = productDetail.get().getProduct();
        final LevelPriceEntity levelPriceEntity = product.getLevelPrice();
        if (levelPriceEntity == null) {
            return;
        }
        if (levelPriceEntity.getPrice() == 0 || levelPriceEntity.getPrice() > product.getFinalPrice()) {
            return;
        }
        hasLevelPrice.set(true);
        levelNameText.set(levelPriceEntity.getLevelName());
        // Replaces the final price bindPrice wrote, so the price row shows the level price.
        finalPriceText.set(PriceFormatter.trimPrice(levelPriceEntity.getPrice()));
        if (ThemeManager.getInstance().isCnyShown()) {
            referencePriceText.set(getFormattedString(R.string.str_reference_price_value, product.getFormatReferenceCurrency() + PriceFormatter.formatPriceString(levelPriceEntity.getReferencePrice())));
        }
        // Theme style two shows the calculated percentage; other styles show the calculated
        // discount value.
        if (levelPriceEntity.isShowDiscount()) {
            if (ThemeManager.getInstance().isDiscountStyleTwo()) {
                discountText.set(getFormattedString(R.string.str_discount_percent_value, levelPriceEntity.getDiscountCalculatedPercentage()));
            } else {
                discountText.set(getFormattedString(R.string.str_discount_value, levelPriceEntity.getDiscountCalculated()));
            }
        } else {
            // Clears any discount text bindPromotion wrote, since the level price hides its
            // discount.
            discountText.set("");
        }
    }

    /**
     * Returns early when the product or its level price list is null, leaving levelPriceVisible
     * false.
     */
    private void bindLevelPriceList() {
        if (productDetail.get() == null || productDetail.get().getProduct() == null) {
            return;
        }
        final ProductDetailEntity product = productDetail.get().getProduct();
        List<LevelPriceEntity> priceEntities = product.getLevelPriceList();
        if (priceEntities == null) return;
        // Without an applicable level price, only entries strictly below the final price stay;
        // with final price 100, [95, 100, 110] becomes [95]. With one, the full list is shown.
        if (!hasLevelPrice.get()) {
            final List<LevelPriceEntity> filtered = new ArrayList<>();
            for (LevelPriceEntity entity : priceEntities) {
                if (entity.getPrice() < product.getFinalPrice()) {
                    filtered.add(entity);
                }
            }
            priceEntities = filtered;
        }
        if (priceEntities.isEmpty()) {
            return;
        }
        // A new adapter view is built for this list size and bound into cardView2 before items are
        // added.
        levelPriceAdapter = createLevelPriceView(priceEntities.size());
        ViewPagerBinder.bind(getViewInterface().getBinding().cardView2, this, levelPriceAdapter);
        levelPriceVisible.set(true);
        // Each item receives -1 when the list is a grid (4 or fewer entries) and the dp_88 offset
        // in pixels when the list is linear.
        int span = -1;
        if (priceEntities.size() > 4) {
            span = getDimensionPixelOffset(R.dimen.dp_88);
        }

        for (int i = 0; i < priceEntities.size(); i++) {
            final LevelPriceViewModel viewModel = new LevelPriceViewModel(priceEntities.get(i).getLevelName(), productDetail.get().getProduct().getCurrencySymbol(), priceEntities.get(i).getPrice());
            viewModel.setPosition(span);
            levelPriceAdapter.getAdapter().add(viewModel);
        }
        // Light promotion tint behind the list and dp_6 padding on the left and right only.
        levelPriceAdapter.getRecyclerView().setBackgroundColor(ThemeManager.getInstance().getPromotionTintLight());
        levelPriceAdapter.setPadding(getDimensionPixelSize(R.dimen.dp_6), 0, getDimensionPixelSize(R.dimen.dp_6), 0);
        // One notify after all adds, since items were added straight to the adapter.
        levelPriceAdapter.getAdapter().notifyDataSetChanged();
    }

    /**
     * A null detail or empty activity list hides the section and leaves any old views in the
     * container.
     */
    private void bindActivities() {
        final ProductDetailData detail = productDetail.get();
        if (detail == null || CollectionUtils.isEmpty(detail.getActivities())) {
            hasActivities.set(false);
            return;
        }
        getActivitiesContainer().removeAllViews();
        for (ActivityEntity activityEntity : detail.getActivities()) {
            // Activities whose content is blank are skipped and add no view.
            if (StringUtils.isAllNotBlank(activityEntity.getContent())) {
                ViewPagerBinder.bind(getActivitiesContainer(), this,
                        buildActivityItem(activityEntity, getActivitiesContainer().getChildCount() > 0));
            }
        }
        // Derived from the views actually added, so a list holding only blank entries still hides
        // the section.
        hasActivities.set(getActivitiesContainer().getChildCount() > 0);
    }

    /**
     * getPointsLabel() must not be null, since its length sets the span. A 2-character label gets
     * the rounded span over characters 0 to 2, and the name follows unstyled.
     */
    private void bindPrice() {
        final ProductDetailData detail = productDetail.get();
        if (detail == null) {
            return;
        }
        final ProductDetailEntity proDetail = detail.getProduct();
        SpannableString spannableString = new SpannableString(proDetail.getPointsLabel() + proDetail.getName());
        RoundLabelSpan labelSpan = new RoundLabelSpan(getContext(), proDetail.getPointsLabel());
        spannableString.setSpan(labelSpan, 0, proDetail.getPointsLabel().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.set(spannableString);
        currencySymbol.set(proDetail.getCurrencySymbol());
        finalPriceText.set(PriceFormatter.trimPrice(proDetail.getFinalPrice()));
        priceLabel.set(com.zalrimex.app.ui.PriceFormatter.formatDetailPrice(proDetail));
        if (ThemeManager.getInstance().isCnyShown()) {
            referencePriceText.set(getFormattedString(R.string.str_reference_price_value, proDetail.getFormatReferenceCurrency() + PriceFormatter.trimPrice(proDetail.getReferencePrice())));
        }
        // Without bundle items the method returns here, so bundleExpandable and bundleMaxHeight
        // keep their previous values.
        BundleSelectionEntity bundleSelection = detail.getBundleSelection();
        if (bundleSelection == null || bundleSelection.getItemCount() == 0) {
            hasBundle.set(false);
            return;
        }
        hasBundle.set(true);
        packContainText.set(buildPackContainText(bundleSelection.getItemCount()));
        // Cleared first so rebinding does not stack bundle item views.
        getBundleItemsContainer().removeAllViews();
        for (BundleItemEntity item : bundleSelection.getItems()) {
            ViewPagerBinder.bind(getBundleItemsContainer(), this, new BundleItemViewModel(item, proDetail.getCurrencySymbol()));
        }
        // Four or more items make the list expandable and cap it at dp_132; 3 or fewer keep
        // WRAP_CONTENT.
        bundleExpandable.set(bundleSelection.getItems().size() > 3);
        bundleMaxHeight.set(bundleSelection.getItems().size() > 3 ?
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_132) : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns when there is no promotion entity; the single promotion and the multiply promotions
     * are then handled independently, and either may be absent.
     */
    private void bindPromotion() {
        final ProductDetailData detail = productDetail.get();
        if (detail == null || detail.getProduct().getPromotionEntity() == null) {
            return;
        }
        final ProductDetailEntity proDetail = detail.getProduct();
        final SinglePromotionEntity single = detail.getProduct().getPromotionEntity().getSingle();
        if (single != null) {
            promotionLabel.set(single.getLabel());
            if (proDetail.isShowDiscount()) {
                // Written only when the product shows a discount; a rule type 3 saving below
                // replaces it.
                discountText.set(com.zalrimex.app.ui.PriceFormatter.formatDetailDiscount(proDetail));
            }
            if (single.getRuleType() == 2) {
                // Only a quantity from 1 to 5 shows the remaining text, and the banner text is
                // then held to 105 dp; otherwise it may take 136 dp.
                if (single.getQty() > 0 && single.getQty() <= 5) {
                    remainNumText.set(getFormattedString(R.string.str_remain_num_value, single.getQty()));
                    getViewInterface().getBinding().tvBanner.setMaxWidth(ViewLocationUtil.dp2px(getContext(), 105));
                } else {
                    getViewInterface().getBinding().tvBanner.setMaxWidth(ViewLocationUtil.dp2px(getContext(), 136f));
                }
            }
            if (single.getRuleType() == 3) {
                // The saving text is the currency symbol joined to the single saving value.
                discountText.set(getFormattedString(R.string.str_single_save_value, proDetail.getCurrencySymbol() + single.getSingleSave()));
            }
            if (single.getRemainTime() > 0) {
                // Remaining time is in seconds and CountDownTimer takes milliseconds; 90 becomes
                // 90000. The 1000L makes the product a long.
                long ms = single.getRemainTime() * 1000L;
                startCountDown(ms);
                // Set now so the time shows before the first tick, a second later.
                countdownText.set(getFormattedString(R.string.str_discount_timer, com.zalrimex.app.ui.PriceFormatter.formatDate(ms)));
            }
            promotionUrl = single.getUrl();
            boolean linkVisible = StringUtils.isAllNotBlank(promotionUrl);
            // The trailing arrow appears only when the promotion URL is not blank; 0 removes any
            // drawable.
            getPromotionLinkView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, linkVisible ? R.drawable.ic_arrow_right_white : 0, 0);
        }
        List<MultiplyPromotionEntity> multi = detail.getProduct().getPromotionEntity().getItems();
        if (CollectionUtils.isNotEmpty(multi)) {
            hasMultiplyPromotion.set(true);
            for (MultiplyPromotionEntity item : multi) {
                // The child count is read before binding, so only items after the first get a
                // divider.
                ViewPagerBinder.bind(getMultiplyContainer(), this, new ProductPromotionItem(item, getMultiplyContainer().getChildCount() > 0));
            }
        } else {
            hasMultiplyPromotion.set(false);
        }
    }

    /**
     * Joins operation category names with "$", so A, B and C give "A$B$C" and an empty list gives
     * an empty string. getOperationCategories() must not be null.
     */
    private void bindRecommend() {
        StringBuilder operationCategories = new StringBuilder();
        List<ProductOperationCategoryEntity> operationCategoryEntityList = productDetail.get().getOperationCategories();
        for (int i = 0; i < operationCategoryEntityList.size(); i++) {
            String categoryName = operationCategoryEntityList.get(i).getName();
            if (i != 0) {
                operationCategories.append("$");
            }
            operationCategories.append(categoryName);
        }
        // The recommend view model gets the product id and the joined categories; onScrolled later
        // asks it to load.
        recommendVModel = new ProductDetailRecommendVModel(productDetail.get().getProduct().getId(), operationCategories.toString());
        ViewPagerBinder.bind(getBannerContainer(), this, recommendVModel);
    }

    /**
     * Shows the commission section only when the model exists and its amount is above zero; its
     * tips text fills shareCommissionTips.
     */
    private void bindShareCommission() {
        if (productDetail.get() == null || productDetail.get().getProduct() == null) return;
        ShareCommissionModel commissionModel = productDetail.get().getShareCommissionModel();
        if (commissionModel == null || commissionModel.getAmount() <= 0) {
            hasShareCommission.set(false);
            return;
        }
        hasShareCommission.set(true);
        shareCommissionTips.set(commissionModel.getTips());
    }

    /**
     * Opens the preview at the clicked index with the whole URL list.
     */
    private void onImageClick(int position, ArrayList<String> urls, View v) {
        ImagePreviewActivity.start(getContext(), position, urls);
    }


    /**
     * position is zero-based, so the indicator shows position + 1 out of the list size.
     */
    private void onBannerPageChanged(ArrayList<String> urls, int position) {
        pageIndicatorText.set(buildPageIndicator(position + 1, urls.size()));
    }

    /**
     * Declared to throw Exception so it fits as an Action body.
     */
    private void openActivityUrl(ActivityEntity activityEntity) throws Exception {
        PageRouter.openLink(getContext(), activityEntity.getUrl());
    }

    /**
     * A null result is ignored; only status 1 binds the share commission, any other status leaves
     * it hidden.
     */
    private void onShareCashBackResult(HttpResult<QueryShareCashBackModel> result) throws Exception {
        QueryShareCashBackModel cashBackModel = result.getResult();
        if (cashBackModel == null) return;
        if (cashBackModel.getStatus() == 1) {
            bindShareCommission();
        }
    }

    /**
     * Builds text such as "3 / 8", with the separator drawn at 0.81 of the surrounding text size.
     */
    private CouponText buildPageIndicator(int position, int total) {
        CouponText pageIndicator = new CouponText();
        pageIndicator.append(String.valueOf(position));
        pageIndicator.appendWithSpan(" / ", new RelativeSizeSpan(0.81f));
        pageIndicator.append(String.valueOf(total));
        return pageIndicator;
    }

    /**
     * llyActivityContent holds the bound activity items; its child count drives dividers and
     * hasActivities.
     */
    private LinearLayout getActivitiesContainer() {
        return getViewInterface().getBinding().llyActivityContent;
    }

    /**
     * tvBanner carries both the promotion link arrow and the width limit set in bindPromotion.
     */
    private TextView getPromotionLinkView() {
        return getViewInterface().getBinding().tvBanner;
    }

    /**
     * Each call builds a new bordered drawable from two resource colours and a dp_16 size.
     */
    public Drawable createDarkTagBackground() {
        return DrawableFactory.createBorderDrawable(ResourceHelper.getColor(R.color.color_333333),
                ResourceHelper.getColor(R.color.color_80ffffff), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_16));
    }

    /**
     * The layout whose binding is the DetailPageBinding used throughout.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.view_product_detail_info;
    }

    /**
     * Unlike the constructor, this always formats the given attributes and does not check
     * isUnderStack.
     */
    public void updateSelectedAttr(SelectAttrEntity attrEntity) {
        selectedAttrText.set(com.zalrimex.app.ui.PriceFormatter.formatSelectedAttrs(attrEntity));
    }

    /**
     * Solid f4f4f4 drawable with dp_4 corners, built anew per call.
     */
    public Drawable createGrayBackground() {
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_f4f4f4),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    /**
     * Solid theme promotion colour with dp_3 corners.
     */
    public Drawable createPrimaryCornerBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3));
    }

    /**
     * Same promotion colour with larger dp_9 corners.
     */
    public Drawable createPrimaryRoundBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9));
    }

    /**
     * Bordered drawable from the theme's main colour and white, with a dp_15 size.
     */
    public Drawable createPrimaryPillBackground() {
        return DrawableFactory.createBorderDrawable(ThemeManager.getInstance().getMainColor(), getColor(R.color.white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_15));
    }

    /**
     * Solid white with dp_4 corners.
     */
    public Drawable createWhiteCornerBackground() {
        return DrawableFactory.createSolidCornerDrawable(Color.WHITE,
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    /**
     * White from resources with dp_9 corners.
     */
    public Drawable createWhiteRoundBackground() {
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9));
    }

    /**
     * Each call returns a new SingleClickListener that runs priceRuleClickAction when set.
     */
    public View.OnClickListener getPriceRuleClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (priceRuleClickAction != null) {
                    try {
                        priceRuleClickAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Runs cartClickAction when set; an exception from it is printed and the click ends.
     */
    public View.OnClickListener getCartClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (cartClickAction != null) {
                    try {
                        cartClickAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Needs the store entity to be present; opens the shop page with its id and second name.
     */
    public void onStoreClick() {
        // 点击店铺
        ShopDetailActivity.start(getContext(), productDetail.get().getStore().getStore_id(), productDetail.get().getStore().getSecond_name());
    }

    /**
     * The host calls this after changing isFavourite; it sets both the local drawable and the
     * theme's icon URL for the state.
     */
    public void updateFavouriteState() {
        // 更新收藏状态
        if (isFavourite.get()) {
            favouriteIcon.set(getDrawable(R.drawable.ic_collect_had));
            favouriteIconUrl.set(ThemeManager.getInstance().getTheme().appDetailFavoriteIcon);
        } else {
            favouriteIcon.set(getDrawable(R.drawable.ic_collect_not));
            favouriteIconUrl.set(ThemeManager.getInstance().getTheme().appDetailNotInFavoriteIcon);
        }
    }

    /**
     * Compares the top of flRecommend on screen with the status bar height; a top of 40 with a 60
     * px bar gives -20, so recommendations load. Every qualifying scroll event calls
     * loadRecommends again.
     */
    public void onScrolled(int dy) {
        if (recommendVModel == null || getViewInterface() == null) {
            return;
        }
        int[] domParentLocation = ViewLocationUtil.getLocationOnScreen(getBannerContainer());
        int recommendViewPosition = domParentLocation[1] - StatusBarUtils.getStatusBarHeight(getContext());
        Logger.e("recommendViewPosition:" + recommendViewPosition);
        if (recommendViewPosition < 0) {
            recommendVModel.loadRecommends();
        }
    }

    public View.OnClickListener getPrimaryClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (primaryClickAction != null) {
                    try {
                        primaryClickAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public View.OnClickListener getSecondaryClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (secondaryClickAction != null) {
                    try {
                        secondaryClickAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public View.OnClickListener getPromotionClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (promotionClickAction != null) {
                    try {
                        promotionClickAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * setFlags replaces the paint's flags with strike-through and anti-alias together, and runs
     * before bindAll fills the text.
     */
    @Override
    public void onViewBound(View view) {
        getOriginalPriceView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        bindAll();
    }

    /**
     * Shows a dialog with the product's freight rule; needs the product to be present.
     */
    public View.OnClickListener getFreightClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                new InfoDialog(getContext(), productDetail.get().getProduct().getFreightRule()).show();
            }
        };
    }

    /**
     * Does nothing when the detail has no brand; otherwise opens the brand page with a Brand
     * carrying only its id and name.
     */
    public View.OnClickListener getBrandClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                final ProductBrandEntity brand = productDetail.get().getBrand();
                if (brand == null) {
                    return;
                }
                final BrandsEntity.BrandsItem.Brand brandInfo = new BrandsEntity.BrandsItem.Brand();
                brandInfo.setId(brand.getId());
                brandInfo.setName(brand.getName());
                BrandDetailActivity.start(getContext(), brandInfo);
            }
        };
    }

    /**
     * When collapsed is true it becomes false and the list is capped at dp_132; otherwise it
     * becomes true and the list wraps its content. From the start state with 4 items, the first
     * tap shows the full list.
     */
    public void toggleBundleExpand() {
        if (bundleCollapsed.get()) {
            bundleCollapsed.set(false);
            bundleMaxHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_132));
        } else {
            bundleCollapsed.set(true);
            bundleMaxHeight.set(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Opens whatever bindPromotion stored, which is null when no single promotion was bound.
     */
    public void openPromotionUrl() {
        PageRouter.openLink(getContext(), promotionUrl);
    }

    // The binding's names for the backgrounds, listeners and clicks above, by the view each one
    // serves: the selected-spec row opens the spec select (secondaryClickAction), the favourite
    // button toggles the favourite (priceRuleClickAction), the price-drop pill asks for the
    // price-drop alert (promotionClickAction), the coupon row opens the store coupons
    // (primaryClickAction), the share buttons share (cartClickAction) or open the share
    // commission (buyClickAction), the brand row opens the brand. The three lambdas of the layout
    // are the timed promotion bar (its link), the pack's arrow (expand) and the store's button.
    public Drawable getTagBackground() { return createDarkTagBackground(); }
    public Drawable getNormalBackground() { return createGrayBackground(); }
    public Drawable getPriceBackground() { return createPrimaryCornerBackground(); }
    public Drawable getPromoBackground() { return createPrimaryPillBackground(); }
    public Drawable getStoreActionBackground() { return createPrimaryRoundBackground(); }
    public Drawable getPlaceholderBackground() { return createWhiteCornerBackground(); }
    public Drawable getLogoPlaceholder() { return createWhiteRoundBackground(); }
    public View.OnClickListener getPromoClickListener() { return getPromotionClickListener(); }
    public View.OnClickListener getParameterClickListener() { return getSecondaryClickListener(); }
    public View.OnClickListener getPackingClickListener() { return getBrandClickListener(); }
    public View.OnClickListener getToolbarClickListener() { return getPrimaryClickListener(); }
    public View.OnClickListener getGiftClickListener() { return getCartClickListener(); }
    public View.OnClickListener getLoadingClickListener() { return getBuyClickListener(); }
    public View.OnClickListener getDescriptionClickListener() { return getPriceRuleClickListener(); }
    public void onStoreActionClick() { onStoreClick(); }
    public void onTopBarClick() { openPromotionUrl(); }
    public void onWishlistClick() { toggleBundleExpand(); }

    /**
     * When requireLogin returns true the click ends there; otherwise buyClickAction runs with its
     * exceptions printed.
     */
    public View.OnClickListener getBuyClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (UserSession.getInstance().requireLogin(getContext())) return;
                if (buyClickAction != null) {
                    try {
                        buyClickAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }
}
