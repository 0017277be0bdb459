/*
 * Runs a product detail screen on a collapsing-toolbar page model. It requests the product detail,
 * promotion data and async detail in parallel, merges them into one ProductDetailData, and binds
 * header, content and footer view models into the page containers. Clicks from those view models
 * lead to dialogs (SKU selection, store coupons, price-drop and restock notices, sharing) and to
 * network calls (add to cart, favourite toggling, restock subscription), several of which first
 * pass a login gate. Login, attribute-selection and cart-count streams feed back into shared state
 * held in productId, productData and selectedAttr. productData stays null until the first load
 * succeeds, so most actions can only run after it.
 */
package com.zalrimex.app.page;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.azoya.cecsfn.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalrimex.app.api3.CartManager;
import com.zalrimex.app.api3.ProductPropertyCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.entity.AddCartEntity;
import com.zalrimex.app.entity.AlertStockEntity;
import com.zalrimex.app.entity.AsyncProductDetailEntity;
import com.zalrimex.app.entity.CurrentProductAttributeEntity;
import com.zalrimex.app.entity.ProductBrandEntity;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.ProductOperationCategoryEntity;
import com.zalrimex.app.entity.ProductPromotionEntity;
import com.zalrimex.app.entity.ReducePriceTransferModel;
import com.zalrimex.app.entity.SelectAttrEntity;
import com.zalrimex.app.entity.ShareParamEntity;
import com.zalrimex.app.entity.SkuInfoEntity;
import com.zalrimex.app.entity.StoreCouponEntity;
import com.zalrimex.app.entity.StoreCouponsGroup;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.api2.ProductApi;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.dialog.CouponListDialog;
import com.zalrimex.app.dialog.IndexPickerDialog;
import com.zalrimex.app.dialog.RecommendShareDialog;
import com.zalrimex.app.dialog.ReducePriceDialog;
import com.zalrimex.app.dialog.ShareProductDialog;
import com.zalrimex.app.dialog.SkuSelectDialog;
import com.zalrimex.app.util.CustomerServiceLauncher;
import com.zalrimex.app.util.PermissionDialogs;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.ShareCouponActivity;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;
import com.zalrimex.app.viewmodel.view.ProductDetailFooterVModel;
import com.zalrimex.app.viewmodel.view.ProductDetailHeaderViewModel;
import com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel;
import com.zalrimex.app.viewmodel.view.ProductDetailsContentViewModel;

import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.library.base.view.ActivityInterface;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.view.behavior.AdaptiveBehavior;
import io.pritatec.viewmodel.binding.CollapsingToolbarBinding;
import io.pritatec.viewmodel.common.CollapsingToolbarModel;
import io.pritatec.viewmodel.common.footer.MaterialLoadMoreFooter;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.viewmodel.ui.widget.FloatingMenuView;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

//商品详情类
public class ProductDetailPage extends CollapsingToolbarModel<ActivityInterface<CollapsingToolbarBinding>> {

    /**
     * Id used by every product request. syncSelectedSku replaces it when the chosen attributes
     * match another SKU, so later favourite, promotion, coupon and share calls go to that SKU's
     * product.
     */
    private String productId;
    private ProductDetailHeaderViewModel toolbarViewModel;
    private ProductDetailInfoVModel contentViewModel;
    private ProductDetailsContentViewModel detailViewModel;
    /**
     * Merged result of the last successful load, and null before it. createBottomViewModel,
     * onAddToCartClick and syncSelectedSku read it without a null check, so they must only run
     * after bindProductDetail.
     */
    private ProductDetailData productData;
    private ProductDetailFooterVModel bottomViewModel;
    /**
     * May be null; each tracking method checks for null before reading it, except trackAddToCart,
     * which substitutes an empty instance.
     */
    private SensorsDataProductProperty sensorsProperty;
    /**
     * Only the value 1 is tested. It enables the search exposure event after load and the search
     * properties in the add-to-cart event.
     */
    private int sourceType; // 1搜索
    /**
     * Each lazily created dialog below is set back to null in its own dismiss listener, so the
     * next show builds a fresh instance with current data.
     */
    private SkuSelectDialog selectAttrDialog;
    private IndexPickerDialog alertStockDialog;
    private IndexPickerDialog reducePriceNoticeDialog;
    /**
     * Holds the chosen quantity and attributes. The same instance is handed to the content view
     * model and to the SKU dialog, so in-place changes reach both; onSelectAttrChanged replaces it
     * as a whole.
     */
    private SelectAttrEntity selectedAttr = new SelectAttrEntity();
    private ReducePriceDialog reducePriceDialog;
    /**
     * Filled by the prefetch in requestShareParams and used by the recommend share dialog.
     * showShareDialog substitutes an empty entity when the prefetch has not arrived yet.
     */
    private ShareParamEntity shareParams;
    private CouponListDialog storeCouponDialog;
    /**
     * Result of the on-demand fetch in loadShareParams, reused by later share-panel clicks. It is
     * stored even when null, so a null response causes the next click to fetch again.
     */
    private ShareParamEntity cachedShareParams;
    /**
     * Set by a login event for the price-drop target, and consumed once by the next
     * bindProductDetail so the notice flow resumes with freshly loaded data.
     */
    private boolean reducePriceNoticePending = false;
    /**
     * The same list instance is given to CouponListDialog. loadStoreCoupons refills it in place
     * rather than replacing it, so an open dialog sees the new contents after confirm.
     */
    List<StoreCouponEntity> storeCoupons = new ArrayList<>();

    public ProductDetailPage(String productId, SensorsDataProductProperty sensorsProperty, int sourceType) {
        this.productId = productId;
        this.sensorsProperty = sensorsProperty;
        this.sourceType = sourceType;
    }

    /**
     * Runs after a price-drop subscription. The subscribe price is rendered as the currency symbol
     * joined directly to the formatted price, inserted into the subscription_price string, and
     * then stored back on the product. A null promotion leaves both unchanged.
     */
    private void onPromotionLoaded(HttpResult<HttpResponse<ProductPromotionEntity>> result) throws Exception {
        ProductPromotionEntity promotion = result.getResult().getData();
        if (promotion != null) {
            contentViewModel.subscribePriceText.set(String.format(getString(R.string.subscription_price), productData.getProduct().getCurrencySymbol() + PriceFormatter.formatPrice(promotion.getSubscribePrice())));
            productData.getProduct().setSubscribePrice(promotion.getSubscribePrice());
        }
    }

    /**
     * Assumes the response data is non-null. Only a non-null group replaces the product's group
     * and refills storeCoupons, so a response without coupons keeps the previous list.
     */
    private void onStoreCouponsLoaded(HttpResult<HttpResponse<ProductPromotionEntity>> result) throws Exception {
        StoreCouponsGroup group = result.getResult().getData().getStoreCouponsGroup();
        if (group != null) {
            productData.getProduct().setStoreCouponsGroup(group);
            loadStoreCoupons(group);
        }
    }

    /**
     * Picks the toast from the server's subscribe flag and tracks the result with an empty error
     * message. Two seconds later it opens the notification-permission settings dialog.
     */
    private void onAlertStockResult(HttpResult<AlertStockEntity> result) throws Exception {
        boolean isSubscribe = result.getResult().isSubscribe();
        if (isSubscribe) {
            ToastUtils.showText(this.getString(R.string.str_had_alert_stock_will_sms_remind));
        } else {
            ToastUtils.showText(this.getString(R.string.str_stock_will_sms_remind));
        }
        trackAlertStockResult(isSubscribe, "");
        showDelayedToast(this.getString(R.string.str_open_notification_permission_tip));
    }

    /**
     * The content view model was built with the previous selectedAttr instance, so the new one is
     * pushed to it explicitly. syncSelectedSku may switch productId and start an update load
     * before this push.
     */
    private void onSelectAttrChanged(SelectAttrEntity selectAttrEntity) throws Exception {
        selectedAttr = selectAttrEntity;
        syncSelectedSku();
        contentViewModel.updateSelectedAttr(selectAttrEntity);
    }

    private void openCouponShare() {
        ShareCouponActivity.start(this.getContext());
    }

    /**
     * Only emissions are handled here, and bottomViewModel does not exist until the first load,
     * hence the null check; bindBottomViewModel seeds the current count separately.
     */
    private void observeCartCount() {
        addDisposable(CartManager.getInstance().getCartCount().subscribe(cartCount -> {
            if (bottomViewModel != null) {
                bottomViewModel.setQuantity(cartCount);
            }
        }, ErrorConsumers.errorConsumer()));
    }

    /**
     * A null entity is ignored, so an earlier value is kept.
     */
    private void setShareParams(ShareParamEntity shareParams) {
        if (shareParams != null){
            this.shareParams = shareParams;
        }
    }

    /**
     * Called on the main thread for both the first load and the SKU update loads. It stops and
     * disables pull-to-refresh, resets the selection from the new data, and rebuilds the header,
     * content and footer view models in their containers. Finally it fires the view tracking and
     * hides the loading and error views.
     */
    private void bindProductDetail(ProductDetailData data) throws Exception {
        getRefreshLayout().finishRefresh();
        getRefreshLayout().setEnableRefresh(false);
        productData = data;
        loadStoreCoupons(productData.getProduct().getStoreCouponsGroup());
        // Quantity starts at 0 when the buy limit is 0 or the product is under stack, otherwise at
        // 1. For example, buyLimit 0 gives 0, while buyLimit 5 on a product that is not under
        // stack gives 1.
        selectedAttr.setNum(productData.getProduct().getBuyLimit() == 0 || productData.getProduct().isUnderStack() ? 0 : 1);
        selectedAttr.getAttrs().clear();
        // The attributes are cloned, so edits to the selection never touch the SPU's current
        // attribute list that syncSelectedSku compares against.
        selectedAttr.getAttrs().addAll(cloneAttrs(productData.getSpuInfo().getCurrentProductAttrs()));
        contentViewModel = createContentViewModel(data);
        getHeaderContainer().removeAllViews();
        ViewPagerBinder.bind(getHeaderContainer(), this, contentViewModel);
        // After an attribute change triggers an update load, an open SKU dialog is refreshed with
        // the new product data instead of being recreated.
        if (selectAttrDialog != null && selectAttrDialog.isShowing()) {
            selectAttrDialog.updateSelection(data, selectedAttr);
        }
        // Cleared before the call so the price-drop flow resumes only once per login. It runs
        // after contentViewModel is rebuilt, because a later confirm writes to it.
        if (reducePriceNoticePending) {
            reducePriceNoticePending = false;
            checkReducePriceNotice();
        }

        bindDetailSection(data);
        bindBottomViewModel();

        trackProductView();
        if (sourceType == 1) {
            trackSearchExposure();
        }

        hideLoadingView();
        hideErrorView();
    }

    /**
     * Rebuilds storeCoupons with unreceived coupons first (received=false), then received ones
     * (status set to received, received=true). Within each group only the first entry gets a title
     * status: 1 for unreceived, 2 for received. For example, two unreceived and one received
     * coupon give [u0(title 1), u1, r0(title 2)]. A null group returns before clearing, so the old
     * list stays.
     */
    private void loadStoreCoupons(StoreCouponsGroup couponsGroup) {
        if (couponsGroup == null) return;
        List<StoreCouponEntity> unreceived = couponsGroup.getUnreceivedStoreCoupons();
        List<StoreCouponEntity> received = couponsGroup.getReceivedStoreCoupons();
        storeCoupons.clear();
        if (unreceived != null) {
            for (int i = 0; i < unreceived.size(); i++) {
                StoreCouponEntity coupon = unreceived.get(i);
                if (i == 0) {
                    coupon.setShowReceivedCouponTitleStatus(1);
                }
                coupon.setReceived(false);
                storeCoupons.add(coupon);
            }
        }
        if (received != null) {
            for (int i = 0; i < received.size(); i++) {
                StoreCouponEntity coupon = received.get(i);
                if (i == 0) {
                    coupon.setShowReceivedCouponTitleStatus(2);
                }
                coupon.setStatusReceived();
                coupon.setReceived(true);
                storeCoupons.add(coupon);
            }
        }
        // storeCouponDialog is non-null only between its creation and its dismissal, so confirm
        // reaches the dialog that is currently in use.
        if (this.storeCouponDialog != null) {
            storeCouponDialog.confirm();
        }
    }

    private void bindDetailSection(ProductDetailData data) {
        getContentContainer().removeAllViews();
        detailViewModel = createDetailViewModel(data.getProduct());
        ViewPagerBinder.bind(getContentContainer(), this, detailViewModel);
    }

    private ProductDetailsContentViewModel createDetailViewModel(ProductDetailEntity product) {
        return new ProductDetailsContentViewModel(product);
    }

    /**
     * Must run after productData is set, since the constructor reads the product and its favourite
     * flag. The quantity is seeded from CartManager's current count so the footer has a value
     * without waiting for the next cart-count emission.
     */
    private void bindBottomViewModel() {
        bottomViewModel = createBottomViewModel();
        getBottomContainer().removeAllViews();
        ViewPagerBinder.bind(getBottomContainer(), this, bottomViewModel);
        bottomViewModel.setQuantity(CartManager.getInstance().currentCartCount());
    }

    @Override
    public void setupToolbar(CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar) {
        // The toolbar view model is bound once here. App bar offsets are also forwarded to the
        // content view model through syncContentOffset.
        toolbarViewModel = createToolbarViewModel();
        ViewPagerBinder.bind(toolbar, this, toolbarViewModel);
        getAppBarLayout().addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> syncContentOffset(appBarLayout, verticalOffset));
    }

    @Override
    public void onCreateLoadingView(ViewGroup viewGroup) {
        super.onCreateLoadingView(viewGroup);
        // The loading view shows a MaterialLoadMoreFooter inside the supplied container.
        ViewPagerBinder.bind(viewGroup, this, new MaterialLoadMoreFooter());
    }

    @Override
    public void onCreateErrorView(ViewGroup viewGroup) {
        super.onCreateErrorView(viewGroup);
        NetworkErrorViewModel networkErrorViewModel = new NetworkErrorViewModel();
        // Retry hides the error view, shows loading and repeats a full non-update load.
        networkErrorViewModel.setRetryAction(() -> reloadProductDetail());
        ViewPagerBinder.bind(viewGroup, this, networkErrorViewModel);
    }

    /**
     * Layout adjustments run before any view is shown. The product load then starts, and the
     * selection, login and cart streams are subscribed. Share params are requested up front so the
     * share dialog usually has them when opened.
     */
    @Override
    public void onViewBound(View viewGroup) {
        adjustLayoutBehaviors();
        showLoadingView();
        loadProductDetail(false);
        observeSelectAttrEvent();
        observeLoginEvent();
        observeCartCount();
        showShareCouponButton();
        requestShareParams();
    }

    private void reloadProductDetail() {
        hideErrorView();
        showLoadingView();
        loadProductDetail(false);
    }

    /**
     * Reserves dp_60 at the bottom of the refresh layout and turns off collapse mode for the
     * header container. The app bar also gets an AdaptiveBehavior. The casts require these views
     * to sit in a ConstraintLayout, a CollapsingToolbarLayout and a CoordinatorLayout
     * respectively.
     */
    private void adjustLayoutBehaviors() {
        ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) getRefreshLayout().getLayoutParams();
        contentParams.bottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_60);
        getRefreshLayout().setLayoutParams(contentParams);
        CollapsingToolbarLayout.LayoutParams galleryParams = (CollapsingToolbarLayout.LayoutParams) getHeaderContainer().getLayoutParams();
        galleryParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_OFF);
        getHeaderContainer().setLayoutParams(galleryParams);
        ((CoordinatorLayout.LayoutParams) getAppBarLayout().getLayoutParams()).setBehavior(new AdaptiveBehavior());
    }

    private void syncContentOffset(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 (fully expanded) is not forwarded, and nothing is forwarded before the
        // first load creates contentViewModel.
        if (contentViewModel == null || verticalOffset == 0) return;
        contentViewModel.onScrolled(verticalOffset);
    }

    /**
     * zip emits only when all three requests succeed. Any failure, or an exception thrown in
     * bindProductDetail, reaches onProductDetailError with isUpdate. The combiner sits before
     * observeOn, so merging happens off the main thread, while binding happens on it. isUpdate is
     * true only for SKU switches from syncSelectedSku.
     */
    private void loadProductDetail(boolean isUpdate) {
        addDisposable(Observable.zip(ProductApi.getInstance().getProductDetail(productId), ProductApi.getInstance().getProductPromotion(productId), ProductApi.getInstance().getAsyncProductDetail(productId), (detailResult, promotionResult, asyncResult) -> zipProductDetail(detailResult, promotionResult, asyncResult)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(NonNullFilter.nonNullTransformer()).doOnNext(data -> bindProductDetail(data)).compose(RxVMLifecycle.bindToLifecycle(this)).subscribe(Functions.emptyConsumer(), throwable -> onProductDetailError(isUpdate, throwable)));
    }

    // 合并商品详情、促销信息和异步详情
    private ProductDetailData zipProductDetail(HttpResult<ProductDetailData> detailResult, HttpResult<HttpResponse<ProductPromotionEntity>> promotionResult, HttpResult<AsyncProductDetailEntity> asyncResult) throws Exception {
        // The detail response object is mutated and returned as the merged result. A null
        // promotion data object makes the merge throw, which fails the whole load.
        ProductDetailData data = detailResult.getResult();
        mergeProductDetail(data, promotionResult.getResult().getData(), asyncResult.getResult());
        return data;
    }

    /**
     * Price, stock, points and level-price fields are always overwritten with the promotion
     * values, even null ones. The store coupon group and the favourite are copied only when
     * non-null, so otherwise the detail response's values remain. Recommends, comment count and
     * comments are always replaced from the async response.
     */
    @NotNull
    private ProductDetailData mergeProductDetail(ProductDetailData productDetailData, ProductPromotionEntity promotionEntity, AsyncProductDetailEntity asyncProductDetailEntity) {
        ProductDetailEntity productDetailEntity = productDetailData.getProduct();
        productDetailEntity.setPromotionEntity(promotionEntity.getPromotionEntity());
        productDetailEntity.setFinalPrice(promotionEntity.getFinalPrice());
        productDetailEntity.setIsInStock(promotionEntity.getIsInStock());
        productDetailEntity.setPrice(promotionEntity.getPrice());
        productDetailEntity.setReferencePrice(promotionEntity.getReferencePrice());
        productDetailEntity.setSalesDiscount(promotionEntity.getSalesDiscount());
        productDetailEntity.setSalesPercent(promotionEntity.getSalesPercentage());
        productDetailEntity.setSubscribePrice(promotionEntity.getSubscribePrice());
        if (promotionEntity.getStoreCouponsGroup() != null) {
            productDetailEntity.setStoreCouponsGroup(promotionEntity.getStoreCouponsGroup());
        }
        productDetailEntity.setPointsLabel(promotionEntity.getPointsLabel());
        productDetailEntity.setLevelPrice(promotionEntity.getLevelPrice());
        productDetailEntity.setLevelPriceList(promotionEntity.getLevelPriceList());

        // 赋值favourite
        if (asyncProductDetailEntity.getFavourite() != null) {
            productDetailData.setFavourite(asyncProductDetailEntity.getFavourite());
        }

        // 赋值recommends
        productDetailData.setRecommends(asyncProductDetailEntity.getRecommends());

        // 赋值评论数量内容实体等
        productDetailData.setCommentCountEntity(asyncProductDetailEntity.getCommentCountEntity());

        // 赋值评论列表
        productDetailData.setComments(asyncProductDetailEntity.getComments());

        // The share commission model comes from the promotion response and the store from the
        // async response.
        productDetailData.setShareCommissionModel(promotionEntity.getShareCommissionModel());
        productDetailData.setStore(asyncProductDetailEntity.getStore());


        return productDetailData;
    }

    private ProductDetailHeaderViewModel createToolbarViewModel() {
        ProductDetailHeaderViewModel viewModel = new ProductDetailHeaderViewModel();
        // Toolbar callbacks: hide closes the activity, expand and collapse move the app bar,
        // primary opens the share dialog, and secondary starts MainActivity.
        viewModel.onHideAction = () -> finishActivity();
        viewModel.onExpandAction = () -> scrollToTop();
        viewModel.onCollapseAction = () -> collapseHeader();
        viewModel.onPrimaryClickAction = () -> onShareMenuClick();
        viewModel.onSecondaryClickAction = () -> openHomeActivity();
        return viewModel;
    }

    private void finishActivity() {
        getViewInterface().getActivity().finish();
    }

    /**
     * Expands the app bar with animation and scrolls the detail content back to its origin.
     * detailViewModel is null before the first load, so only the app bar moves then.
     */
    private void scrollToTop() {
        getAppBarLayout().setExpanded(true, true);
        if (detailViewModel != null) {
            detailViewModel.getScrollView().scrollTo(0, 0);
        }
    }

    private void collapseHeader() {
        getAppBarLayout().setExpanded(false, true);
    }

    private void onShareMenuClick() {
        showShareDialog();
    }

    // 处理商品加载失败的情况
    private void onProductDetailError(boolean isUpdate, Throwable throwable) throws Exception{
        handleProductError(throwable, isUpdate);
    }

    /**
     * Every failure shows the error view, including failed SKU update loads. Only on a first or
     * retried load (isUpdate false) does an ApiException with status "500" also start
     * MainActivity; update loads never navigate away.
     */
    private void handleProductError(Throwable throwable, boolean isUpdate) {
        throwable.printStackTrace();
        hideLoadingView();
        showErrorView();
        if (throwable instanceof ApiException && TextUtils.equals(((ApiException) throwable).getStatus(), "500") && !isUpdate){
            openHomeActivity();
        }
    }

    // 打开首页
    private void openHomeActivity() {
        MainActivity.start(this.getContext(), 0);
    }

    private ProductDetailFooterVModel createBottomViewModel() {
        // getFavourite() must be non-null here. mergeProductDetail sets it only from a non-null
        // async value, so otherwise it comes from the detail response.
        ProductDetailFooterVModel viewModel = new ProductDetailFooterVModel(productData.getProduct(), productData.getFavourite().isFavourite());
        // Footer callbacks: homeAction toggles the favourite, serviceAction opens customer service
        // through shareProduct, cartAction starts MainActivity, and buyNowAction runs the
        // restock-notice flow.
        viewModel.homeAction = () -> toggleCollect();
        viewModel.serviceAction = () -> shareProduct();
        viewModel.cartAction = () -> openMainActivity();
        viewModel.addToCartAction = () -> onAddToCartClick();
        // alertStockAction is declared further down, but instance field initializers run during
        // construction, so it is already set whenever this runs.
        viewModel.buyNowAction = alertStockAction;
        return viewModel;
    }

    private ProductDetailInfoVModel createContentViewModel(ProductDetailData data) {
        ProductDetailInfoVModel viewModel = new ProductDetailInfoVModel(data, selectedAttr);
        // Content callbacks: secondary opens SKU selection, primary opens store coupons, buy opens
        // the commission share flow, promotion opens the price-drop notice, cart opens the
        // recommend share dialog, and priceRule toggles the favourite.
        viewModel.secondaryClickAction = () -> onSelectAttrClick();
        viewModel.primaryClickAction = () -> onStoreCouponAction();
        viewModel.buyClickAction = () -> onShareEntryClick();
        viewModel.promotionClickAction = () -> onReducePriceNoticeAction();
        viewModel.cartClickAction = () -> onSharePanelClick();
        viewModel.priceRuleClickAction = () -> onCollectAction();
        return viewModel;
    }

    private void onCollectAction() {
        toggleCollect();
    }

    private void onReducePriceNoticeAction() {
        checkReducePriceNotice();
    }

    private void onSharePanelClick() {
        showShareDialog();
    }

    private void onShareEntryClick() {
        loadShareParams();
    }

    private void openMainActivity() {
        MainActivity.start(this.getContext(), 3);
    }

    private void onAddToCartClick() {
        // With a blank SPU the item is added right away with the current quantity, which is 0 when
        // bindProductDetail found a buy limit of 0 or an under-stack product. Otherwise the SKU
        // dialog is opened.
        if (StringUtils.hasBlank(productData.getProduct().getSpu())) {
            addToShopCart(selectedAttr.num);
        } else {
            showSelectAttrDialog();
        }
    }

    // 检查降价提醒
    private void checkReducePriceNotice(){
        if (UserSession.getInstance().requireLoginWithTarget(this.getContext(), "product_detail_reduce_price_notice" + productId)){
            return;
        }
        if (StringUtils.hasBlank(UserSession.getInstance().getUserInfo().getCellphone())){
            showReducePriceNoticeDialog();
        } else {
            showReducePriceDialog();
        }
    }

    //检查到货提醒
    private void checkAlertStock(){
        if (UserSession.getInstance().requireLoginWithTarget(this.getContext(), "product_detail_alert_stock" + productId)){
            return;
        }

        if (StringUtils.hasBlank(UserSession.getInstance().getUserInfo().getCellphone())){
            showAlertStockDialog();
        } else {
            loadAlertStock();
        }
    }

    //显示到货提醒
    private void showAlertStockDialog() {

        // The dialog is created once per showing and receives alertStockRetryAction, which sends
        // the subscription request.
        if (alertStockDialog == null){
            alertStockDialog = new IndexPickerDialog(this.getContext(), 1, alertStockRetryAction);
            alertStockDialog.setOnDismissListener(dialog -> onAlertStockDismiss(dialog));
        }
        alertStockDialog.show();
    }

    //到货提醒对话框消失
    private void onAlertStockDismiss(DialogInterface dialog) {
        alertStockDialog = null;
    }

    // 重新提交订阅到货提醒
    private final Action alertStockRetryAction = () -> reloadAlertStock();
    private void reloadAlertStock() {
        loadAlertStock();
    }

    //到货提醒
    public void loadAlertStock() {
        LoadingDialog.INSTANCE.showById(this.getContext(), R.string.str_setting);
        addDisposable(UserApi.getInstance().addAlertStock(Integer.parseInt(productId)).doOnNext(result -> LoadingDialog.INSTANCE.dismiss()).compose(RxVMLifecycle.bindToLifecycle(this)).subscribe(result -> onAlertStockResult(result), throwable -> reportSubscribeError(throwable)));
    }

    /**
     * Failures are logged and tracked as not subscribed, with the exception message as the error
     * text.
     */
    private void reportSubscribeError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        trackAlertStockResult(false, throwable.getMessage());
    }

    //显示降价提醒对话框
    private void showReducePriceNoticeDialog() {
        if (reducePriceNoticeDialog == null){
            // Built with reducePriceAction, which moves on to the price-drop dialog.
            reducePriceNoticeDialog = new IndexPickerDialog(this.getContext(), 2, reducePriceAction);
            reducePriceNoticeDialog.setOnDismissListener(dialog -> onReducePriceNoticeDismiss(dialog));
        }
        reducePriceNoticeDialog.show();
    }

    private void onReducePriceNoticeDismiss(DialogInterface dialog) {
        reducePriceNoticeDialog = null;
    }

    private final Action reducePriceAction = () -> onReducePriceAction();

    private void onReducePriceAction() {
        showReducePriceDialog();
    }

    // 显示降价提醒
    private void showReducePriceDialog(){
        // The transfer model is built from productData when the dialog is first created. It needs
        // a loaded product, and its prices are fixed until the dialog is dismissed and rebuilt.
        if (reducePriceDialog == null) {
            ReducePriceTransferModel transferModel = new ReducePriceTransferModel(productData.getProduct().getId(),
                    productData.getProduct().getFinalPrice(),
                    productData.getProduct().getReferencePrice(),
                    productData.getProduct().getSubscribePrice(),
                    productData.getProduct().getCurrencySymbol(),
                    "product_detail_page",
                    productData.getProduct().getName());
            reducePriceDialog = new ReducePriceDialog(this.getContext(), transferModel, reducePriceConfirmAction);
            reducePriceDialog.setOnDismissListener(dialog -> onReducePriceDismiss(dialog));
        }
        reducePriceDialog.show();
    }

    /**
     * Receives the dialog's status and price; only the status is used.
     */
    private final BiConsumer<Integer, Double> reducePriceConfirmAction = (status, price) -> onReducePriceConfirm(status, price);

    private void onReducePriceConfirm(Integer status, Double price) throws Exception{
        // Status is compared by unboxing, so a null status would throw. Status 1 marks the product
        // as favourite in both view models and posts the collect event, but only once the footer
        // exists.
        if (status == 1){
            if (bottomViewModel != null){
                bottomViewModel.isFavorite.set(true);
                contentViewModel.isFavourite.set(true);
                EventBus.getInstance().post("", "rx_event_collect_success");
                bottomViewModel.updateFavoriteIcon();
                contentViewModel.updateFavouriteState();
            }
        }

        // 重新加载促销
        addDisposable(ProductApi.getInstance().getProductPromotion(productId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                  onPromotionLoaded(result);
            }, Throwable::printStackTrace));

        // Two seconds later the notification-permission settings dialog opens.
        showDelayedToast(getString(R.string.str_reduce_price_open_notification_permission_tip));

    }

    private void onReducePriceDismiss(DialogInterface dialog) {
        reducePriceDialog = null;
    }

    private void showSelectAttrDialog() {
        // Does nothing before the first load. The dialog is given the add-to-cart consumer and the
        // restock action, and is reused while it is showing.
        if (productData != null && selectedAttr != null){
            if (selectAttrDialog == null){
                selectAttrDialog = new SkuSelectDialog(this.getContext(), productData, selectedAttr, addToCartConsumer, alertStockAction);
                selectAttrDialog.setOnDismissListener(dialog -> onAttrDialogDismiss(dialog));
            }

            selectAttrDialog.show();
        }
    }

    private void onAttrDialogDismiss(DialogInterface dialog) {
        selectAttrDialog = null;
    }

    // 当加入购物车返回的时候
    private final Consumer<Integer> addToCartConsumer = quantity -> addToCartWithQty(quantity);

    private void addToCartWithQty(Integer quantity) throws Exception {
        addToShopCart(quantity);
    }

    // 提交订阅商品到货提醒
    final Action alertStockAction = () -> onAlertStockAction();

    private void onAlertStockAction(){
        checkAlertStock();
    }

    /**
     * doOnSubscribe sits after subscribeOn, so the loading dialog is shown on the subscribing
     * thread. doFinally dismisses it on success, error or disposal. The tracking call runs as soon
     * as the request is started, whatever its outcome, and reports selectedAttr.num as the
     * quantity.
     */
    private void addToShopCart(int selectNum) {
        addDisposable(CartRepository.getInstance().addToCart(productData.getProduct().getId(), selectNum)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> showAddingCartLoading(disposable))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(addCartRes -> onAddToCartSuccess(addCartRes))
                .doFinally(() -> {LoadingDialog.INSTANCE.dismiss();})
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ProductDetailPage.class.getSimpleName() + "_addToShopCart_"))
        );

        trackAddToCart();
    }

    // 当加入购物车成功的时候
    private void onAddToCartSuccess(HttpResult<AddCartEntity> addCartRes) throws Exception {
        // The footer takes the server's total count rather than adding to the local value. The
        // refresh event lets other cart views reload.
        AddCartEntity result = addCartRes.getResult();
        if (bottomViewModel != null){
            bottomViewModel.setQuantity(result.getTotalCount());
        }
        EventBus.getInstance().post("", "rx_event_refresh_shop_cart");
        ToastUtils.showResWithIcon(R.string.str_add_cart_success, R.drawable.ic_success);

        //需要还原设置为默认值
        selectedAttr.setNum(1);
        // Pushes the reset quantity to the content view model and closes an open SKU dialog, so
        // the next add starts from the default.
        if (contentViewModel != null) {
            contentViewModel.updateSelectedAttr(selectedAttr);
        }

        if (selectAttrDialog != null && selectAttrDialog.isShowing()) {
            selectAttrDialog.dismiss();
        }
    }

    private void showAddingCartLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(this.getContext(), R.string.str_adding_cart);
    }

    private void onSelectAttrClick() {
        showSelectAttrDialog();
    }

    // 同步选中的SKU数据
    private void syncSelectedSku() {
        List<CurrentProductAttributeEntity> currentAttrs = selectedAttr.getAttrs();
        if (CollectionUtils.isEmpty(productData.getSpuInfo().getSkuInfo())
                || productData.getSpuInfo().getCurrentProductAttrs().equals(currentAttrs)) {
            return;
        }

        for (SkuInfoEntity skuInfo : productData.getSpuInfo().getSkuInfo()) {
            // SKUs without attributes can never match, so they are skipped.
            if (!CollectionUtils.isNotEmpty(skuInfo.getAttributes())) continue;

            if (currentAttrs.containsAll(skuInfo.getAttributes())
                            && skuInfo.getAttributes().size() == currentAttrs.size()) {
                productId = skuInfo.getProductId();
                loadProductDetail(true);
                break;
            }
        }
    }

    /**
     * Returns a new list of clones. Null or empty input gives an empty list; an element whose
     * clone fails is logged and left out, so the result can be shorter.
     */
    private List<CurrentProductAttributeEntity> cloneAttrs(List<CurrentProductAttributeEntity> currentProductAttrs) {
        List<CurrentProductAttributeEntity> attrs = new ArrayList<>();

        if (CollectionUtils.isEmpty(currentProductAttrs)) {
            return attrs;
        }
        for (CurrentProductAttributeEntity attr : currentProductAttrs) {
            try {
                attrs.add(attr.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return attrs;
    }

    private void onStoreCouponAction() {
        showStoreCouponDialog();
    }

    private void showStoreCouponDialog() {
        // The dialog opens at once with the current storeCoupons. A fresh promotion request then
        // refills the list and calls confirm on the dialog if a coupon group comes back.
        if (productData != null && selectedAttr != null) {
            if (storeCouponDialog == null) {
                storeCouponDialog = new CouponListDialog(this.getContext(), storeCoupons);
                storeCouponDialog.setOnDismissListener(dialog -> onStoreCouponDismiss(dialog));
            }

            storeCouponDialog.show();

            addDisposable(ProductApi.getInstance().getProductPromotion(productId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        onStoreCouponsLoaded(result);
                    }, Throwable::printStackTrace));
        }
    }

    private void onStoreCouponDismiss(DialogInterface dialog) {
        storeCouponDialog = null;
    }

    // 显示分享对话框
    private void showShareDialog() {
        // Needs a loaded product. When the share-params prefetch has not arrived, an empty entity
        // is stored and used; a later non-null prefetch result replaces it.
        if (productData == null) return;
        if (shareParams == null) {
            shareParams = new ShareParamEntity();
        }
        RecommendShareDialog dialog = new RecommendShareDialog(this.getContext(), productData.getProduct());
        dialog.setShareParam(shareParams);
        dialog.setAutoShare(true);
        dialog.show();
        SensorsTracker.trackShare(productData.getProduct().getId(),productData.getProduct().getName(),1,1);
    }

    /**
     * Decides the direction from the footer's current flag, the same flag toggleCollect used to
     * choose the request. Not favourite means the add succeeded, so both flags become true and
     * collect tracking fires; otherwise both become false. The collect event and icon refreshes
     * then run in both cases.
     */
    private void onCollectResult(HttpResult httpResult) throws Exception {
        if (!bottomViewModel.isFavorite.get()) {
            bottomViewModel.isFavorite.set(true);
            contentViewModel.isFavourite.set(true);
            ToastUtils.showResText(R.string.str_collect_success);
            trackCollectSuccess();
        } else {
            ToastUtils.showResText(R.string.str_cancel_success);
            bottomViewModel.isFavorite.set(false);
            contentViewModel.isFavourite.set(false);
        }

        EventBus.getInstance().post("", "rx_event_collect_success");
        bottomViewModel.updateFavoriteIcon();
        contentViewModel.updateFavouriteState();
    }

    // 切换收藏
    private void toggleCollect() {
        // The favourite target string lets onLoginEvent retry this toggle after login.
        // bottomViewModel must exist, since its flag selects between addFavorite and delFavorite.
        if (UserSession.getInstance().requireLoginWithTarget(this.getContext(), "product_detail_to_collect" + productId)) {
            return;
        }

        Observable networkObserable;

        if (!bottomViewModel.isFavorite.get()) {
            LoadingDialog.INSTANCE.showById(this.getContext(), R.string.str_collecting);
            networkObserable = ProductApi.getInstance().addFavorite(productId);
        } else {
            LoadingDialog.INSTANCE.showById(this.getContext(), R.string.str_cancel_collecting);
            networkObserable = ProductApi.getInstance().delFavorite(productId);
        }

        // doFinally dismisses the loading dialog after success, error or disposal. The raw
        // Observable is why the result is cast back to HttpResult.
        addDisposable(networkObserable.compose(RxVMLifecycle.bindToLifecycle(this)).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        LoadingDialog.INSTANCE.dismiss();
                    }
                }).subscribe(httpResult -> onCollectResult((HttpResult) httpResult), ErrorConsumers.errorConsumerWithTag(ProductDetailPage.class.getSimpleName() + "_toggleCollect_")));
    }

    private void shareProduct() {
        // Opens customer service for the current productId. Login is requested without a target,
        // so nothing resumes automatically after logging in.
        if (UserSession.getInstance().isLoggedIn()){
            CustomerServiceLauncher.launchCustomerService(this.getContext(), productId);
        } else {
            UserSession.getInstance().requireLogin(this.getContext());
        }
    }

    // 监听选中属性的事件
    private void observeSelectAttrEvent() {
        // Selections posted under this tag update the page on the main thread. An error ends the
        // stream, and onSelectAttrError subscribes again so later selections are still received.
        addDisposable(EventBus.getInstance().observe(SelectAttrEntity.class, "rx_event_select_product_attr")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(selectAttrEntity -> onSelectAttrChanged(selectAttrEntity))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), throwable -> onSelectAttrError(throwable)));
    }

    // 选中属性事件的错误处理
    private void onSelectAttrError(Throwable throwable) throws Exception {
        // Reports through the tagged error consumer, then resubscribes so one failing selection
        // does not stop the listener.
        ErrorConsumers.errorConsumerWithTag(ProductDetailPage.class.getSimpleName() + "_initSelectAttrObserver_").accept(throwable);
        observeSelectAttrEvent();
    }

    // 监听登录事件
    private void observeLoginEvent() {
        // Login events are delivered on the main thread to onLoginEvent; its errors only go to the
        // tagged consumer.
        addDisposable(EventBus.getInstance().observe(String.class, "rx_event_login")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(string -> onLoginEvent(string), ErrorConsumers.errorConsumerWithTag(ProductDetailPage.class.getSimpleName() + "_initLoginObserver_")));
    }

    /**
     * Acts only while the page is attached. jumpTarget is compared with target strings built from
     * the current productId, so after a SKU switch a target set for the earlier id no longer
     * matches. jumpTarget must be non-null.
     */
    private void onLoginEvent(String event) throws Exception {
        if (isAttached()) {
            if (UserSession.getInstance().jumpTarget.equals("product_detail_alert_stock" + productId)) {
                checkAlertStock();
            } else if (UserSession.getInstance().jumpTarget.equals("product_detail_to_collect" + productId)) {

                //登录成功之后, 查询该商品的最新状态, 并且更新UI
                toggleCollect();

                loadProductDetail(false);
            } else if (UserSession.getInstance().jumpTarget.equals("receive_coupon_dialog")) {
                loadProductDetail(false);
            } else if (UserSession.getInstance().jumpTarget.equals("product_detail_reduce_price_notice" + productId)) {
                // The price-drop flow resumes from bindProductDetail once the reload succeeds.
                reducePriceNoticePending = true;
                loadProductDetail(false);
            }
        }
    }

    private void requestShareParams() {
        // Prefetches share params when the view is bound; a non-null result goes to shareParams
        // through setShareParams.
        addDisposable(ProductApi.getInstance().getShareParams("extra/products/pages/detail", productId, "", 2, 1, 1, "", "wmp")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .compose(RxVMLifecycle.bindToLifecycle(ProductDetailPage.this))
                .subscribe(result -> onShareParamsReceived(result), ErrorConsumers.errorConsumerWithTag(ProductDetailPage.class.getSimpleName() + "_shareParams_")));
    }


    private void loadShareParams() {
        // A cached value opens the commission dialog at once. Otherwise the loading dialog is
        // shown on the subscribing thread, because doOnSubscribe follows subscribeOn, and
        // doFinally dismisses it however the fetch ends.
        if (cachedShareParams != null) {
            showShareCommissionDialog(cachedShareParams);
            return;
        }
        addDisposable(UserApi.getInstance().fetchShareParams("extra/products/pages/detail", productId, 2)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showLoading)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .compose(RxVMLifecycle.bindToLifecycle(ProductDetailPage.this))
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .subscribe(result -> onShareParamsLoaded(result), ErrorConsumers.errorConsumerWithTag(ProductDetailPage.class.getSimpleName() + "_shareParams_")));
    }

    private void showLoading(Disposable disposable) throws Exception {
        // The Disposable is not used; it only matches the doOnSubscribe signature.
        LoadingDialog.INSTANCE.showById(this.getContext(), R.string.str_loading);
    }

    private void onShareParamsReceived(HttpResult<HttpResponse<ShareParamEntity>> result) throws Exception {
        ShareParamEntity shareParamEntity = result.getResult().getData();
        setShareParams(shareParamEntity);
    }

    private void onShareParamsLoaded(HttpResult<HttpResponse<ShareParamEntity>> result) throws Exception {
        ShareParamEntity shareParams = result.getResult().getData();
        // Cached before the null check, so a null response triggers a new fetch on the next click
        // and opens no dialog.
        cachedShareParams = shareParams;
        if (shareParams != null) {
            showShareCommissionDialog(shareParams);
        }
    }

    private void showShareCommissionDialog(ShareParamEntity shareParamEntity){
        // Needs a loaded product. It passes the product, its share commission model, the activity
        // and the share params to the dialog.
        if (productData == null) return;
        ShareProductDialog dialog = new ShareProductDialog(this.getContext(), productData.getProduct(), productData.getShareCommissionModel(),getViewInterface().getActivity(),shareParamEntity);
        dialog.show();
        SensorsTracker.trackShare(productData.getProduct().getId(),productData.getProduct().getName(),2,1);
    }

    // 显示分享邀请码按钮
    public void showShareCouponButton(){
        // Reads the theme once when the view is bound. A shareCouponStatus of "1" shows a
        // draggable, auto-snapping floating menu that opens the coupon share screen; any other
        // value or no theme hides it.
        ThemeTable table = ThemeManager.getInstance().getTheme();
        if (table != null && StringUtils.equalsNotNull(table.shareCouponStatus,"1")) {
            getFloatingMenu().setVisibility(View.VISIBLE);
            FloatingMenuView floatingMenu = getFloatingMenu();
            floatingMenu.setDraggable(true);
            floatingMenu.setAutoSnap(true);
            floatingMenu.setMargins(0,0,10, 50);
            floatingMenu.setClickListener(() -> openCouponShare());
        } else {
            getFloatingMenu().setVisibility(View.GONE);
        }
    }

    private FloatingMenuView getFloatingMenu(){
        // The cast requires the page's binding to be a CollapsingToolbarBinding.
        return ((CollapsingToolbarBinding) getViewInterface().getBinding()).floatingMenuView;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appbar, int vOffset) {
        super.onOffsetChanged(appbar, vOffset);
        // ratio is the absolute offset divided by dp_200 in pixels. For example, with dp_200 at
        // 400 px an offset of -200 gives 0.5. It exceeds 1 when the scroll range is longer than
        // dp_200.
        float ratio = Math.abs(vOffset / (float) ResourceHelper.getDimensionPixelOffset(R.dimen.dp_200));

        // True until the app bar reaches its total scroll range, that is while it is not fully
        // collapsed.
        boolean tabSwitch = Math.abs(vOffset) < appbar.getTotalScrollRange();
        try {
            // Exceptions from the toolbar view model are logged, so scrolling continues.
            if (toolbarViewModel != null && toolbarViewModel.isAttached()) {
                toolbarViewModel.onSlideOffset(ratio);
                toolbarViewModel.setProductTab(tabSwitch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header drag progress is not used by this page.
     */
    @Override
    public void onHeaderMoving(final boolean dragging, final float percent) {

    }

    /**
     * Sent only when the property is visible. The JSON keys are filled from the property getters
     * exactly as paired here, and JSON errors are logged.
     */
    private void trackSearchExposure(){
        if (sensorsProperty != null && sensorsProperty.getVisible()) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("product_id", sensorsProperty.getProductId());
                properties.put("keyword", sensorsProperty.getCategory());
                properties.put("page_number",sensorsProperty.getImageCount());
                properties.put("search_result_num",sensorsProperty.getStock());
                properties.put("is_first_search",sensorsProperty.getVip());
                properties.put("search_filter", sensorsProperty.getShelved());
                SensorsTracker.trackSearchResultToProduct(properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Operation categories are numbered from 1, so a two-entry list yields level_1_ and level_2_
     * id and name keys. Recommendation fields are added when getPriceHidden is true; otherwise
     * from_recommend is false.
     */
    private void trackProductView() {
        if (productData == null) return;
        try {
            JSONObject item = new JSONObject();
            ProductDetailEntity entity = productData.getProduct();
            ProductBrandEntity brand = productData.getBrand();
            List<ProductOperationCategoryEntity> list = productData.getOperationCategories();
            item.put("product_id", entity.getId());
            item.put("product_name", entity.getName());
            item.put("currency_code", entity.getCurrencySymbol());
            item.put("product_price", entity.getFinalPrice());
            item.put("product_price_cny", entity.getReferencePrice());
            item.put("is_in_stock", entity.getIsInStock());
            if (brand != null){
                item.put("brand_id", brand.getId());
                item.put("brand_name", brand.getName());
            }
            if (list != null){
                for(int i = 0; i < list.size(); i++){
                    ProductOperationCategoryEntity categoryEntity = list.get(i);
                    item.put("level_" + (i + 1) + "_operation_category_id",categoryEntity.getId());
                    item.put("level_" + (i + 1) + "_operation_category_name",categoryEntity.getName());
                }
            }
            if (sensorsProperty != null && sensorsProperty.getPriceHidden()) {
                item.put("from_recommend",true);
                item.put("recommend_id",sensorsProperty.getBrand());
                item.put("recommend_source",sensorsProperty.getSku());
                item.put("recommend_mark",sensorsProperty.getSupplier());
                item.put("recommend_source_type",sensorsProperty.getRegion());
                item.put("recommend_source_id",sensorsProperty.getSeries());
            } else {
                item.put("from_recommend",false);
            }

            SensorsTracker.trackViewProduct(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to a new property object when none was passed, and writes the current product id
     * into it, which mutates a shared instance when one was passed. Search fields are added only
     * when sourceType is 1 and the property is visible. The property is then saved to
     * ProductPropertyCache.
     */
    private void trackAddToCart() {
        if (productData == null || productData.getProduct() == null) return;
        try {
            ProductDetailEntity entity = productData.getProduct();
            ProductBrandEntity brand = productData.getBrand();

            JSONObject properties = new JSONObject();
            properties.put("product_qty", selectedAttr.num);
            properties.put("product_id", entity.getId());
            properties.put("product_name", entity.getName());
            properties.put("currency_code", entity.getCurrencySymbol());
            properties.put("product_price", entity.getFinalPrice());
            properties.put("product_price_cny", entity.getReferencePrice());
            if (brand != null) {
                properties.put("brand_id", brand.getId());
                properties.put("brand_name", brand.getName());
            }
            SensorsDataProductProperty product = sensorsProperty != null ? sensorsProperty : new SensorsDataProductProperty();
            product.setProductId(entity.getId());
            if (sourceType == 1){
                properties.put("from_search", product.getVisible());
                if (product.getVisible()) {
                    properties.put("search_keyword", product.getCategory());
                    properties.put("page_number", product.getImageCount());
                    properties.put("search_result_num", product.getStock());
                    properties.put("is_first_search", product.getVip());
                    properties.put("search_filter", product.getShelved());
                }
            }
            List<ProductOperationCategoryEntity> list = productData.getOperationCategories();
            if (list != null){
                for(int i = 0; i < list.size(); i++){
                    ProductOperationCategoryEntity categoryEntity = list.get(i);
                    properties.put("level_" + (i + 1) + "_operation_category_id",categoryEntity.getId());
                    properties.put("level_" + (i + 1) + "_operation_category_name",categoryEntity.getName());
                }
            }
            if (product.getPriceHidden()){
                properties.put("from_recommend",true);
                properties.put("recommend_id",product.getBrand());
                properties.put("recommend_source",product.getSku());
                properties.put("recommend_mark",product.getSupplier());
                properties.put("recommend_source_type",product.getRegion());
                properties.put("recommend_source_id",product.getSeries());
            } else {
                properties.put("from_recommend",false);
            }
            SensorsTracker.trackAddShoppingCart(properties);
            ProductPropertyCache.getInstance().saveProductProperty(product);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the favourite event from the loaded product, including its sku and stock flag, plus
     * category levels numbered from 1. Recommendation fields are added only when the property is
     * present and getPriceHidden is true.
     */
    private void trackCollectSuccess() {

        if (this.productData != null && this.productData.getProduct() != null){
            if (this.productData == null || this.productData.getProduct() == null) return;
            try {
                ProductDetailEntity entity = this.productData.getProduct();
                this.productData.getBrand();

                JSONObject properties = new JSONObject();
                properties.put("product_name", entity.getName());
                properties.put("currency_code", entity.getCurrencySymbol());
                properties.put("product_price", entity.getFinalPrice());
                properties.put("product_price_cny", entity.getReferencePrice());
                properties.put("product_id", entity.getId());
                properties.put("sku", entity.getSku());
                properties.put("is_in_stock", entity.getIsInStock());
                List<ProductOperationCategoryEntity> list = this.productData.getOperationCategories();
                if (list != null){
                    for(int i = 0; i < list.size(); i++){
                        ProductOperationCategoryEntity categoryEntity = list.get(i);
                        properties.put("level_" + (i + 1) + "_operation_category_id",categoryEntity.getId());
                        properties.put("level_" + (i + 1) + "_operation_category_name",categoryEntity.getName());
                    }
                }
                if (this.sensorsProperty != null && this.sensorsProperty.getPriceHidden()){
                    properties.put("recommend_id",this.sensorsProperty.getBrand());
                    properties.put("recommend_source",this.sensorsProperty.getSku());
                    properties.put("recommend_mark",this.sensorsProperty.getSupplier());
                    properties.put("recommend_source_type",this.sensorsProperty.getRegion());
                    properties.put("recommend_source_id",this.sensorsProperty.getSeries());
                }
                SensorsTracker.trackAddFavorite(properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Needs a loaded product. It reports the current productId, the product name, the subscribe
     * flag and the error text, which is empty on success.
     */
    private void trackAlertStockResult(boolean isSubscribe,String errMsg) {
        if (productData == null) return;
        try {
            JSONObject properties = new JSONObject();
            ProductDetailEntity entity = productData.getProduct();
            properties.put("product_id", productId);
            properties.put("product_name", entity.getName());
            properties.put("is_subscribe",isSubscribe);
            properties.put("error_msg",errMsg);
            SensorsTracker.trackClickArrivalReminder(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Waits 2 seconds, then opens the PermissionDialogs settings dialog with the given message on
     * the main thread. The timer is registered with addDisposable, so it is disposed with the
     * page's other disposables.
     */
    private void showDelayedToast(String string) {
        addDisposable(io.reactivex.Flowable.timer(2L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(final Long delay) throws Exception {
                        PermissionDialogs.showOpenSettingDialog(ProductDetailPage.this.getViewInterface().getActivity(), string);

                    }
                }, e -> e.printStackTrace()));
    }
}
