/*
 * Runs the checkout cashier screen. It loads the order's payment methods and payable amount and
 * keeps one exclusive selection among them. It then fetches channel parameters for the chosen
 * method and hands them to the Alipay, WeChat, AllPay or JD Pay SDK, or to an in-app web page. Pay
 * outcomes come back four ways: an Alipay handler message, a WeChat event-bus event,
 * handleActivityResult, or onStop after a web page opened. Any outcome that looks successful
 * starts a server status poll. Server error statuses from repay and from polling go through
 * handleApiError, which may leave the screen, open the success page or show a dialog.
 */
package com.zalrimex.app.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alipay.sdk.app.PayTask;
import com.allpayx.sdk.AllPayEngine;
import com.azoya.cecsfn.R;
import com.google.gson.JsonObject;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ActivityCheckoutBinding;
import com.zalrimex.app.entity.AlipayResultEntity;
import com.zalrimex.app.entity.CashierEntity;
import com.zalrimex.app.entity.PaymentParamsEntity;
import com.zalrimex.app.api.remote.PaymentApi;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.NumberChecks;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.util.ProductSpans;
import com.zalrimex.app.view.activity.CheckoutSuccessActivity;
import com.zalrimex.app.view.activity.OrderDetailActivity;
import com.zalrimex.app.view.activity.OrderListActivity;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.zalrimex.app.viewmodel.view.LoadingStateViewModel;
import com.zalrimex.app.item.PaymentMethodItemModel;
import com.zalrimex.app.dialog.MessageDialog;
import com.jdpaysdk.author.JDPayAuthor;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import text.span.builder.CouponText;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.log.Logger;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.json.GsonUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutViewModel extends BaseViewModel<ViewInterface<ActivityCheckoutBinding>> {

    /**
     * Created in onViewBound. loadCashier calls it straight away, so loadCashier must not run
     * before the view is bound.
     */
    private LoadingStateViewModel loadingVm;
    /**
     * Only showPayResultDialog stores its dialog here. Both dialog methods dismiss whatever is
     * stored before showing a new one.
     */
    private MessageDialog dialog;
    /**
     * One item model per payment method, in the order the server returns them, so selectedIndex
     * and the click positions index straight into it. onCashierLoaded clears and rebuilds it on
     * every load.
     */
    private List<PaymentMethodItemModel> paymentItems = new ArrayList<>();
    public ObservableField<CashierEntity> cashier = new ObservableField<>();
    private String orderId;
    /**
     * Latest status-poll request, kept so cancelPolling can dispose it.
     */
    private Disposable queryDisposable;
    /**
     * Bumped by cancelPolling. Each poll captures the value and continues only while it is
     * unchanged. Example: a chain captures 3, the user taps the confirm button so the value
     * becomes 4, and that chain's continuePolling(3, n) then does nothing.
     */
    private int pollGeneration;
    private Disposable countdownDisposable;
    public ObservableBoolean expanded = new ObservableBoolean();
    public ObservableBoolean hasHiddenMethods = new ObservableBoolean();
    /**
     * -1 means nothing is selected; submitPayment refuses any value outside
     * 0..paymentItems.size()-1.
     */
    private int selectedIndex = -1;
    public ObservableField<CouponText> amount = new ObservableField<>();
    /**
     * Taken from the order on each load; 1 formats a plain price, any other value formats points
     * with an amount, and it is also passed to the success page.
     */
    int businessType = 1;//支付金额展示，是积分或钱
    /**
     * Set to true only on the h5_url web branch of startPaymentByChannel; onStop consumes it once.
     */
    boolean openedWebPay = false; //是否打开了第三方支付

    public CheckoutViewModel(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Clears the selection and collapses the list before requesting, so a reload (retry view, "pay
     * again" or the not-paid dialog) starts fresh. onCashierLoaded then re-applies the server's
     * default.
     */
    public void loadCashier() {
        loadingVm.showLoadingView();
        this.selectedIndex = -1;
        expanded.set(false);
        // The success work runs in doOnNext and the subscriber's own consumer does nothing; any
        // failure, including one thrown in onCashierLoaded, lands in onCashierError.
        addDisposable(PaymentApi.getInstance().getCashier(orderId)
                .compose(RxVMLifecycle.bindToLifecycle(CheckoutViewModel.this))
                .doOnNext(this::onCashierLoaded)
                .subscribe(Functions.emptyConsumer(), this::onCashierError)
        );
    }

    /**
     * Does not stay on the error view. It reports to the tracker with code 6, then replaces this
     * screen with the order detail page.
     */
    private void onCashierError(Throwable e) throws Exception {
        e.printStackTrace();
        loadingVm.showErrorView();
        SensorsTracker.trackSystemError(6, e.getMessage());
        Activity topActivity = ActivityUtils.getPreviousActivity();
        // Finishes an order detail page sitting directly below first, so the new one does not
        // stack on top of an old copy.
        if (topActivity instanceof OrderDetailActivity) {
            topActivity.finish();
        }
        OrderDetailActivity.start(getContext(), orderId);
        getViewInterface().getActivity().finish();
    }

    /**
     * Rebuilds the method list from scratch: the root container is emptied, one item model per
     * method is bound into it in server order, and the flags are applied as the loop goes.
     */
    private void onCashierLoaded(HttpResult<CashierEntity> result) throws Exception {
        CashierEntity body = result.getResult();
        this.cashier.set(body);
        ((ActivityCheckoutBinding) getViewInterface().getBinding()).root.removeAllViews();
        paymentItems.clear();
        boolean hasHiddenMethod = false;
        if (body != null && body.getPaymentMethods() != null) {
            for (int i = 0; i < body.getPaymentMethods().size(); ++i) {
                CashierEntity.PaymentMethod item = body.getPaymentMethods().get(i);
                // Any single hidden method is enough to set hasHiddenMethods after the loop.
                if (NumberChecks.isPositive(item.getIsHide())) {
                    hasHiddenMethod = true;
                }
                // The index is copied into a final local for the click action; tapping the item
                // calls selectMethod with it.
                final int position = i;
                PaymentMethodItemModel itemModel = new PaymentMethodItemModel(item, new Action() {
                    @Override
                    public void call() {
                        selectMethod(position);
                    }
                });
                // When several methods are flagged default, selectedIndex ends at the last one.
                // With none flagged, it stays at the -1 set by loadCashier.
                if (NumberChecks.isPositive(item.getIsDefault())) {
                    selectedIndex = i;
                    itemModel.setSelected(true);
                }
                ViewPagerBinder.bind(((ActivityCheckoutBinding) getViewInterface().getBinding()).root, this, itemModel);
                paymentItems.add(itemModel);
            }
        }
        CashierEntity.Order order = body != null ? body.getOrder() : null;
        // businessType keeps its previous value when the order is missing.
        if (order != null) businessType = order.getBusinessType();
        if (order != null && businessType == 1) {
            amount.set(PriceFormatter.buildPriceSpan(order.getGrandTotal(), order.getOriginalSymbol()));
        } else if (order != null) {
            amount.set(ProductSpans.buildDiscountText(order.getTotalUsedPoints(), order.getGrandTotal(), order.getOriginalSymbol()));
        }
        hasHiddenMethods.set(hasHiddenMethod);
        // Each load restarts the countdown; startCountdown disposes any running one first.
        startCountdown();
        loadingVm.hideAllStates();
    }

    /**
     * interval starts at delay 0, so the first tick fires at once. Example: a load with 900
     * seconds shows 899 right away, then drops by one each second.
     */
    private void startCountdown() {
        if (this.countdownDisposable != null && !this.countdownDisposable.isDisposed()) {
            this.countdownDisposable.dispose();
        }
        addDisposable(this.countdownDisposable = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxVMLifecycle.bindToLifecycle(CheckoutViewModel.this))
                .subscribe(this::onCountdownTick, ErrorConsumers.errorConsumer())
        );
    }

    /**
     * Sends the method code to repay; on success it continues into submitPayment. Errors go
     * through handleApiError with poll false, so 130020106 shows the not-paid dialog.
     */
    private void requestPayment(int method) {
        // The shared loading dialog is dismissed in doFinally, so it closes on both success and
        // error.
        final LoadingDialog loading = LoadingDialog.INSTANCE;
        loading.show(getContext());
        addDisposable(PaymentApi.getInstance().repay(orderId, method)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doFinally(loading::dismiss)
                .subscribe(this::onPayTypeSubmitted, this::onSubmitError)
        );
    }

    /**
     * The response body is ignored. Any success goes straight on to submitPayment with the current
     * selectedIndex.
     */
    private void onPayTypeSubmitted(HttpResult<JsonObject> result) throws Exception {
        submitPayment();
    }

    /**
     * Non-API failures show their raw message, or an empty toast when the message is null.
     */
    private void onSubmitError(Throwable e) throws Exception {
        e.printStackTrace();
        if (e instanceof ApiException) {
            handleApiError((ApiException) e, false);
        } else {
            ToastUtils.showText(StringUtils.nullToEmpty(e.getMessage()));
        }
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that builds this view model. The
     * Alipay thread and the poll thread use it to get results and toasts back onto that thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // what 1 is only sent by the Alipay runnable in startPaymentByChannel, with
                    // the map returned by payV2.
                    AlipayResultEntity payResult = new AlipayResultEntity((Map<String, String>) msg.obj);

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Any of these three status strings starts polling. The result dialog is shown
                    // whatever the status.
                    if (StringUtils.equalsNotNull(resultStatus, "9000")
                            || StringUtils.equalsNotNull(resultStatus, "8000")
                            || StringUtils.equalsNotNull(resultStatus, "6004")) {
                        onPaySuccess();
                    }
                    showPayResultDialog();
                    break;
            }
        }
    };

    /**
     * Acts on the status string. The poll flag only changes the 130020106 case, so polling does
     * not stack a not-paid dialog on every retry.
     */
    private void handleApiError(ApiException e, boolean poll) {
        if (e == null) {
            return;
        }
        String status = e.getStatus();
        Activity latestActivity;
        switch (status) {
            // Falls through, so both statuses finish any order list below and open the list with
            // type "all".
            case "130010201":
                //结帐页结帐时， 跳往订单列表
            case "130010202":
                latestActivity = ActivityUtils.getPreviousActivity();
                if (latestActivity instanceof OrderListActivity) {
                    latestActivity.finish();
                }
                String type = "all";
                OrderListActivity.start(getContext(), type);
                getViewInterface().getActivity().finish();
                break;
            // Posts the payment-success event before opening the success page.
            case "130020101":
                EventBus.getInstance().post("rx_event_payment_success", "rx_event_payment_success");
                openSuccessPage();
                break;
            // All three statuses replace this screen with the order detail page, finishing an old
            // detail page directly below first.
            case "130020103":
            case "130020104":
            case "130020105":
                // 跳到订单详情页
                latestActivity = ActivityUtils.getPreviousActivity();
                if (latestActivity instanceof OrderDetailActivity) {
                    latestActivity.finish();
                }
                OrderDetailActivity.start(getContext(), orderId);
                getViewInterface().getActivity().finish();
                break;
            case "130020106":
                if (!poll) {
                    showNotPaidDialog();
                }
                break;
            default:
                break;
        }
        // Every status except 130020106 also toasts the exception message. The toast is posted
        // through payHandler because this method is also called from the poll's background thread.
        if (!StringUtils.equalsNotNull(status, "130020106")) {
            final ApiException error = e;
            payHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showText(error.getMessage());
                }
            });
        }
    }

    /**
     * Needs a valid selection. It requests parameters for the chosen method's org code and method
     * code, and the org code later picks the SDK branch in startPaymentByChannel. Failures are
     * only logged and tracked with code 5; the user sees the loading dialog close.
     */
    public void submitPayment() {
        if (selectedIndex < 0 || selectedIndex >= paymentItems.size()) {
            ToastUtils.showText(getString(R.string.str_payment_method_not_chose_hint));
            return;
        }
        final CashierEntity.PaymentMethod method = paymentItems.get(selectedIndex).getPaymentMethod();
        final LoadingDialog loading = LoadingDialog.INSTANCE;
        loading.show(getContext());
        addDisposable(PaymentApi.getInstance().getPaymentParams(orderId, method.getOrgCode(), method.getMethodCode())
                .compose(RxVMLifecycle.bindToLifecycle(CheckoutViewModel.this))
                .doFinally(loading::dismiss)
                .subscribe(new Consumer<HttpResult<PaymentParamsEntity>>() {
                    @Override
                    public void accept(HttpResult<PaymentParamsEntity> result) throws Exception {
                        onPaymentParamsLoaded(method, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        SensorsTracker.trackSystemError(5, e.getMessage());
                    }
                }));
    }

    /**
     * Passes the params string on unchanged; the org code, not the method code, selects the
     * channel.
     */
    private void onPaymentParamsLoaded(CashierEntity.PaymentMethod method, HttpResult<PaymentParamsEntity> result) throws Exception {
        PaymentParamsEntity body = result.getResult();
        String params = body.getParams();
        startPaymentByChannel(method.getOrgCode(), params);
    }

    private IncludeHeaderModel buildTitleBar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_select_payment_method)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    /**
     * Makes the selection exclusive. A position outside the list deselects every item and leaves
     * selectedIndex unchanged.
     */
    private void selectMethod(int position) {
        for (int i = 0; i < paymentItems.size(); ++i) {
            PaymentMethodItemModel item = paymentItems.get(i);
            if (i == position) {
                selectedIndex = position;
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
    }

    /**
     * Passes businessType on with the order id, then finishes checkout so back does not return
     * here.
     */
    private void openSuccessPage() {
        CheckoutSuccessActivity.start(getContext(), orderId, businessType);
        getViewInterface().getActivity().finish();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_checkout;
    }

    /**
     * The order matters: loadingVm has to exist before loadCashier uses it, and the WeChat
     * callback subscription is in place before any payment can start.
     */
    @Override
    public void onViewBound(View view) {
        ViewPagerBinder.bind(((ActivityCheckoutBinding) getViewInterface().getBinding()).pager, this, buildTitleBar());
        loadingVm = new LoadingStateViewModel(new Action() {
            @Override
            public void call() {
                loadCashier();
            }
        });
        ViewPagerBinder.bind(((ActivityCheckoutBinding) getViewInterface().getBinding()).content, this, loadingVm);
        subscribeWechatCallback();
        loadCashier();
    }

    /**
     * Mutates the shared CashierEntity in place. ObservableField cannot see that change, so
     * notifyChange is called by hand. The timer stops on the tick that brings the count to 0 or
     * below; for example, 1 becomes 0 and the timer is disposed.
     */
    private void onCountdownTick(Long e) throws Exception {
        cashier.get().setCountDownSeconds(cashier.get().getCountDownSeconds() - 1);
        cashier.notifyChange();
        if (cashier.get().getCountDownSeconds() <= 0) {
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
    }

    /**
     * Cancelling first bumps the generation, so any older chain stops after its current sleep and
     * only the new chain starting at 0 keeps going.
     */
    private void onPaySuccess() {
        cancelPolling();
        pollPayStatus(0);
    }

    /**
     * Synchronized because poll callbacks call continuePolling from a background thread while the
     * UI thread cancels.
     */
    private synchronized void cancelPolling() {
        pollGeneration++;
        if (this.queryDisposable != null && !this.queryDisposable.isDisposed()) {
            this.queryDisposable.dispose();
        }
    }

    private synchronized void continuePolling(int generation, int times) {
        if (generation == pollGeneration) {
            pollPayStatus(times);
        }
    }

    /**
     * 第三方支付返回后，服务器状态可能有延迟，需要循环查询服务器。
     *
     * @param times 当前发送的次数
     */
    private void pollPayStatus(final int times) {
        // Calls with times 0 to 24 each send a request, so one chain makes at most 25 queries,
        // about 5 seconds apart.
        if (times > 24) {
            return;
        }
        final int nextTimes = times + 1;
        final int generation = pollGeneration;
        // observeOn moves the callbacks to a new thread so that the 5-second sleeps below do not
        // block the UI thread.
        addDisposable(queryDisposable = PaymentApi.getInstance().checkPaymentStatus(orderId)
                .compose(RxVMLifecycle.bindToLifecycle(CheckoutViewModel.this))
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult result) throws Exception {
                        // A successful response does not end the chain; it keeps querying until an
                        // API status other than 130020106 comes back, the generation changes, or
                        // the 25-query limit is reached.
                        Thread.sleep(5000);
                        continuePolling(generation, nextTimes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        final String message = StringUtils.nullToEmpty(e.getMessage());
                        if (e instanceof ApiException) {
                            ApiException error = (ApiException) e;
                            // With poll true, 130020106 gives no dialog or toast. It is the only
                            // API status that keeps the chain going; every other status ends it
                            // after handleApiError acts.
                            handleApiError(error, true);
                            if (StringUtils.equalsNotNull(error.getStatus(), "130020106")) {
                                Thread.sleep(5000);
                                continuePolling(generation, nextTimes);
                            }
                        } else {
                            // Non-API failures, such as network errors, toast on the handler's
                            // thread and keep polling.
                            payHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showText(message);
                                }
                            });
                            Thread.sleep(5000);
                            continuePolling(generation, nextTimes);
                        }
                    }
                }));
    }

    private void onWechatResult(BaseResp resp) throws Exception {
        // Only errCode 0 starts polling; the result dialog is shown for every WeChat callback.
        if (resp.errCode == 0) { //扣款成功，查询支付结果
            onPaySuccess();
        }
        showPayResultDialog();
    }

    private void subscribeWechatCallback() {
        // Registered through addDisposable, so it lasts as long as the view model's disposables
        // and not just one payment.
        addDisposable(EventBus.getInstance().observe(BaseResp.class, "rx_event_wechat_pay_callback")
                .doOnNext(new Consumer<BaseResp>() {
                    @Override
                    public void accept(BaseResp resp) throws Exception {
                        onWechatResult(resp);
                    }
                })
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer())
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        // Opening the web payment page stops this screen, so the first onStop after that clears
        // the flag, starts polling once and shows the result dialog.
        if (openedWebPay) {
            openedWebPay = false;
            onPaySuccess();
            showPayResultDialog();
        }
    }

    /**
     * Replaces any stored dialog. Any exception while building or showing it is logged and
     * swallowed.
     */
    private void showPayResultDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
            builder.setMessage(R.string.str_confirm_payment_hint);
            builder.setConfirmText(R.string.str_pay_finished);
            builder.setConfirmAction(new io.reactivex.functions.Action() {
                @Override
                public void run() throws Exception {
                    // Polling is cancelled before repay, so the repay result decides what happens
                    // next and no old poll runs at the same time.
                    cancelPolling();
                    // 1 is the method code sent to repay when the user says payment is done.
                    requestPayment(1); //已完成支付
                }
            });
            builder.setCancelText(R.string.str_pay_again);
            builder.setCancelAction(new io.reactivex.functions.Action() {
                @Override
                public void run() throws Exception {
                    // "Pay again" reloads the cashier, which resets the selection and the
                    // countdown.
                    loadCashier();
                }
            });
            dialog = builder.build();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not cancelable, so the only way out is confirm, which reloads the cashier. This dialog is
     * not stored in the dialog field.
     */
    private void showNotPaidDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage(R.string.str_order_not_paid_hint);
        builder.setConfirmText(R.string.str_confirm);
        builder.setConfirmAction(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                loadCashier();
            }
        });
        builder.setCancelable(false);
        builder.build().show();
    }

    private void startPaymentByChannel(String channelCode, final String payParams) {
        // Reset on every attempt so that only the web branch below leaves it true; a channel code
        // matching no case does nothing.
        openedWebPay = false;
        switch (channelCode) {
            case "alipay":
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread and its
                // result map goes back through payHandler as what 1.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ActivityUtils.getTopActivity());
                        Map<String, String> result = alipay.payV2(payParams, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case "airwallex":
            case "epayments":
                try {
                    if (payParams.contains("h5_url=")) {
                        // Takes the text after the first "h5_url=" up to the next double quote.
                        // Example: payParams containing h5_url=P?a=1" gives P?a=1. If "h5_url="
                        // ends the string, indexing [1] throws and the catch below swallows it.
                        String h5Url = payParams.split("h5_url=")[1].split("\"")[0];
                        // A URL that already carries referer_url is used as it is. Otherwise the
                        // value is read from payParams parsed as query parameters, and a blank
                        // value shows param_error and opens nothing.
                        if (h5Url.contains("referer_url")) {
                        } else {
                            Map<String, String> params = PageRouter.parseQueryParams(payParams);
                            String refererUrl = params.get("referer_url");
                            if (StringUtils.hasBlank(refererUrl)) {
                                ToastUtils.showText(getString(R.string.param_error));
                                return;
                            }
                            // Appended with "&", so the URL ends as P?a=1&referer_url=<value> in
                            // the example above.
                            h5Url += "&referer_url=" + refererUrl;
                        }
                        Logger.i(h5Url);
                        openedWebPay = true;
                        WebViewActivity.start(getContext(), "",
                                h5Url, BaseWebViewModel.WebContentType.URL);
                    } else {
                        // Without h5_url the params are read as query parameters into a WeChat
                        // PayReq with a fixed package value. The WeChat result arrives later
                        // through subscribeWechatCallback.
                        IWXAPI api = WXAPIFactory.createWXAPI(getViewInterface().getActivity(), ThemeManager.getInstance().getWechatLoginKey());
                        Map<String, String> params = PageRouter.parseQueryParams(payParams);
                        PayReq request = new PayReq();
                        request.appId = params.get("appid");
                        request.partnerId = params.get("partnerid");
                        request.prepayId = params.get("prepay_id");
                        request.nonceStr = params.get("noncestr");
                        request.timeStamp = params.get("timestamp");
                        request.packageValue = "Sign=WXPay";
                        request.sign = params.get("sign");
                        api.sendReq(request);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "allpay":
                AllPayEngine.pay(ActivityUtils.getTopActivity(), payParams, true);
                break;
            case "jd": {
                try {
                    JDPayAuthor sdk = new JDPayAuthor();
                    JSONObject json = new JSONObject(payParams);
                    // getString throws when a key is missing; the catch logs it and the SDK is
                    // never called.
                    String orderNo = json.getString("order_id");
                    String merchant = json.getString("merchant");
                    String app_id = json.getString("app_id");
                    String sign_data = json.getString("sign_data");
                    String sign_type = "";
                    sdk.author(ActivityUtils.getTopActivity(), orderNo, merchant, app_id, sign_data, sign_type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    /**
     * Null data is ignored. Request 100 with result 200 and result code 1024 are the only cases
     * handled, and each shows the result dialog after parsing, even when parsing throws.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        if (requestCode == 100 && resultCode == 200) {
            try {
                String result = data.getExtras().getString("pay_result");
                JsonObject json = GsonUtils.fromJson(result, JsonObject.class);
                // "success" and "query" both start polling; any other state can show its
                // errorDetail.
                String state = json.get("state").getAsString();
                if (StringUtils.equalsNotNull(state, "success")
                        || StringUtils.equalsNotNull(state, "query")) {
                    onPaySuccess();
                } else {
                    String errorDetail = json.get("errorDetail").getAsString();
                    // A blank errorDetail or the exact text "user cancel operation" shows no
                    // toast. A missing errorDetail key throws and is caught.
                    if (StringUtils.isAllNotBlank(errorDetail) && !StringUtils.equalsNotNull(errorDetail, "user cancel operation")) {
                        ToastUtils.showText(errorDetail);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            showPayResultDialog();
        } else if (1024 == resultCode) {
            final String result = data.getStringExtra("jdpay_Result");
            Log.d("checkoutVModel", result);
            try {
                JSONObject object = new JSONObject(result);
                final String payStatus = object.getString("payStatus");
                // Only JDP_PAY_SUCCESS starts polling; the other payStatus values only lead to the
                // dialog below.
                if (StringUtils.equalsNotNull(payStatus, "JDP_PAY_SUCCESS")) { //支付成功
                    onPaySuccess();
                } else if (StringUtils.equalsNotNull(payStatus, "JDP_PAY_FAIL")) { //支付失败
                    object.getString("errorCode");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showPayResultDialog();
        }
    }

    /**
     * Items are disabled while the list is collapsed. Example: collapsed to expanded calls
     * updateDisabled(false) on every item.
     */
    public void toggleExpanded() {
        expanded.set(!expanded.get());
        for (PaymentMethodItemModel item : paymentItems) {
            item.updateDisabled(!expanded.get());
        }
    }

}
