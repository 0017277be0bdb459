/*
 * Backs one row of an after-sale list: the constructor turns a PostSaleListEntity.ListDTO into
 * bindable text, visibility flags, a nested product list and, when the entry carries an exec time,
 * a one-second countdown. Status and process-type codes are mapped to string resources, and the
 * two status codes that make the action button visible are the only ones onActionClick acts on.
 * The countdown writes the remaining seconds back into the entity on every tick, so the entity is
 * changing shared state, not a read-only source. When the countdown reaches zero it posts a
 * refresh event on the EventBus and stops itself.
 */
package com.zalrimex.app.item;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.RecyclerBinding;
import com.zalrimex.app.entity.PostSaleListEntity;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.util.ItemSpaceDecoration;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.util.TimeUtils;
import com.zalrimex.app.view.activity.ApplyPostSaleLogisticActivity;
import com.zalrimex.app.view.activity.PostSaleDetailActivity;

import text.span.builder.CouponText;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PostSaleListItemViewModel extends BaseViewModel<BindingHolder<RecyclerBinding>> {

    /**
     * Filled once in the constructor with one PostSaleProductItemViewModel per entity item, each
     * given the same color_333333 text color.
     */
    public ObservableArrayList<PostSaleProductItemViewModel> productItems = new ObservableArrayList<>();
    public ObservableField<String> processTypeText = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>(); // 售后处理状态
    public ObservableField<String> statusHint = new ObservableField<>(); // 售后处理提示
    public ObservableBoolean countdownVisible = new ObservableBoolean(false); // 倒计时可见性
    public ObservableBoolean actionVisible = new ObservableBoolean(false); // 操作按钮可见性
    public ObservableField<CouponText> countdownText = new ObservableField<>(); // 剩余时间

    /**
     * Nested list setup: a linear layout, 0.5dp dividers in color_eeeeee between rows, and each
     * row inflated from item_post_sale_product.
     */
    public RecyclerConfig productListConfig;
    /**
     * 售后
     */
    public PostSaleListEntity.ListDTO postSale;

    /**
     * Kept in a field so onTick and onTickError can stop the timer themselves.
     */
    private Disposable timerDisposable;

    public PostSaleListItemViewModel(Context context, PostSaleListEntity.ListDTO postSale) {
        // Assigned before anything else because buildAmountText and the countdown read this field
        // rather than the parameter.
        this.postSale = postSale;
        updateProcessType(context, postSale.getProcessType());
        updateStatus(context, postSale.getStatus());
        buildAmountText();
        productListConfig = new RecyclerConfig(
                new LinearLayoutManager(context),
                new ItemSpaceDecoration(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5),
                        ResourceHelper.getColor(R.color.color_eeeeee)
                ),
                R.layout.item_post_sale_product
        );
        // A null item list leaves productItems empty.
        if (postSale.getItem() != null) {
            productItems.clear();
            for (PostSaleListEntity.ListDTO.ItemDTO item : postSale.getItem()) {
                PostSaleProductItemViewModel viewModel = new PostSaleProductItemViewModel(context, item, ResourceHelper.getColor(R.color.color_333333));
                productItems.add(viewModel);
            }
        }
        // A null or empty exec time means no countdown; otherwise the text is read as a whole
        // number of remaining seconds.
        if (!TextUtils.isEmpty(postSale.getExecTime())) {
            countdownVisible.set(true);
            startCountdown();
        } else {
            countdownVisible.set(false);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_post_sale;
    }

    /**
     * Each tick decrements the stored seconds and shows the new value. For example, exec time "3"
     * shows 2, 1 and then 0 over three ticks. At 0 the stored value stays "1", the refresh event
     * is posted and the timer is disposed.
     */
    private void onTick(Long aLong) throws Exception {
        // parseInt throws on text that is not an integer, and RxJava hands an exception thrown by
        // the onNext consumer to the error consumer, so onTickError then ends the countdown.
        int t = Integer.parseInt(postSale.getExecTime()) - 1;
        countdownText.set(buildCountdownText(t));
        // A start value of 1 or less reaches the else branch on the very first tick, so the
        // countdown ends at once.
        if (t > 0) {
            postSale.setExecTime(t + "");
        } else {
            // 通知刷新售后
            EventBus.getInstance().post("RX_EVENT_POST_SALE_HANDLE_REFRESH", "RX_EVENT_POST_SALE_HANDLE_REFRESH");
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
        }
    }

    /**
     * Logs the failure and stops the timer; countdownVisible stays true and the last text shown
     * remains.
     */
    private void onTickError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onViewBound(View view) {

    }

    /**
     * 更新售后类型文本
     */
    private void updateProcessType(Context context, int processType) {
        // Process types outside 1 to 6 leave the label empty.
        String typeText = "";
        switch (processType) {
            case 1:
                typeText = context.getString(R.string.rma_process_type_txt_1);
                break;
            case 2:
                typeText = context.getString(R.string.rma_process_type_txt_2);
                break;
            case 3:
                typeText = context.getString(R.string.rma_process_type_txt_3);
                break;
            case 4:
                typeText = context.getString(R.string.rma_process_type_txt_4);
                break;
            case 5:
                typeText = context.getString(R.string.rma_process_type_txt_5);
                break;
            case 6:
                typeText = context.getString(R.string.rma_process_type_txt_6);
                break;
            default:
                break;
        }
        processTypeText.set(typeText);
    }

    /**
     * 更新售后状态文本
     */
    private void updateStatus(Context context, int status) {
        // This local shadows the field, hence this.statusText at the end. Statuses outside 1 to 9
        // give empty text.
        String statusText = "";
        switch (status) {
            case 1:
                statusText = context.getString(R.string.rma_status_1);
                break;
            case 2:
                statusText = context.getString(R.string.rma_status_2);
                // Only statuses 2 and 6 show the action button and a hint; for any other status
                // actionVisible stays false and statusHint stays null.
                actionVisible.set(true);
                statusHint.set(context.getString(R.string.rma_status_txt_10));
                break;
            case 3:
                statusText = context.getString(R.string.rma_status_9);
                break;
            case 4:
                statusText = context.getString(R.string.rma_status_3);
                break;
            case 5:
                statusText = context.getString(R.string.rma_status_5);
                break;
            case 6:
                statusText = context.getString(R.string.rma_status_6);
                actionVisible.set(true);
                statusHint.set(context.getString(R.string.rma_status_txt_6));
                break;
            case 7:
                statusText = context.getString(R.string.rma_status_7);
                break;
            case 8:
                statusText = context.getString(R.string.rma_status_4);
                break;
            case 9:
                statusText = context.getString(R.string.rma_status_8);
                break;
            default:
                break;
        }
        this.statusText.set(statusText);
    }

    /**
     * Setting timerDisposable inside doOnSubscribe matters because interval emits on a background
     * scheduler, and its first tick may run before subscribe returns; without it, onTick could
     * find the field null and be unable to stop the timer.
     */
    private void startCountdown() {
        // interval(0, …) fires the first tick at once, so the countdown text shows without waiting
        // a second. The subscription is bound to the view model's lifecycle and is also registered
        // through addDisposable.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doOnSubscribe(d -> timerDisposable = d)
                .subscribe(this::onTick, this::onTickError);
        addDisposable(timerDisposable);
    }

    /**
     * Builds the prefix string, then the remaining time formatted by TimeUtils and colored
     * color_fa3c3c, then the suffix string.
     */
    private CouponText buildCountdownText(int seconds) {
        String remains = TimeUtils.formatSeconds(seconds);
        CouponText couponText = new CouponText();
        couponText.append(ResourceHelper.getString(R.string.rma_exec_time_txt_1));
        couponText.appendStyled(remains, new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_fa3c3c)));
        couponText.append(ResourceHelper.getString(R.string.rma_exec_time_txt_2));
        return couponText;
    }

    /**
     * Only statuses 2 and 6 respond, matching the statuses for which updateStatus made the button
     * visible. Status 2 opens the detail screen, status 6 opens the logistics screen for a result,
     * and any other status does nothing.
     */
    public void onActionClick(View view) {
        int status = postSale.getStatus();
        switch (status) {
            case 2:
                PostSaleDetailActivity.start(view.getContext(), postSale.getId());
                break;
            case 6:
                ApplyPostSaleLogisticActivity.startForResult(view.getContext(), postSale.getId());
                break;
        }
    }

    /**
     * Opens the detail screen whatever the status.
     */
    public void onDetailClick(View view) {
        PostSaleDetailActivity.start(view.getContext(), postSale.getId());
    }

    /**
     * Shows the paid currency symbol at 0.75 of normal size, followed by the refund amount
     * formatted by PriceFormatter.
     */
    public CouponText buildAmountText() {
        CouponText couponText = new CouponText();
        couponText.appendStyled(postSale.getPaidSymbol(), new RelativeSizeSpan(0.75f));
        couponText.append(PriceFormatter.formatPriceStringOrZero(postSale.getRefundAmount()));
        return couponText;
    }
}
