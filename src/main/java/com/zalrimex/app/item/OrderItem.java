/*
 * Shows one order in the order list: its product rows, a status countdown and total price, and the
 * action buttons. On each bind it rebuilds the product rows and, for a pending order, starts a
 * one-second ticker that lowers the remaining payment time and updates `statusText`. The cancel
 * and confirm-receipt actions ask for confirmation first, then call the order API and set the
 * local status so the bindable getters hide or show buttons. Buy-again first calls
 * `checkAnotherOrder`. If products failed that check it lists them in a dialog, and it then calls
 * `anotherOrder`, which opens the main screen.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ItemListBinding;
import com.zalrimex.app.entity.AnotherOrderModel;
import com.zalrimex.app.entity.OrderEntity;
import com.zalrimex.app.api.remote.OrderApi;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ProductSpans;
import com.zalrimex.app.util.TimeUtils;
import com.zalrimex.app.view.activity.CheckoutActivity;
import com.zalrimex.app.view.activity.CommentSubmitActivity;
import com.zalrimex.app.view.activity.LogisticsActivity;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.OrderDetailActivity;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.dialog.OutOfStockProductDialog;

import text.span.builder.CouponText;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public class OrderItem extends BaseViewModel<BindingHolder<ItemListBinding>> {
    public ObservableField<OrderEntity> order = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<CouponText> totalPrice = new ObservableField<>();
    /**
     * Gray-stroked white shape with a `dp_0_5` stroke and a `dp_15` corner radius, built once when
     * the item is created.
     */
    public Drawable cancelBackground = DrawableFactory.createStrokeCornerDrawable(
            getColor(R.color.white),
            getColor(R.color.color_aaaaaa),
            getDimensionPixelSize(R.dimen.dp_0_5),
            getDimensionPixelSize(R.dimen.dp_15));
    /**
     * Same shape as `cancelBackground`, with the theme highlight color and transparent in place of
     * white and gray.
     */
    public Drawable payBackground = DrawableFactory.createStrokeCornerDrawable(
            ThemeManager.getInstance().getHighlightColor(),
            getColor(R.color.transparent),
            getDimensionPixelSize(R.dimen.dp_0_5), getDimensionPixelSize(R.dimen.dp_15));
    /**
     * The one running countdown. `startCountdown` disposes it before starting a new one.
     */
    private Disposable countdownDisposable;

    private OrderItem() {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order;
    }

    /**
     * Handed to `OutOfStockProductDialog` as its finish action, so the order continues after the
     * failed products have been shown.
     */
    private Action onFinish = () -> onRetry();

    private void loadOrderDetail() {
        // Calls `anotherOrder` for this order number. On success `onCancelSuccess` opens
        // `MainActivity` with 3, and errors are only printed.
        Disposable disposable = OrderApi.getInstance().anotherOrder(order.get().getOrderNumber())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onCancelSuccess, Throwable::printStackTrace);
        addDisposable(disposable);
    }

    private void startCountdown() {
        // Without this, each rebind would add a ticker, and two tickers would lower the time twice
        // per second.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (order.get() != null && "pending".equals(order.get().getStatus())) {
            // The initial delay of 0 makes the first tick fire at once, so the shown time starts
            // one second below the stored value.
            countdownDisposable = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(this::onCountdownTick, this::onCountdownError);
            addDisposable(countdownDisposable);
        }
    }

    private CouponText buildTotalPrice(OrderEntity orderEntity) {
        // Business type 3 shows the used points together with the grand total, which is parsed
        // with `Double.valueOf` and throws `NumberFormatException` for text that is not a number.
        // Every other type shows the grand total text as it is.
        if (orderEntity.getBusinessType() == 3) {
            return ProductSpans.buildDiscountText(
                    orderEntity.getTotalUsedPoints(),
                    Double.valueOf(orderEntity.getGrandTotal()),
                    orderEntity.getCurrencySymbol());
        } else {
            CouponText couponText = new CouponText();
            couponText.append(orderEntity.getGrandTotal());
            return couponText;
        }
    }

    /**
     * Success handler for `anotherOrder`; the result itself is not read.
     */
    private void onCancelSuccess(HttpResult baseResult) throws Exception {
        MainActivity.start(getContext(), 3);
    }

    private void onCountdownTick(Long aLong) throws Exception {
        // The remaining time is stored back into the order, so it carries over between ticks and
        // rebinds. For example, from 3 the ticks leave 2 and then 1 with the clock text, and the
        // third tick reaches 0, clears the text and stops the ticker.
        int leftTime = order.get().getPaymentTimeRemaining();
        leftTime--;
        if (leftTime > 0) {
            order.get().setPaymentTimeRemaining(leftTime);
            statusText.set(getFormattedString(R.string.str_go_to_pay, TimeUtils.formatClock(leftTime)));
            // Notifies the binding of property id 11 so the views re-read the new status text.
            notifyPropertyChanged(11);
        } else {
            // An empty status text also makes `isPayable` false, which hides the pay action once
            // time runs out.
            statusText.set("");
            notifyPropertyChanged(11);
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
    }

    private void onCountdownError(Throwable throwable) throws Exception {
        // A failed ticker is printed and stopped; the countdown does not restart until the next
        // bind.
        throwable.printStackTrace();
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    public void cancelOrder() {
        // On confirm it shows loading and calls `cancelOrder`. Success sets the local status to
        // "canceled", and an error only dismisses the loading dialog.
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage(R.string.str_cancel_order_confirm_hint);
        builder.setConfirmText(R.string.str_confirm);
        builder.setConfirmAction(new Action() {
            @Override
            public void run() throws Exception {
                LoadingDialog.INSTANCE.showById(getContext(), R.string.loading);
                Disposable disposable = OrderApi.getInstance().cancelOrder(order.get().getOrderNumber())
                        .compose(RxVMLifecycle.bindToLifecycle(OrderItem.this))
                        .subscribe(
                                baseResult -> {
                                    order.get().setStatus("canceled");
                                    // `notifyChange` re-evaluates every `@Bindable` getter, so
                                    // buttons that depend on status update together.
                                    notifyChange();
                                    LoadingDialog.INSTANCE.dismiss();
                                    ToastUtils.showResText(R.string.str_cancel_order_succeed);
                                },
                                throwable -> {
                                    throwable.printStackTrace();
                                    LoadingDialog.INSTANCE.dismiss();
                                });
                addDisposable(disposable);
            }
        });
        builder.setCancelText(R.string.str_let_me_think);
        builder.setCancelable(true);
        builder.build().show();
    }

    public void requestVerify() {
        // Buy-again check. Errors with a non-empty message are shown as a toast, and the result
        // goes to `onVerifyResult`.
        Disposable disposable = OrderApi.getInstance().checkAnotherOrder(order.get().getOrderNumber())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                        this::onVerifyResult,
                        throwable -> {
                            throwable.printStackTrace();
                            if (!TextUtils.isEmpty(throwable.getMessage())) {
                                ToastUtils.showText(throwable.getMessage());
                            }
                        }
                );
        addDisposable(disposable);
    }

    private void onVerifyResult(HttpResult baseResult) throws Exception {
        // products that failed the check are listed first; the order continues from the dialog
        if (baseResult != null && !((AnotherOrderModel) baseResult.getResult()).getFailure_items().isEmpty()) {
            new OutOfStockProductDialog(getContext(), ((AnotherOrderModel) baseResult.getResult()).getTips(),
                    ((AnotherOrderModel) baseResult.getResult()).getFailure_items(), onFinish).show();
        } else {
            loadOrderDetail();
        }
    }

    private void onRetry() {
        loadOrderDetail();
    }

    public void receiveOrder() {
        // Works like `cancelOrder`, but calls `completeOrder` and sets the local status to
        // "complete" on success.
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage(R.string.str_receive_order_confirm_hint);
        builder.setConfirmText(R.string.str_confirm_receipt);
        builder.setConfirmAction(new Action() {
            @Override
            public void run() throws Exception {
                LoadingDialog.INSTANCE.showById(getContext(), R.string.loading);
                Disposable disposable = OrderApi.getInstance().completeOrder(order.get().getOrderNumber())
                        .compose(RxVMLifecycle.bindToLifecycle(OrderItem.this))
                        .subscribe(
                                baseResult -> {
                                    order.get().setStatus("complete");
                                    notifyChange();
                                    LoadingDialog.INSTANCE.dismiss();
                                    ToastUtils.showResText(R.string.str_complete_order_succeed);
                                },
                                throwable -> {
                                    throwable.printStackTrace();
                                    LoadingDialog.INSTANCE.dismiss();
                                });
                addDisposable(disposable);
            }
        });
        builder.setCancelText(R.string.str_cancel);
        builder.setCancelable(true);
        builder.build().show();
    }

    @Override
    public void onViewBound(View view) {
        // 绑定数据
        getViewInterface().getBinding().container.removeAllViews();

        // Each product becomes an `OrderProductItem` built with the order's currency symbol,
        // business type and order number, and is bound into the cleared container.
        for (OrderEntity.Item item : order.get().getItems()) {
            ViewPagerBinder.bind(
                    getViewInterface().getBinding().container,
                    OrderItem.this,
                    new OrderProductItem(item, order.get().getCurrencySymbol(), order.get().getBusinessType(), order.get().getOrderNumber()));
        }
        // Restarted on every bind; for an order that is not pending it only stops the earlier
        // ticker.
        startCountdown();
    }

    @Bindable
    public boolean isShowActions() {
        // The action area shows when any one of the five button conditions holds.
        return isPending() || isShipOrComplete() || isShipped() || isNeedVerify() || isBuyAgainVisible();
    }

    @Bindable
    public boolean isPending() {
        return order.get() != null ? StringUtils.equalsNotNull("pending", order.get().getStatus()) : false;
    }

    @Bindable
    public boolean isPayable() {
        // This needs both a pending status and a non-blank status text. It is false before the
        // first tick, when the text is still null, and after the countdown has cleared it.
        return (order.get() != null && StringUtils.equalsNotNull("pending", order.get().getStatus()))
                && StringUtils.isAllNotBlank(statusText.get());
    }

    @Bindable
    public boolean isCommentable() {
        // Requires a business type other than 3, commenting enabled in the theme, `commented == 0`
        // and status "complete".
        return order.get() != null && order.get().getBusinessType() != 3 &&
                (ThemeManager.getInstance().isCommentShareEnabled()
                        && order.get().getCommented() == 0
                        && StringUtils.equalsNotNull("complete", order.get().getStatus()));
    }

    @Bindable
    public boolean isNeedVerify() {
        // Requires the verify flag to equal 1 and a status that is neither "canceled" nor
        // "complete".
        return order.get() != null && order.get().getIsNeedVerify() == 1
                && !StringUtils.equalsNotNull("canceled", order.get().getStatus())
                && !StringUtils.equalsNotNull("complete", order.get().getStatus());
    }

    @Bindable
    public boolean isBuyAgainVisible() {
        OrderEntity order = this.order.get();
        if (order == null) {
            return false;
        }
        String status = order.getStatus();
        // Only business type 1 qualifies, and only in the statuses processing, shipments, complete
        // or canceled.
        return this.order.get().getBusinessType() == 1 &&
                (StringUtils.equalsNotNull(status, "processing") ||
                        StringUtils.equalsNotNull(status, "shipments") ||
                        StringUtils.equalsNotNull(status, "complete") ||
                        StringUtils.equalsNotNull(status, "canceled"));
    }

    @Bindable
    public boolean isShipped() {
        return order.get() != null ? StringUtils.equalsNotNull(order.get().getStatus(), "shipments") : false;
    }

    @Bindable
    public boolean isShipOrComplete() {
        // True for "shipments" or "complete"; a null order gives false.
        return order.get() != null ? (StringUtils.equalsNotNull(order.get().getStatus(), "shipments") ||
                StringUtils.equalsNotNull(order.get().getStatus(), "complete")) : false;
    }

    public OrderItem(OrderEntity orderEntity) {
        // The total price is built once here, so later changes to the order do not rebuild it.
        order.set(orderEntity);
        totalPrice.set(buildTotalPrice(orderEntity));
    }

    public void openDetail() {
        OrderDetailActivity.start(getContext(), order.get().getOrderNumber());
    }

    public void openCheckout() {
        // With no order set, nothing opens.
        if (order.get() != null) {
            CheckoutActivity.start(getContext(), order.get().getOrderNumber());
        }
    }

    public void openComment() {
        CommentSubmitActivity.start(getContext(), order.get().getOrderNumber());
    }

    public void onDetailClick() {
        openDetail();
    }

    public void openLogistics() {
        if (order.get() != null) {
            LogisticsActivity.start(getContext(), order.get().getOrderNumber());
        }
    }
}
