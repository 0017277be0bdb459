/*
 * Drives a post-sale request detail screen. It fetches the request by its id and turns the
 * returned entity into bindable texts, product rows and image items. It also offers cancel,
 * consult-record, edit-type and logistics actions. Every fetch goes through loadDetail, which runs
 * again after a successful cancel, when a refresh event arrives on the event bus, and when a
 * countdown ends. onDetailLoaded must store the entity in detail before bindDetail runs, because
 * the status tip and the countdown ticks read status and exec time back from that field. At most
 * one CountDownTimer is kept; it is cancelled before each rebuild of the tip and on detach.
 */
package com.zalrimex.app.page;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ActivityPostSaleDetailBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.PostSaleDetailEntity;
import com.zalrimex.app.entity.PostSaleListEntity;
import com.zalrimex.app.item.ImagePreviewItem;
import com.zalrimex.app.item.PostSaleProductItemViewModel;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.util.ItemSpaceDecoration;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.util.TimeUtils;
import com.zalrimex.app.view.activity.ApplyPostSaleLogisticActivity;
import com.zalrimex.app.view.activity.ApplyPostSaleTypeActivity;
import com.zalrimex.app.view.activity.ConsultRecordActivity;
import com.zalrimex.app.viewmodel.view.PostSaleTitleBarViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import text.span.builder.CouponText;

import java.util.ArrayList;

public class PostSaleDetailViewModel extends BaseBindingVModel<ActivityPostSaleDetailBinding> {

    /**
     * Identifies the request for every API call and for each screen opened from here. It is fixed
     * at construction.
     */
    private final int postSaleId;

    // 列表数据
    public RecyclerConfig productAdapter;
    public RecyclerConfig imageAdapter;
    /**
     * Styled tip shown for the current status. buildStatusTip rebuilds it on each load, and
     * updateCountdownTip replaces it once a second while a countdown runs.
     */
    public ObservableField<CouponText> statusTip = new ObservableField<>();
    public ObservableField<CouponText> priceText = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> processTypeText = new ObservableField<>();
    /**
     * Latest loaded entity. buildStatusTip and the timer callbacks read the status and exec time
     * from here, so it must be set before binding.
     */
    public ObservableField<PostSaleDetailEntity> detail = new ObservableField<>();
    public ObservableArrayList<PostSaleProductItemViewModel> productItems = new ObservableArrayList<>();
    public ObservableArrayList<ImagePreviewItem> imageItems = new ObservableArrayList<>();
    /**
     * True only when the entity has a return address with a non-empty return name and its status
     * is 6.
     */
    public ObservableBoolean canFillLogistics = new ObservableBoolean(false);

    // 弹窗
    private MessageDialog dialog;
    public ObservableField<String> returnName = new ObservableField<>();
    public ObservableField<String> returnMobile = new ObservableField<>();
    public ObservableField<String> returnAddress = new ObservableField<>();

    // 倒计时
    private CountDownTimer countDownTimer;

    public PostSaleDetailViewModel(int postSaleId) {
        this.postSaleId = postSaleId;
    }

    private void cancelPostSale(){
        // Success reloads the detail so the page shows the new state. Failure only shows a
        // submit-failed toast and leaves the page as it was.
        addDisposable(UserApi.getInstance().cancelPostSaleOrder(postSaleId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onCancelSuccess(result),
                        throwable -> onCancelError(throwable)));
    }

    /**
     * 订阅事件 重新加载页面
     */
    private void observeRefreshEvent() {
        // Reloads the page whenever a String arrives under this key. Switching to the main thread
        // before doOnNext means loadDetail starts there. Null payloads are dropped, and stream
        // errors go to a tagged error consumer instead of the empty subscriber.
        addDisposable(EventBus.getInstance().observe(String.class, "RX_EVENT_POST_SALE_HANDLE_REFRESH")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(s -> onRefreshEvent(s))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(PostSaleDetailViewModel.class.getSimpleName() + "_initAddressesSelectedObserver_")));
    }

    private void onCancelSuccess(HttpResult result) throws Exception{
        loadDetail();
    }

    private void onCancelError(Throwable throwable) throws Exception{
        ToastUtils.showText(getString(R.string.str_submit_fail));
    }

    private void onRefreshEvent(String s) throws Exception{
        loadDetail();
    }

    private void onDetailLoaded(HttpResult result) throws Exception{
        // The result is cast without a check. detail is set before binding because bindDetail and
        // buildStatusTip read it back.
        PostSaleDetailEntity entity = (PostSaleDetailEntity) result.getResult();
        detail.set(entity);
        bindDetail(entity);
    }

    private void loadDetail(){
        // Fetch errors are ignored, so a failed load leaves every field at its last value.
        addDisposable(UserApi.getInstance().fetchPostSaleDetail(postSaleId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onDetailLoaded(result),
                        throwable -> {}));
    }

    private void bindDetail(PostSaleDetailEntity entity){
        // Any exception stops the rest of the binding at that step and is only printed. For
        // example, a non-numeric exec time fails inside buildStatusTip, so the logistics flag,
        // return address, products and images are not updated on that load.
        try {
            priceText.set(buildPriceText(entity));
            setStatusText(getContext(), entity.getStatus());
            setProcessTypeText(getContext(), entity.getProcessType());
            // The entity's return status is passed as the isOpen argument.
            buildStatusTip(getContext(), entity.getProcessType(), entity.getStatus(), entity.getReturnStatus());
            canFillLogistics.set(entity.getReturnAddress() != null && !TextUtils.isEmpty(entity.getReturnAddress().getReturnName()) && entity.getStatus() == 6);
            // Return fields are only overwritten when an address is present, so a later load
            // without one keeps the earlier values.
            if (entity.getReturnAddress() != null) {
                returnName.set(entity.getReturnAddress().getReturnName());
                returnMobile.set(entity.getReturnAddress().getReturnMobile());
                returnAddress.set(entity.getReturnAddress().getReturnAddressInfo());
            }

            // The list is cleared just before rebuilding, and only when the entity carries it. A
            // null list leaves the old rows in place.
            if (entity.getItem() != null) {
                productItems.clear();
                for (PostSaleListEntity.ListDTO.ItemDTO itemDTO : entity.getItem()) {
                    // Each product row takes the theme's main color as it is at bind time.
                    PostSaleProductItemViewModel itemViewModel = new PostSaleProductItemViewModel(getContext(), itemDTO, ThemeManager.getInstance().getMainColor());
                    productItems.add(itemViewModel);
                }
            }

            if (entity.getImageUrl() != null) {
                imageItems.clear();
                for (int position = 0; position < entity.getImageUrl().size(); position++) {
                    String url = entity.getImageUrl().get(position);
                    // Each image item gets its own url, the whole url list (cast to ArrayList) and
                    // its index within that list.
                    ImagePreviewItem itemModel = new ImagePreviewItem(url, (ArrayList<String>) entity.getImageUrl(), position);
                    imageItems.add(itemModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps process types 1 to 6 to their strings. Any other value sets an empty text.
     */
    private void setProcessTypeText(Context context, int processType) {
        String text = "";
        switch (processType) {
            case 1:
                text = context.getString(R.string.rma_process_type_txt_1);
                break;
            case 2:
                text = context.getString(R.string.rma_process_type_txt_2);
                break;
            case 3:
                text = context.getString(R.string.rma_process_type_txt_3);
                break;
            case 4:
                text = context.getString(R.string.rma_process_type_txt_4);
                break;
            case 5:
                text = context.getString(R.string.rma_process_type_txt_5);
                break;
            case 6:
                text = context.getString(R.string.rma_process_type_txt_6);
                break;
            default:
                break;
        }
        processTypeText.set(text);
    }

    /**
     * Maps statuses 1 to 9 to strings whose resource numbers do not follow the status: status 3
     * uses rma_status_9 and status 8 uses rma_status_4. An unknown status sets an empty text.
     */
    private void setStatusText(Context context, int status) {
        String text = "";
        switch (status) {
            case 1:
                text = context.getString(R.string.rma_status_1);
                break;
            case 2:
                text = context.getString(R.string.rma_status_2);
                break;
            case 3:
                text = context.getString(R.string.rma_status_9);
                break;
            case 4:
                text = context.getString(R.string.rma_status_3);
                break;
            case 5:
                text = context.getString(R.string.rma_status_5);
                break;
            case 6:
                text = context.getString(R.string.rma_status_6);
                break;
            case 7:
                text = context.getString(R.string.rma_status_7);
                break;
            case 8:
                text = context.getString(R.string.rma_status_4);
                break;
            case 9:
                text = context.getString(R.string.rma_status_8);
                break;
            default:
                break;
        }
        statusText.set(text);
    }

    /**
     * Picks the tip text from the status and process type. A countdown starts only for status 2
     * with process type 1 or 2, or status 6 with process type 2, and only when the exec time is
     * non-empty. Any running countdown is cancelled first, so a reload with a new status never
     * leaves an old timer ticking.
     */
    private void buildStatusTip(Context context, int processType, int status, int isOpen) {
        cancelCountdown();
        CouponText tipText = new CouponText();
        switch (status) {
            // The default branch covers every status without its own case, such as 1, 4 and 5.
            // Placing it first does not change which case matches.
            default:
                if (processType == 1 || processType == 2) {
                    tipText.append("您已成功发起售后申请，请耐心等待商家处理。");
                }else {
                    tipText.append("商家开始为您处理售后，请耐心等待。");
                }
                break;
            case 2:
                if (processType == 1 || processType == 2) {
                    // Exec time is a string of seconds. For example, "3600" is shown formatted in
                    // red and starts a 3600-second countdown.
                    String execTime = detail.get().getExecTime();
                    if (!TextUtils.isEmpty(execTime)) {
                        tipText.append("商家已拒绝售后申请，请及时处理。您需要在");
                        tipText.appendWithSpan(TimeUtils.formatSeconds(Integer.parseInt(execTime)), new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_fa3c3c)));
                        tipText.append("内处理，如未及时处理，本次售后申请将自动关闭！");
                        startCountdown(Integer.parseInt(execTime));
                    } else {
                        tipText.append("商家已拒绝售后申请，请及时处理！");
                    }
                } else {
                    tipText.append("商家已拒绝售后申请，本次售后申请将自动关闭！");
                }
                break;
            case 3:
                // isOpen holds the entity's return status. The value 5 selects the package-refused
                // text, and any other value selects the cancelled-or-timed-out text.
                if (isOpen == 5) {
                    tipText.append("商家拒绝签收退货包裹，售后申请已关闭。");
                } else {
                    tipText.append("客户撤销或超时未处理售后申请，售后申请已关闭。");
                }
                break;
            case 6:
                // Only process type 2 gets a tip for this status; other types leave the tip empty.
                if (processType == 2) {
                    String execTime = detail.get().getExecTime();
                    if (!TextUtils.isEmpty(execTime)) {
                        tipText.append("商家同意售后申请，请退货并填写物流信息。您需要在");
                        tipText.appendWithSpan(TimeUtils.formatSeconds(Integer.parseInt(execTime)), new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_fa3c3c)));
                        tipText.append("内处理，如未及时处理，本次售后申请将自动关闭！");
                        startCountdown(Integer.parseInt(execTime));
                    } else {
                        tipText.append("商家同意售后申请，请退货并填写物流信息！");
                    }
                }
                break;
            case 7:
                tipText.append("您已退货并填写物流信息，请耐心等待商家确认收货。");
                break;
            case 8:
                if (processType == 1) {
                    tipText.append("商家已同意您的售后申请，请耐心等待商家退款。");
                } else if (processType == 2) {
                    tipText.append("商家已确认收货，正在处理退款，请耐心等待。");
                } else {
                    tipText.append("商家正在处理退款，请耐心等待。");
                }
                break;
            case 9:
                if (processType == 3) {
                    tipText.append("商家已补发给客户，本次售后结束。");
                } else if (processType == 6) {
                    tipText.append("商家已补偿给客户，本次售后结束。");
                } else {
                    tipText.append("商家已退款给客户，本次售后结束。");
                }
                break;
        }
        statusTip.set(tipText);
    }

    /**
     * Replaces any running timer, then ticks once per second for the given seconds; 3600 seconds
     * become a 3,600,000 ms timer. Each tick redraws the tip with the whole seconds left. The
     * finish reloads the detail, which rebuilds the tip from the new server state.
     */
    private void startCountdown(long seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks and the finish do nothing once the activity is finishing, so no text is
                // set and no reload starts for a closing screen.
                if (getViewInterface().getActivity().isFinishing()) {
                    return;
                }

                // 更新界面倒计时
                int leftSeconds = (int) (millisUntilFinished / 1000);
                updateCountdownTip(leftSeconds, detail.get().getStatus());
            }

            @Override
            public void onFinish() {
                if (getViewInterface().getActivity().isFinishing()) {
                    return;
                }

                // 倒计时结束，刷新页面
                loadDetail();
            }
        };

        countDownTimer.start();
    }

    /**
     * Rebuilds the tip with the status 2 or status 6 text around the remaining time. For any other
     * status the tip becomes empty. These texts end without the exclamation mark that
     * buildStatusTip uses.
     */
    private void updateCountdownTip(int seconds, int status) {
        CouponText tipText = new CouponText();

        if (status == 2) {
            tipText.append("商家已拒绝售后申请，请及时处理。您需要在");
            tipText.appendWithSpan(TimeUtils.formatSeconds(seconds), new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_fa3c3c)));
            tipText.append("内处理，如未及时处理，本次售后申请将自动关闭");
        } else if (status == 6) {
            tipText.append("商家同意售后申请，请退货并填写物流信息。您需要在");
            tipText.appendWithSpan(TimeUtils.formatSeconds(seconds), new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_fa3c3c)));
            tipText.append("内处理，如未及时处理，本次售后申请将自动关闭");
        }

        statusTip.set(tipText);
    }

    /**
     * Shows the paid currency symbol at three quarters of the text size, followed by the refund
     * amount formatted by PriceFormatter.
     */
    public CouponText buildPriceText(PostSaleDetailEntity entity) {
        CouponText couponText = new CouponText();
        couponText.appendWithSpan(entity.getPaidSymbol(), new RelativeSizeSpan(0.75f));
        couponText.append(PriceFormatter.formatPriceStringOrZero(entity.getRefundAmount()));
        return couponText;
    }

    /**
     * Dismisses a dialog that is still showing before building a new one, so only one is open at a
     * time. Confirming runs cancelPostSale; the cancel action does nothing itself.
     */
    public void showCancelDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage(R.string.rma_cancel_dialog_tips);
        builder.setConfirmText(R.string.str_confirm);
        builder.setConfirmAction(() -> cancelPostSale());
        builder.setCancelText(R.string.str_cancel);
        builder.setCancelAction(() -> {
        });
        dialog = builder.build();
        dialog.show();
    }

    public void openConsultRecord() {
        ConsultRecordActivity.start(getContext(), postSaleId);
    }

    public void openEditType() {
        ApplyPostSaleTypeActivity.startForEdit(getContext(), postSaleId);
    }

    /**
     * Started for a result from the activity, unlike the other two screens, which start from the
     * context.
     */
    public void openLogistic() {
        ApplyPostSaleLogisticActivity.startForResult(getViewInterface().getActivity(), postSaleId);
    }

    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void detach() {
        // Cancels the timer before the base detach, so no tick or reload fires afterwards.
        cancelCountdown();
        super.detach();
    }

    @Override
    public void onViewBound(View view) {
        PostSaleTitleBarViewModel titleBarViewModel = new PostSaleTitleBarViewModel(getString(R.string.post_sale_detail), getViewInterface().getActivity());

        // Both adapters must exist before loadDetail fills the lists. Products show as a vertical
        // list with thin divider lines, and images show in a three-column grid.
        productAdapter = new RecyclerConfig(new LinearLayoutManager(getContext()), new ItemSpaceDecoration(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5), ResourceHelper.getColor(R.color.color_eeeeee)), R.layout.item_post_sale_product);
        imageAdapter = new RecyclerConfig(new GridLayoutManager(getContext(), 3), R.layout.item_post_sale_detail_image);
        ViewPagerBinder.bind(getViewInterface().getBinding().headerView, this, titleBarViewModel);
        loadDetail();

        // The refresh subscription is registered after the first load has been requested.
        observeRefreshEvent();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_post_sale_detail;
    }
}
