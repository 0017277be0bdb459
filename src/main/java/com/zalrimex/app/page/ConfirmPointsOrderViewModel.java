/*
 * Drives a points-exchange checkout page. It loads the confirm-order data and fills a recycler
 * list with an address block, one block per cart store, a price block and an ID-upload tip, then
 * shows totals in a footer. Loading starts in onViewBound and runs again on each pull-to-refresh.
 * The footer's confirm action runs address and identity checks, then either submits or first asks
 * the user to confirm spending points. A successful submit opens the payment screen or the success
 * screen and finishes this activity, while address-selected events re-run the identity check.
 */
package com.zalrimex.app.page;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.remote.OrderApi;
import com.zalrimex.app.api2.PointsExchangeApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.entity.AddressEntity;
import com.zalrimex.app.entity.ConfirmOrderDataEntity;
import com.zalrimex.app.entity.ConfirmOrderStoreEntity;
import com.zalrimex.app.entity.SubmitOrderEntity;
import com.zalrimex.app.item.ConfirmOrderStoreViewModel;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.view.activity.CheckoutActivity;
import com.zalrimex.app.view.activity.CheckoutSuccessActivity;
import com.zalrimex.app.viewmodel.view.ConfirmOrderAddressViewModel;
import com.zalrimex.app.viewmodel.view.ConfirmOrderUploadTipItem;
import com.zalrimex.app.viewmodel.view.ConfirmPointsOrderFooterViewModel;
import com.zalrimex.app.viewmodel.view.ConfirmPointsOrderPriceViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.vmodel.view.BindingView;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.ThreadUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseHFSRecyclerVModel;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import org.jetbrains.annotations.NotNull;

public class ConfirmPointsOrderViewModel extends BaseHFSRecyclerVModel<BindingView<HFSRecyclerBinding>> {

    private ConfirmOrderAddressViewModel addressViewModel;
    private ConfirmPointsOrderPriceViewModel collectionViewModel;
    private ConfirmPointsOrderFooterViewModel footerViewModel;
    /**
     * Set by every successful load and read later by onSubmitClick and showPointsExchangeDialog.
     */
    private ConfirmOrderDataEntity orderData;

    /**
     * The same instance is handed to each ConfirmOrderUploadTipItem, so setting it updates the tip
     * without rebuilding the list.
     */
    public ObservableBoolean needUploadIdCard = new ObservableBoolean(false);


    /**
     * Returns early when no order is loaded or the order's verify flag is 0. Otherwise it asks the
     * server about this address, clears the flag on any successful response whatever its content,
     * and sets it on any error.
     */
    private void checkIdCardAuth(int addressId) {
        if (orderData == null || orderData.getVerifyIdCard() == 0) {
            return;
        }

        addDisposable(OrderApi.getInstance().isNeedIdentityVerify(addressId, orderData.getIdentityAuthType())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(httpResult -> {
                            needUploadIdCard.set(false);
                        }, throwable -> {
                            onIdCardCheckError(throwable);
                        }
                ));
    }

    /**
     * Runs inside doOnNext, so any exception thrown here reaches the error consumer in
     * loadConfirmOrderData. A null result or an empty cart closes the page instead of showing
     * content.
     */
    private void onConfirmOrderLoaded(HttpResult httpResult) throws Exception {

        orderData = (ConfirmOrderDataEntity) httpResult.getResult();

        if (orderData == null || CollectionUtils.isEmpty(orderData.getCart())) {
            closePage();
            return;
        }
        showContentView();

        // The list is rebuilt from scratch in a fixed order: address, stores, price, then tip. The
        // address and price models are built only on the first load, so a refresh re-adds the
        // instances made from the first response rather than new ones.
        getAdapter().clear();
        if (addressViewModel == null) {
            addressViewModel = createAddressViewModel(orderData);
        }
        getAdapter().add(addressViewModel);

        if (CollectionUtils.isNotEmpty(orderData.getCart())) {
            for (ConfirmOrderStoreEntity storeDatum : orderData.getCart()) {
                getAdapter().add(new ConfirmOrderStoreViewModel(orderData.getUserLevelTitle(), storeDatum, orderData.getCurrencySymbol()));
            }
        }
        //创建金额模块
        if (collectionViewModel == null) {
            collectionViewModel = new ConfirmPointsOrderPriceViewModel(orderData.getCollection(), orderData.getCurrencySymbol());
        }
        getAdapter().add(collectionViewModel);

        // Only a value of 1 changes the flag here, and only to true. Any other value leaves it as
        // it was, so an earlier true survives a refresh until checkIdCardAuth clears it.
        if (orderData.getIsNeedUploadIdCard() == 1) {
            needUploadIdCard.set(true);
        }
        getAdapter().add(new ConfirmOrderUploadTipItem(needUploadIdCard));
        getAdapter().notifyDataChanged();
        getSmartRefreshLayout().finishRefresh();

        //显示一下金额
        if (footerViewModel != null) {
            // The footer is null until initFooter has run, and in that case the totals are
            // skipped.
            footerViewModel.showOrderInfo(orderData.getAddress().getAddress(),orderData.getCurrencySymbol(),orderData.getCollection().getExchangePoints(),orderData.getCollection().getExchangePrice());
        }
    }

    /**
     * Checks run in order and the first failing one shows its message and stops. When all pass, a
     * price of 12.5 submits at once, while a price of 0 (points only) opens the confirmation
     * dialog first.
     */
    private void onSubmitClick() {
        if (addressViewModel.isAddressEmpty()) {
            showMessage(R.string.str_address_empty_hint);
            return;
        }

        if (addressViewModel.isAddressNotValid()) {
            showMessage(R.string.str_address_invalid_order_hint);
            return;
        }

        if (addressViewModel.isAddressFlagInvalid()) {
            showMessage(R.string.str_address_not_support_gat);
            return;
        }

        // The identity rule applies only when the address model's auth type is nonzero. It shows a
        // plain toast without the tracking that showMessage adds.
        if (addressViewModel.identityAuthType != 0 && !addressViewModel.identityVerified.get()) {
            ToastUtils.showText(getString(R.string.str_receiver_id_hint));
            return;
        }

          if (orderData.getCollection().getExchangePrice() > 0){
              submitOrder();
          }else {
              showPointsExchangeDialog();
          }
    }

    /**
     * Shows the text as a toast and reports it to SensorsTracker under code 17, the same code used
     * by the submit and load error paths.
     */
    private void showMessage(int resId) {
        String message = getString(resId);
        ToastUtils.showText(message);
        SensorsTracker.trackSystemError(17, message);
    }

    /**
     * The request runs on the io scheduler and results are delivered on the main thread. A null
     * result is filtered out, so onSubmitSuccess only sees a real entity. Errors are tracked and
     * then passed to the tagged consumer, and doFinally dismisses the loading dialog on both
     * success and failure.
     */
    private void submitOrder() {
        addDisposable(PointsExchangeApi.getInstance().submitOrder(addressViewModel.getSelectedAddressId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(entity -> {
                    onSubmitSuccess(entity);
                })
                .doOnError(e -> SensorsTracker.trackSystemError(17, e.getMessage()))
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .subscribe(
                        Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(ConfirmPointsOrderViewModel.class.getSimpleName() + "_submitOrder_")
                )
        );
    }

    private void onBackClick(View view) {
        closePage();
    }

    private void showLoadingDialog(Disposable disposable) throws Exception {
        LoadingDialog.showById(getContext(), R.string.str_loading);
    }

    /**
     * Dismisses the dialog at once, before navigating, and doFinally dismisses it again later. It
     * starts the next screen with the order number and then finishes this activity.
     */
    private void onSubmitSuccess(SubmitOrderEntity order) throws Exception {
        LoadingDialog.INSTANCE.dismiss();
        if (order.isNeedPay()) {
            //去支付
            CheckoutActivity.start(getContext(), order.getOrderNum());
        } else {
            CheckoutSuccessActivity.start(getContext(), order.getOrderNum(), 3);
        }
        closePage();
    }

    /**
     * Called from the load failure path in loadConfirmOrderData. A null message becomes an empty
     * string, and every case is tracked under code 17.
     */
    private void handleSubmitError(Throwable e) {
        e.printStackTrace();
        String msg = StringUtils.nullToEmpty(e.getMessage());
        if(e instanceof ApiException) {
            String status = ((ApiException) e).getStatus();
            // For these three API statuses, a blocking dialog is shown and the page also closes by
            // itself after a delay. Any other error is only toasted, posted to the main thread.
            if(TextUtils.equals(status, "800402") || TextUtils.equals(status, "800403") || TextUtils.equals(status, "800404")) {
                showBackToCartDialog(msg);
                finishDelayed();
            } else {
                ThreadUtils.postToMain(() ->
                        ToastUtils.showText(msg)
                );
            }
        } else {
            ThreadUtils.postToMain(() ->
                    ToastUtils.showText(msg)
            );
        }
        SensorsTracker.trackSystemError(17, msg);
    }

    /**
     * The dialog is not cancelable, so it is dismissed by its confirm button or by the delayed
     * close from finishDelayed.
     */
    private void showBackToCartDialog(String msg) {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setStyledMessage(msg);
        builder.setConfirmText(R.string.str_back_to_cart);
        builder.setConfirmAction(() -> closePage());
        builder.setCancelable(false);
        builder.build().show();
    }

    /**
     * Closes after 3 * 1000 = 3000 ms on the main handler. If the view model has been detached by
     * then, closePage does nothing.
     */
    private void finishDelayed() {
        ThreadUtils.getMainHandler().postDelayed(() ->
                closePage(), 3 * 1000);
    }

    /**
     * The guard keeps delayed or late callbacks from touching the activity after the view model is
     * detached.
     */
    private void closePage() {
        if(!isAttached()) return;

        getViewInterface().getActivity().finish();
    }

    //确认订单预加载
    private void loadConfirmOrderData() {
        // Bound to the view model lifecycle. On failure it stops the refresh spinner before
        // handling the error, so a failed pull-to-refresh does not spin forever.
        addDisposable(PointsExchangeApi.getInstance().getPointsExchangeConfirmOrderData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(httpResult ->
                        onConfirmOrderLoaded(httpResult)
                )
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                        Functions.emptyConsumer(),
                        throwable -> {
                            getSmartRefreshLayout().finishRefresh();
                            handleSubmitError(throwable);
                        }
                )
        );
    }

    /**
     * The footer's confirm button runs the full validation in onSubmitClick.
     */
    private ConfirmPointsOrderFooterViewModel createFooterViewModel() {
        ConfirmPointsOrderFooterViewModel vm = new ConfirmPointsOrderFooterViewModel();
        vm.onConfirm = () -> onSubmitClick();

        return vm;
    }

    /**
     * The back button closes the page through onBackClick, and the title is added as the right
     * item on a white background.
     */
    private IncludeHeaderModel createHeaderViewModel() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        TitleBarModel.BackButtonModel backButton = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        backButton.setClickCallback(view -> onBackClick(view));
        builder.addLeftItem(backButton);
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_confirm_order)));
        builder.setBackgroundColor(R.color.white);

        return builder.build();
    }

    private ConfirmOrderAddressViewModel createAddressViewModel(ConfirmOrderDataEntity data) {
        // Remark changes from the address block are forwarded to the footer's send-to text.
        return new ConfirmOrderAddressViewModel(data, remark -> onRemarkChanged(remark));
    }

    private void onRemarkChanged(String remark) throws Exception {
        if (footerViewModel != null) {
            footerViewModel.setSendToText(remark);
        }
    }

    /**
     * Subscribed once from onViewBound. Each non-null AddressEntity posted under this key re-runs
     * the identity check for that address id.
     */
    private void observeAddressSelected() {
        addDisposable(EventBus.getInstance()
                .observe(AddressEntity.class, "rx_event_address_selected")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(entity -> onAddressSelected(entity))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ConfirmPointsOrderViewModel.class.getSimpleName() + "_initAddressesSelectedObserver_"))
        );
    }

    private void onAddressSelected(AddressEntity entity) throws Exception {
        checkIdCardAuth(entity.getId());
    }

    @Override
    public void initFooter(@NotNull ViewGroup frameLayout) {
        super.initFooter(frameLayout);
        footerViewModel = createFooterViewModel();
        // Raises the footer container's z value so it draws above sibling views such as the list.
        frameLayout.setTranslationZ(2);
        ViewPagerBinder.bind(frameLayout, this, footerViewModel);
    }

    @Override
    public void initHeader(@NotNull ViewGroup frameLayout) {
        super.initHeader(frameLayout);
        ViewPagerBinder.bind(frameLayout, this, createHeaderViewModel());
    }

    /**
     * Any failure of the verification request is treated as meaning an ID upload is still
     * required.
     */
    private void onIdCardCheckError(Throwable e) throws Exception {
        //请求错误，认为还需要上传
        needUploadIdCard.set(true);

        e.printStackTrace();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the whole page through the same path as the first load.
        super.onRefresh(refreshLayout);
        loadConfirmOrderData();
    }

    /**
     * Drops the list's ABOVE rule and uses a fixed 60dp bottom margin instead. The cast requires
     * the refresh layout's parent to be a RelativeLayout.
     */
    private void adjustFooterMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getSmartRefreshLayout().getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ABOVE);
        layoutParams.bottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_60);
        getSmartRefreshLayout().setLayoutParams(layoutParams);
    }

    @Override
    public void onViewBound(View view) {
        //调整一下之前的他的默认底部的偏移
        adjustFooterMargin();
        //没有悬浮窗口
        getTopImageView().setVisibility(View.GONE);
        //不支持拉取更多
        setLoadMoreEnabled(false);
        //设置一下 loading 的背景
        getLoadingView().setBackgroundColor(getColor(R.color.color_f0f0f0));
        // The first load and the address-event subscription both start only once the view is
        // bound.
        loadConfirmOrderData();
        observeAddressSelected();
    }

    /**
     * The message gets the exchange points followed by the theme's points name, for example 500
     * plus that name. Confirming calls submitOrder, and the dialog can be dismissed by the user.
     */
    public void showPointsExchangeDialog() {
        String message = getFormattedString(R.string.str_confirm_use_points_exchange_product, orderData.getCollection().getExchangePoints() + ThemeManager.getInstance().getPointsName());
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setStyledMessage(message);
        builder.setGravity(Gravity.CENTER);
        builder.setCancelText(R.string.str_cancel_delete_product);
        builder.setConfirmText(R.string.str_confirm_exchange);
        builder.setConfirmAction(() -> submitOrder());
        builder.setCancelText(R.string.str_let_me_think);
        builder.setCancelable(true);
        builder.build().show();
    }
}
