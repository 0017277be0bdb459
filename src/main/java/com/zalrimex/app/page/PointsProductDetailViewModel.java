/*
 * Drives the detail page of a points-shop item inside a collapsing-toolbar layout. The item is
 * either a product exchange (link type 1) or a coupon exchange (link type 2). onViewBound adjusts
 * margins, shows the loading view, requests the detail, and starts listening for attribute
 * selections on the event bus. When the detail arrives, productDetail and selectedAttr are reset
 * and the bottom points button is bound. For a product, the header goes into the header container
 * with tabbed detail sections; for a coupon, it goes into the content container. The points button
 * either submits a product exchange with the chosen quantity or asks for confirmation before
 * exchanging a coupon. A load error shows a retry view.
 */
package com.zalrimex.app.page;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalrimex.app.dialog.ActionDialog;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.dialog.ProductSpecDialog;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.CurrentProductAttributeEntity;
import com.zalrimex.app.entity.ProductBrandEntity;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.SelectAttrEntity;
import com.zalrimex.app.flashsale.ProductDetailDescViewModel;
import com.zalrimex.app.flashsale.ProductSpecificationViewModel;
import com.zalrimex.app.api2.PointsExchangeApi;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.PriceFormatter;
import com.zalrimex.app.view.activity.ConfirmPointsOrderActivity;
import com.zalrimex.app.view.activity.CouponListActivity;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;
import com.zalrimex.app.viewmodel.view.PointsDetailHeaderItem;
import com.zalrimex.app.viewmodel.view.ProductDetailFooterViewModel;
import com.zalrimex.app.viewmodel.view.ProductDetailInfoViewModel;
import com.zalrimex.app.viewmodel.view.ProductDetailTabViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.library.view.holder.ActivityBindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.exception.BaseException;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.NumberUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.binding.CollapsingToolbarBinding;
import io.pritatec.viewmodel.common.CollapsingToolbarModel;
import io.pritatec.viewmodel.common.ReusableViewPagerModel;
import io.pritatec.viewmodel.common.footer.MaterialLoadMoreFooter;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PointsProductDetailViewModel extends CollapsingToolbarModel<ActivityBindingHolder<CollapsingToolbarBinding>> {
    private String productId;
    /**
     * Holds the current quantity and attribute choices. It is reset from each loaded detail,
     * replaced by selections posted on the event bus, and passed to the header and the spec
     * dialog.
     */
    private SelectAttrEntity selectedAttr = new SelectAttrEntity();
    // 数据部分
    private ProductDetailData productDetail;
    // UI部分
    private ProductDetailFooterViewModel pointsButtonViewModel;
    private ProductDetailInfoViewModel headerViewModel;
    private ReusableViewPagerModel detailViewModel;

    /**
     * Created on first use and set back to null by its dismiss listener, so an open after a
     * dismiss builds a new dialog from the current detail and selection.
     */
    private ProductSpecDialog attrDialog;
    public ObservableBoolean isProductExchange = new ObservableBoolean();

    private PointsDetailHeaderItem toolbarViewModel;

    /**
     * Passed to the spec dialog; each quantity it emits goes straight to addToShopCart.
     */
    private Consumer<Integer> quantityObserver = integer -> onQuantityChanged(integer);

    // region action callbacks
    // 添加数据到购物车
    private void onAddToCartResult(HttpResult result) throws Exception {
        ConfirmPointsOrderActivity.start(getContext());
    }

    // 积分兑换完成
    private void onPointsExchangeResult(HttpResult result) throws Exception {
        showExchangeSuccess();
    }

    // 属性对话框关闭
    private void onAttrDialogDismissed(DialogInterface dialog) {
        attrDialog = null;
    }
    // endregion

    // region UI methods
    private void openCouponListAndFinish() {
        CouponListActivity.start(getContext());
        // Finishing after starting the coupon list takes this detail page off the back stack.
        getViewInterface().getActivity().finish();
    }
    // endregion

    // region helper methods
    private void onDetailLoadError(Throwable throwable) {
        throwable.printStackTrace();

        // Every failure hides the loading view and shows the error view. Only one specific API
        // status also closes the page, and only while this view model is still attached.
        hideLoadingView();
        showErrorView();
        if (throwable instanceof ApiException && TextUtils.equals(((ApiException) throwable).getStatus(), "1620204")) {
            if (isAttached()) {
                getViewInterface().getActivity().finish();
            }
        }
    }

    // 优惠券积分兑换
    private void exchangeForCoupon() {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.loading);
        // The coupon exchange always requests quantity 1, with the parsed product id and the
        // linked id. The success dialog opens in doOnNext. Errors are tracked and then handed to a
        // tagged error consumer. doFinally dismisses the loading dialog on success, error or
        // disposal.
        addDisposable(PointsExchangeApi.getInstance().exchangeCoupon(NumberUtils.parse(productDetail.getProduct().getId()), productDetail.getProduct().getLinkId(), 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> onPointsExchangeResult(result))
                .doOnError(throwable -> SensorsTracker.trackSystemError(16, throwable.getMessage()))
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(PointsProductDetailViewModel.class.getSimpleName() + "_pointsExchangeCoupon_")));
    }

    // 商品积分兑换
    private void addToShopCart(int quantity) {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.loading);
        // Calls the product exchange endpoint with the parsed product id, the linked id and the
        // given quantity, and opens the points order confirmation screen on success. Loading,
        // tracking and error handling are the same as in exchangeForCoupon.
        addDisposable(PointsExchangeApi.getInstance().exchangeProduct(NumberUtils.parse(productDetail.getProduct().getId()), productDetail.getProduct().getLinkId(), quantity)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> onAddToCartResult(result))
                .doOnError(throwable -> SensorsTracker.trackSystemError(16, throwable.getMessage()))
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(PointsProductDetailViewModel.class.getSimpleName() + "_addToShopCart_")));
    }

    private void applyToolbarAlpha(float alpha) {
        try {
            // The toolbar exists only after bindToolbar and can be detached, so offsets that
            // arrive outside that window are ignored. Exceptions are printed instead of
            // propagating into the scroll callback.
            if (toolbarViewModel != null && toolbarViewModel.isAttached()) {
                toolbarViewModel.onScrollOffset(alpha);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建属性选择对话框
    private void showAttrDialog() {
        // Nothing is shown until the detail has loaded.
        if (productDetail == null || selectedAttr == null) {
            return;
        }

        if (attrDialog == null) {
            // The dialog gets the selectedAttr instance current at creation, plus the quantity
            // observer.
            attrDialog = new ProductSpecDialog(getContext(), productDetail, selectedAttr, quantityObserver);
            attrDialog.setOnDismissListener(dialog -> onAttrDialogDismissed(dialog));
        }

        attrDialog.show();
    }

    private void trackProductView() {
        if (productDetail != null) {
            try {
                // If any put or the tracking call throws, the exception is printed and no event is
                // sent.
                JSONObject properties = new JSONObject();
                ProductDetailEntity productEntity = productDetail.getProduct();
                ProductBrandEntity brandEntity = productDetail.getBrand();

                properties.put("points_product_id", NumberUtils.parse(productEntity.getId()));
                properties.put("points_product_type", productEntity.getLinkType());
                properties.put("points", productEntity.getExchangePoints());
                properties.put("points_product_price", productEntity.getExchangePrice());
                properties.put("currency_code", productEntity.getCurrencySymbol());

                // A product exchange reports the linked product id and name. A coupon exchange
                // reports the linked id as the coupon id and the short description as the coupon
                // title.
                if (isProductExchange.get()) {
                    properties.put("product_id", productEntity.getLinkId());
                    properties.put("product_name", productEntity.getName());
                } else {
                    properties.put("coupon_id", productEntity.getLinkId());
                    properties.put("coupon_title", productEntity.getShortDesc());
                }

                if (brandEntity != null) {
                    properties.put("brand_id", brandEntity.getId());
                    properties.put("brand_name", brandEntity.getName());
                }

                SensorsTracker.trackViewPointProduct(properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private List<CurrentProductAttributeEntity> cloneAttrs(List<CurrentProductAttributeEntity> attrs) {
        List<CurrentProductAttributeEntity> currentAttrs = new ArrayList<>();
        // Returns an empty list, never null, for a null or empty input.
        if (CollectionUtils.isEmpty(attrs)) {
            return currentAttrs;
        }

        for (CurrentProductAttributeEntity attrEntity : attrs) {
            try {
                // Entries are copied into a new list, so the selection is not the detail's own
                // list. An entry that cannot be cloned is skipped, so the result can be shorter
                // than the input.
                currentAttrs.add(attrEntity.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        return currentAttrs;
    }

    private ReusableViewPagerModel buildDetailItems(ProductDetailEntity detail) {
        // Sections are added in a fixed order and only when present: description, specifications,
        // nutrition, FAQ, with style tags stripped from text. A product with none of them gives an
        // empty pager.
        List models = new ArrayList<>();

        if (StringUtils.isAllNotBlank(detail.getDesc())) {
            models.add(new ProductDetailDescViewModel(PriceFormatter.stripStyleTag(detail.getDesc())));
        }

        if (CollectionUtils.isNotEmpty(detail.getSpecifications())) {
            models.add(new ProductSpecificationViewModel(detail.getSpecifications()));
        }

        if (StringUtils.isAllNotBlank(detail.getNutrition())) {
            models.add(new ProductDetailDescViewModel(PriceFormatter.stripStyleTag(detail.getNutrition())));
        }

        if (StringUtils.isAllNotBlank(detail.getDetailFaq())) {
            models.add(new ProductDetailDescViewModel(PriceFormatter.stripStyleTag(detail.getDetailFaq())));
        }

        return new ReusableViewPagerModel(models);
    }

    private ProductDetailFooterViewModel createPointsButtonViewModel() {
        ProductDetailFooterViewModel footerViewModel = new ProductDetailFooterViewModel(productDetail.getProduct());
        // The confirm action reads productDetail and selectedAttr at click time, so it follows
        // later reloads and selections.
        footerViewModel.onConfirm = () -> onPointsButtonClick();

        return footerViewModel;
    }

    private PointsDetailHeaderItem createTitleBarViewModel() {
        PointsDetailHeaderItem viewModel = new PointsDetailHeaderItem();
        viewModel.onBack = () -> onTitleBack();

        return viewModel;
    }

    // 加载产品详情数据
    private void loadProductDetail() {
        // Network work runs on the io scheduler and results arrive on the main thread. Null
        // results are filtered out before onProductLoaded. Both the first load and the retry path
        // call this method.
        addDisposable(PointsExchangeApi.getInstance().getPointsProductDetail(productId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> onProductLoaded(result))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), throwable -> onDetailLoadError(throwable)));
    }

    // 构建产品header View部分
    private ProductDetailInfoViewModel createHeaderViewModel(ProductDetailData detailData) {
        ProductDetailInfoViewModel viewModel = new ProductDetailInfoViewModel(detailData, selectedAttr);
        viewModel.onBuyAction = () -> showAttrDialog();
        viewModel.scrollListener = integer -> onScrollOffset(integer);

        return viewModel;
    }

    // 绑定产品详情页面（图文，规格，营养，帮助等）
    private void bindDetailSections(ProductDetailData detailData) {
        detailViewModel = buildDetailItems(detailData.getProduct());
        ViewPagerBinder.bind(getContentContainer(), this, detailViewModel);

        // The tab container is emptied before binding, so a second load does not stack a second
        // tab strip; the bottom container is handled the same way in bindPointsButton.
        getTabContainer().removeAllViews();
        ViewPagerBinder.bind(getTabContainer(), this,
                new ProductDetailTabViewModel(detailViewModel.getViewPager(), detailData.getProduct()));
    }

    private void bindPointsButton() {
        // 添加积分兑换底栏
        pointsButtonViewModel = createPointsButtonViewModel();
        getBottomContainer().removeAllViews();
        ViewPagerBinder.bind(getBottomContainer(), this, pointsButtonViewModel);
    }

    private void initSelectedAttr() {
        ProductDetailEntity productEntity = productDetail.getProduct();

        // Link type 1 is a product exchange and 2 is a coupon exchange. Any other value leaves the
        // previous flag as it was.
        if (productEntity.getLinkType() == 1) {
            // 商品兑换
            isProductExchange.set(true);
        } else if (productEntity.getLinkType() == 2) {
            isProductExchange.set(false);
        }

        // The default quantity is 1 only when the product is shown and its buy limit is above 0.
        // Otherwise it is 0; for example, a buy limit of 0 gives quantity 0.
        selectedAttr.setNum((productDetail.getProduct().isShowStatus() &&
                productDetail.getProduct().getBuyLimit() > 0) ? 1 : 0);
        // The list is cleared and refilled in place, so anything that holds this selectedAttr
        // instance sees the new attributes.
        selectedAttr.getAttrs().clear();
        selectedAttr.getAttrs().addAll(cloneAttrs(productDetail.getSpuInfo().getCurrentProductAttrs()));
    }

    private void observeAttrSelection() {
        addDisposable(EventBus.getInstance().observe(SelectAttrEntity.class, "rx_event_select_product_attr")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(item -> onAttrSelected(item))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), throwable -> onAttrSelectError(throwable)));
    }

    // 内容底部留出底栏高度，头部取消折叠效果
    private void adjustLayoutMargins() {
        // The casts assume that the refresh layout sits in a ConstraintLayout and the header
        // container in a CollapsingToolbarLayout; any other parent throws a ClassCastException.
        ConstraintLayout.LayoutParams bottomBarLayoutParams = (ConstraintLayout.LayoutParams) getRefreshLayout()
                .getLayoutParams();
        bottomBarLayoutParams.bottomMargin = ResourceHelper.getDimensionPixelSize(R.dimen.dp_60);
        getRefreshLayout().setLayoutParams(bottomBarLayoutParams);
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) getHeaderContainer()
                .getLayoutParams();
        layoutParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_OFF);
        getHeaderContainer().setLayoutParams(layoutParams);
    }
    // endregion

    // region on action methods
    private void onPointsButtonClick() {
        // A product submits at once with the quantity in selectedAttr. A coupon goes through a
        // confirmation dialog first. Other link types do nothing.
        if (productDetail.getProduct().getLinkType() == 1) {
            // 商品兑换
            addToShopCart(selectedAttr.num);
        } else if (productDetail.getProduct().getLinkType() == 2) {
            // 优惠券兑换
            showPointsExchangeConfirm();
        }
    }

    private void onTitleBack() {
        getViewInterface()
                .getActivity()
                .finish();
    }

    private void onProductLoaded(HttpResult result) throws Exception {
        ProductDetailData detailData = (ProductDetailData) result.getResult();

        // Pull-to-refresh is turned off after a successful load; after that, reloading happens
        // through the error view's retry.
        getRefreshLayout().finishRefresh();
        getRefreshLayout().setEnableRefresh(false);

        // 数据
        productDetail = detailData;
        // Must run after productDetail is assigned and before the footer and header are built,
        // because both read the new detail, and the branch below reads isProductExchange.
        initSelectedAttr();

        // footer view
        bindPointsButton();

        // header view
        headerViewModel = createHeaderViewModel(detailData);
        // A product puts the header into the collapsing header area with tabbed detail sections. A
        // coupon puts only the header into the content area.
        if (isProductExchange.get()) {
            getHeaderContainer().removeAllViews();
            ViewPagerBinder.bind(getHeaderContainer(), this, headerViewModel);
            bindDetailSections(detailData);
        } else {
            getContentContainer().removeAllViews();
            ViewPagerBinder.bind(getContentContainer(), this, headerViewModel);
        }
        if (toolbarViewModel != null) {
            toolbarViewModel.setTitle(productDetail.getProduct().getName());
        }

        // An open attribute dialog is updated with the new detail and selection instead of being
        // recreated.
        if (attrDialog != null && attrDialog.isShowing()) {
            attrDialog.updateSelection(detailData, selectedAttr);
        }

        trackProductView();

        // The loading and error views are cleared last, after every section has been bound.
        hideLoadingView();
        hideErrorView();
    }

    /**
     * Only coupon pages fade the toolbar from this offset. The division is in floating point, so
     * the alpha changes gradually with the offset.
     */
    private void onScrollOffset(Integer integer) throws Exception {
        if (!isProductExchange.get()) {
            applyToolbarAlpha(Math.abs(integer.intValue() / (float) ResourceHelper.getDimensionPixelSize(R.dimen.dp_20)));
        }
    }

    private void onRefresh() {
        // The retry path from the error view: it replaces the error view with the loading view and
        // requests the detail again.
        hideErrorView();
        showLoadingView();

        loadProductDetail();
    }

    private void onAttrSelected(SelectAttrEntity selectAttrEntity) throws Exception {
        // The posted object becomes the new selectedAttr, which the next points button click
        // reads, and it is also passed to the header.
        selectedAttr = selectAttrEntity;
        headerViewModel
                .onAttrSelected(selectAttrEntity);
    }

    private void onAttrSelectError(Throwable throwable) throws Exception {
        ErrorConsumers.errorConsumerWithTag(PointsProductDetailViewModel.class.getSimpleName() + "_initSelectAttrObserver_").accept(throwable);
    }

    private void onQuantityChanged(Integer integer) throws Exception {
        // Each quantity confirmed in the spec dialog submits a product exchange right away.
        addToShopCart(integer);
    }
    // endregion

    // region superclass overrides
    @Override
    public void bindLoadingView(ViewGroup container) {
        super.bindLoadingView(container);

        // A load-more footer serves as the loading indicator inside the loading container.
        ViewPagerBinder.bind(container, this, new MaterialLoadMoreFooter());
    }

    @Override
    public void bindErrorView(ViewGroup container) {
        super.bindErrorView(container);

        NetworkErrorViewModel networkErrorViewModel = new NetworkErrorViewModel();
        // Retry reloads the detail through onRefresh.
        networkErrorViewModel.setRetryAction(() -> onRefresh());
        ViewPagerBinder.bind(container, this, networkErrorViewModel);
    }

    @Override
    public void bindToolbar(CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar) {
        // 顶栏
        toolbarViewModel = createTitleBarViewModel();
        ViewPagerBinder.bind(toolbar, this, toolbarViewModel);
    }

    @Override
    public void onToolbarCollapseChanged(boolean isExpand, float progress) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Unlike onScrollOffset, this fades the toolbar from the app bar offset for both product
        // and coupon pages.
        super.onOffsetChanged(appBarLayout, offset);

        // Floating-point division. With dp_200 at 600 px, an offset of -300 gives 0.5 and -600
        // gives 1.
        applyToolbarAlpha(Math.abs(offset / (float) ResourceHelper.getDimensionPixelSize(R.dimen.dp_200)));
    }

    @Override
    public void onViewBound(View view) {
        // Margins are adjusted first, then the loading view and the detail request start, then the
        // attribute-selection observer is registered.
        adjustLayoutMargins();

        showLoadingView();

        // 加载数据
        loadProductDetail();

        // 观察器
        observeAttrSelection();
    }
    // endregion

    public PointsProductDetailViewModel(String productId) {
        this.productId = productId;
    }

    public void showPointsExchangeConfirm() {
        // The number of exchange points is joined directly to the theme's points name (for
        // example, 500 followed by that name) and formatted into the confirmation text.
        String pointsText = getFormattedString(R.string.str_confirm_use_points_exchange_coupon,
                productDetail.getProduct().getExchangePoints() + ThemeManager.getInstance().getPointsName());
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setStyledMessage(pointsText);
        builder.setGravity(Gravity.CENTER);
        builder.setCancelText(R.string.str_cancel_delete_product);
        builder.setConfirmText(R.string.str_confirm_exchange);
        // Confirming runs the coupon exchange. The dialog is cancelable, so dismissing it
        // exchanges nothing.
        builder.setConfirmAction(() -> exchangeForCoupon());
        builder.setCancelText(R.string.str_let_me_think);
        builder.setCancelable(true);
        builder.build().show();
    }

    public void showExchangeSuccess() {
        ActionDialog.Builder builder = new ActionDialog.Builder(getContext());
        builder.setText(getString(R.string.str_exchange_success_please_look_coupon));
        // The dialog's single action opens the coupon list and closes this page.
        builder.setAction(() -> openCouponListAndFinish());
        builder.build().show();
    }
}
