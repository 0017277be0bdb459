/*
 * Drives an order detail screen and its actions. onViewBound wires the header, footer, error view,
 * recommendation list and listeners, and each onStart fetches the order. onOrderLoaded then
 * rebuilds the store, product and divider rows, refreshes the price and tax texts, starts a
 * countdown for pending orders and sets up the ID-card row. The shared order field feeds the
 * @Bindable getters, which derive which buttons show from its status and business type. Buy-again
 * runs checkAnotherOrder, then either shows an out-of-stock dialog or calls anotherOrder and opens
 * MainActivity. Recommendations load once, when their container scrolls near the top of the
 * window.
 */
package com.zalrimex.app.page;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ActivityOrderDetailBinding;
import com.zalrimex.app.entity.AnotherOrderModel;
import com.zalrimex.app.entity.OrderEntity;
import com.zalrimex.app.entity.QueryShareCashBackModel;
import com.zalrimex.app.item.OrderProductItem;
import com.zalrimex.app.item.OrderStoreItem;
import com.zalrimex.app.api.remote.OrderApi;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.util.ProductSpans;
import com.zalrimex.app.util.ScreenUtils;
import com.zalrimex.app.util.TimeUtils;
import com.zalrimex.app.util.ViewLocationUtil;
import com.zalrimex.app.view.activity.CheckoutActivity;
import com.zalrimex.app.view.activity.CommentSubmitActivity;
import com.zalrimex.app.view.activity.LogisticsActivity;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.ShareCashBackActivity;
import com.zalrimex.app.view.activity.UploadIdCardPhotoActivity;
import com.zalrimex.app.viewmodel.view.DividerViewModel;
import com.zalrimex.app.viewmodel.view.MineRecommendViewModel;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.dialog.OutOfStockProductDialog;
import com.zalrimex.app.dialog.StatusBarDialog;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.image.ImageHelper;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.log.Logger;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.util.DisplayUtils;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.common.footer.MaterialLoadMoreFooter;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.viewmodel.ui.widget.FloatingMenuView;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.pritatec.utils.action.Action;
import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import text.span.builder.CouponText;

/**
 * Most actions and callbacks below read order.get() and call methods on it directly, so they need
 * an order to have loaded first.
 */
public class OrderDetailViewModel extends BaseViewModel<ViewInterface<ActivityOrderDetailBinding>> {
    /**
     * Set only in onOrderLoaded, and only when the result is non-null. onConfirmSuccess and
     * onCountdownTick change the held entity in place rather than replacing it.
     */
    public ObservableField<OrderEntity> order;
    /**
     * Holds the formatted time left to pay, or an empty string once the countdown ends.
     * isPayButtonVisible needs it to be non-blank.
     */
    public ObservableField<String> payCountdownText;
    /**
     * Kept apart from the shared disposables so startCountdown and the tick handlers can stop just
     * the timer.
     */
    private Disposable countdownDisposable;
    /**
     * Created in bindViews through getRecommendModel. The scroll, touch and layout callbacks check
     * it for null before they use it.
     */
    MineRecommendViewModel recommendModel;

    /**
     * Stays at the int default 0 unless updateIdCardView takes its not-verified branch and sets it
     * to 1. openUploadIdCard passes it on.
     */
    private int uploadType;

    /**
     * Starts true so the first fetch shows as loading. Both the success and the error handlers
     * clear it.
     */
    public ObservableBoolean loading;
    public ObservableBoolean loadFailed;
    public ObservableField<String> uploadTitle;
    public String placeholder;

    public ObservableField<CouponText> totalPrice;
    public ObservableField<CouponText> taxAmount;
    /**
     * One-shot latch. It is never reset, so recommendations load at most once for each view model.
     */
    private boolean recommendShown;
    public ObservableField<String> uploadHint;

    /**
     * Handed to OutOfStockProductDialog. It runs onRetry, which goes on to returnToMain.
     */
    private io.reactivex.functions.Action refreshAction;

    /**
     * Used for the fetch, checkout, logistics and product rows. Other actions use the number from
     * the loaded entity instead.
     */
    private String orderNumber;

    public OrderDetailViewModel(String orderNumber) {
        this();
        this.orderNumber = orderNumber;
    }

    /**
     * Private, so callers must go through the constructor that takes an order number and chains to
     * it.
     */
    private OrderDetailViewModel() {
        recommendShown = false;
        placeholder = "-";
        order = new ObservableField<>();
        payCountdownText = new ObservableField<>();
        loading = new ObservableBoolean(true);
        loadFailed = new ObservableBoolean(false);
        uploadTitle = new ObservableField<>();
        totalPrice = new ObservableField<>();
        taxAmount = new ObservableField<>();
        uploadHint = new ObservableField<>();
        refreshAction = this::onRetry;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Needs the view interface's activity for the back button, so it is built from bindViews
     * rather than from the constructor. The right button is a 22dp square icon with a 12dp right
     * margin, and it opens a StatusBarDialog.
     */
    private IncludeHeaderModel createToolbarConfig() {
        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();
        TitleBarModel.NumberedTitleModel titleModel = new TitleBarModel.NumberedTitleModel(getString(R.string.str_order_detail));
        headerBuilder.setTitle(titleModel);
        TitleBarModel.BackButtonModel backButtonModel = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        headerBuilder.setBackButton(backButtonModel);
        TitleBarModel rightButtonModel = new TitleBarModel();
        rightButtonModel.setIconRes(R.drawable.ic_more);
        rightButtonModel.setIconColorRes(R.color.color_333333);
        rightButtonModel.setWidth(getDimensionPixelSize(R.dimen.dp_22));
        rightButtonModel.setHeight(getDimensionPixelSize(R.dimen.dp_22));
        rightButtonModel.setRightMargin(getDimensionPixelSize(R.dimen.dp_12));
        rightButtonModel.setOnClickAction(new Action1<View>() {
            @Override
            public void call(View view) {
                new StatusBarDialog(getContext()).show();
            }
        });
        headerBuilder.setRightButton(rightButtonModel);
        return headerBuilder.build();
    }

    private void bindScrollListener() {
        // Fires on every scroll change. The check runs its location math even after the latch is
        // set, because the latch only guards the loading step.
        getScrollView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                checkRecommendPosition();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListener() {
        // handleTouch always returns false, so the scroll view still gets the gesture and scrolls
        // as usual.
        getScrollView().setOnTouchListener((view, motionEvent) -> handleTouch(view, motionEvent));
    }

    /**
     * Business type 3 gets a combined text built from the points used and the grand total. Every
     * other type gets a plain price span.
     */
    private void updateTotalPrice(OrderEntity orderEntity) {
        if (orderEntity.getBusinessType()==3){
            totalPrice.set(ProductSpans.buildDiscountText(orderEntity.getTotalUsedPoints(),orderEntity.getGrandTotal(),orderEntity.getCurrencySymbol()));
        }else {
            CouponText couponText = new CouponText();
            couponText.setText(PriceFormatter.buildPriceSpan(orderEntity.getGrandTotal(), orderEntity.getCurrencySymbol()));
            totalPrice.set(couponText);
        }
    }

    private void returnToMain() {
        // Navigation to MainActivity happens only after anotherOrder succeeds. On error the stack
        // trace is printed and the page stays.
        addDisposable(OrderApi.getInstance().anotherOrder(order.get().getOrderNumber())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onStatusReturned, Throwable::printStackTrace));
    }

    /**
     * With no order, an empty CouponText is published. A tax of 0 or less publishes empty text, so
     * the tax row shows nothing. For example, taxAmount 0 gives "".
     */
    public void updateTaxAmount() {
        CouponText couponText = new CouponText();
        if (order.get() != null) {
            OrderEntity orderEntity = order.get();
            if (orderEntity.getTaxAmount() > 0) {
                couponText = PriceFormatter.buildTaxText(orderEntity.getTaxAmount(), orderEntity.getCurrencySymbol());
            } else {
                couponText.setText("");
            }
        }
        taxAmount.set(couponText);
    }

    private void startCountdown() {
        // Stops any previous timer first, so repeated reloads from onStart or refresh events never
        // leave two timers running.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (order.get() != null) {
            if ("pending".equals(order.get().getStatus())) {
                // An initial delay of 0 makes the first tick fire at once, so a remaining time of
                // 120 shows 119 right away.
                countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .subscribe(this::onCountdownTick, this::onCountdownError);
                // Also added to the shared disposables so lifecycle cleanup covers it.
                addDisposable(countdownDisposable);
            }
        }
    }

    /**
     * A verify status that hasBlank reports leads to the upload branch. Any other value only
     * changes the hint and hides the card; uploadTitle keeps its previous value.
     */
    private void updateIdCardView() {
        boolean hasIdVerification;
        if (StringUtils.hasBlank(order.get().getIdImgVerifyStatus())) {
            hasIdVerification = false;
        } else {
            hasIdVerification = true;
        }
        if (hasIdVerification) {
            uploadHint.set(getString(R.string.consignee_id_card_has_upload));
            getViewInterface().getBinding().iconStart.setVisibility(View.GONE);
            getViewInterface().getBinding().card.setVisibility(View.GONE);
            getViewInterface().getBinding().iconEnd.setVisibility(View.VISIBLE);
        } else {
            uploadTitle.set(getString(R.string.str_upload));
            uploadHint.set(getString(R.string.str_please_upload_consignee_id_card));
            uploadType = 1;
            getViewInterface().getBinding().iconStart.setVisibility(View.VISIBLE);
            getViewInterface().getBinding().iconEnd.setVisibility(View.GONE);
            getViewInterface().getBinding().card.setVisibility(View.VISIBLE);
        }
    }


    @NotNull
    private FrameLayout getFloatingContainer() {
        // Hosts the recommendation model. checkRecommendPosition measures this container's screen
        // position.
        return getViewInterface().getBinding().endFrame;
    }

    @NotNull
    private LinearLayout getItemContainer() {
        // This is the same footer that onOrderLoaded clears and fills with order rows.
        return getViewInterface().getBinding().footer;
    }

    private MineRecommendViewModel getRecommendModel() {
        if (recommendModel == null) {
            recommendModel = new MineRecommendViewModel("od", true);
        }
        return recommendModel;
    }

    private NestedScrollView getScrollView() {
        return getViewInterface().getBinding().scroll;
    }

    /**
     * windowTop is the container's screen y minus the status bar height plus 30dp. For example,
     * with a 75px status bar and 30dp equal to 90px, y of -20 gives -5, which loads
     * recommendations. y of 0 gives 15, which does not.
     */
    private void checkRecommendPosition() {
        int[] recommendViewPosition = ViewLocationUtil.getLocationOnScreen(getFloatingContainer());
        int windowTop = recommendViewPosition[1] - StatusBarUtils.getStatusBarHeight(getContext())+ ScreenUtils.dpToPx(getContext(),30.0F);
        Logger.e("recommendViewPosition:" + windowTop);
        // Loading needs the latch unset and the model created, and it happens only while windowTop
        // is negative.
        if (!recommendShown) {
            if (recommendModel != null) {
                if (windowTop < 0) {
                    recommendModel.loadRecommends();
                    recommendShown = true;
                }
            }
        }
    }

    /**
     * Errors are only printed, and the menu keeps whatever visibility the layout gave it.
     */
    private void queryShareCashBack(int action) {
        addDisposable(UserApi.getInstance().fetchShareCashbackConfig(action)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onShareCashBackResult, Throwable::printStackTrace));
    }

    /**
     * Reloads the order whenever the post-sale refresh tag is posted. Delivery switches to the
     * main thread and null payloads are filtered out. The work is done in doOnNext, so the
     * subscriber is an empty consumer, and errors go to a tagged error consumer.
     */
    private void registerRefreshObserver() {
        addDisposable(EventBus.getInstance().observe(String.class, "RX_EVENT_POST_SALE_HANDLE_REFRESH")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onRefreshEvent)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers
                        .errorConsumerWithTag(OrderDetailViewModel.class.getSimpleName() + "_initAddressesSelectedObserver_")));
    }

    private void bindViews() {
        // Binds the toolbar into the pager view, the load-more footer into startFrame, and the
        // network error view into backdrop.
        ViewPagerBinder.bind(getViewInterface().getBinding().pager, this, createToolbarConfig());

        ViewPagerBinder.bind(getViewInterface().getBinding().startFrame, this, new MaterialLoadMoreFooter());

        FrameLayout backdrop = getViewInterface().getBinding().backdrop;
        NetworkErrorViewModel networkErrorModel = new NetworkErrorViewModel();
        networkErrorModel.setRetryAction(new io.pritatec.utils.action.Action() {
            @Override
            public void call() {
                // Loading is set back to true before the refetch so the loading state shows again.
                // onOrderLoaded or onLoadError clears it.
                loading.set(true);
                loadOrder();
            }
        });
        ViewPagerBinder.bind(backdrop, this, networkErrorModel);

        // This creates recommendModel, so from here on the null checks in the scroll and touch
        // paths pass.
        ViewPagerBinder.bind(getFloatingContainer(), this, getRecommendModel());
        bindTouchListener();

        // Trims the title to two lines and appends an ellipsis
        getViewInterface().getBinding().titleText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int lineCount = getViewInterface().getBinding().titleText.getLineCount();
                if (lineCount > 2) {
                    // getLineEnd(1) is the character offset where the second line ends. For
                    // example, a four-line title whose second line ends at offset 38 becomes its
                    // first 38 characters plus "...".
                    int newlineOffset = getViewInterface().getBinding().titleText.getLayout().getLineEnd(1);
                    CharSequence cutText = getViewInterface().getBinding().titleText.getText().subSequence(0, newlineOffset);
                    cutText = TextUtils.concat(cutText, "...");
                    // An ellipsis that wraps to a third line gives the same text again; it is not set
                    // again, so the layout settles. The listener stays for the title of each reload.
                    if (!TextUtils.equals(cutText, getViewInterface().getBinding().titleText.getText())) {
                        getViewInterface().getBinding().titleText.setText(cutText);
                    }
                }
            }
        });
    }

    /**
     * Reports the products currently visible each time a finger lifts. It returns false so the
     * touch is not consumed.
     */
    private boolean handleTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (recommendModel != null) {
                recommendModel.reportVisibleProducts();
            }
        }
        return false;
    }

    /**
     * The response body is ignored. Any successful reply opens MainActivity with argument 3.
     */
    private void onStatusReturned(HttpResult httpResult) throws Exception {
        MainActivity.start(getContext(), 3);
    }

    /**
     * The tick value is ignored. The countdown is kept on the entity's remaining time, and a
     * reload replaces the entity, so the count restarts from the server value. For example, a
     * remaining time of 1 gives 0, which clears the text, hides the pay button and stops the
     * timer.
     */
    private void onCountdownTick(Long aLong) throws Exception {
        int countdown = order.get().getPaymentTimeRemaining() - 1;
        if (countdown > 0) {
            order.get().setPaymentTimeRemaining(countdown);
            payCountdownText.set(getFormattedString(R.string.str_go_to_pay, TimeUtils.formatClock(countdown)));
            notifyPropertyChanged(11);
        } else {
            payCountdownText.set("");
            notifyPropertyChanged(11);
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
    }

    /**
     * Printing and disposing stop the timer, and the text keeps its last value.
     */
    private void onCountdownError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * A null result goes straight to returnToMain. A non-empty failure_items list opens the
     * out-of-stock dialog with the server's tips instead, and that dialog's refreshAction ends in
     * returnToMain as well.
     */
    private void handleAnotherOrder(HttpResult<AnotherOrderModel> httpResult) throws Exception {
        if (httpResult != null && !httpResult.getResult().getFailure_items().isEmpty()) {
            new OutOfStockProductDialog(getContext(), httpResult.getResult().getTips(), httpResult.getResult().getFailure_items(),refreshAction).show();
        } else {
            returnToMain();
        }
    }

    private void openShareCashBack() {
        ShareCashBackActivity.Companion.start(getContext());
    }

    /**
     * The menu is hidden if the model is null, its status is not 1, or its image URL is empty.
     * Otherwise the image loads and the menu becomes a draggable, edge-snapping button that opens
     * the share cash-back screen.
     */
    private void onShareCashBackResult(HttpResult<QueryShareCashBackModel> result) throws Exception {
        QueryShareCashBackModel queryShareCashBackModel = result.getResult();
        if (queryShareCashBackModel == null || queryShareCashBackModel.getStatus() != 1 || TextUtils.isEmpty(queryShareCashBackModel.getShare_img())) {
            getViewInterface().getBinding().menu.setVisibility(View.GONE);
        } else {
            ImageHelper.getInstance().getLoader().displayImageUrl(getViewInterface().getBinding().menu.floatingIcon, queryShareCashBackModel.getShare_img(), null, null);
            getViewInterface().getBinding().menu.setVisibility(View.VISIBLE);
            FloatingMenuView menu = getViewInterface().getBinding().menu;
            menu.setDraggable(true);
            menu.setAutoSnap(true);
            menu.setMargins(0,0,10,430);
            menu.setBottomInset(DisplayUtils.getBottomInset(getContext()));
            menu.setClickListener(this::openShareCashBack);
        }
    }

    /**
     * The payload is ignored, and any refresh event causes a full refetch.
     */
    private void onRefreshEvent(String s) throws Exception {
        loadOrder();
    }

    /**
     * The footer is cleared first, so a repeated load replaces the rows rather than adding more.
     * Each item group with a non-null item list adds a store header, one row per product, and a
     * 12dp divider, in order. Groups whose items are null add nothing.
     */
    private void onOrderLoaded(HttpResult<OrderEntity> httpResult) throws Exception {
        getViewInterface().getBinding().footer.removeAllViews();
        if (httpResult.getResult() != null) {
            // When the result is null, order keeps whatever entity it held before.
            order.set(httpResult.getResult());

            List<OrderEntity.ItemGroup> itemGroups = order.get().getItemGroup();
            if (itemGroups != null) {
                for (OrderEntity.ItemGroup itemGroup : itemGroups) {
                    List<OrderEntity.Item> items = itemGroup.getItems();
                    if (items != null) {
                        ViewPagerBinder.bind(getItemContainer(),
                                this,
                                new OrderStoreItem(itemGroup.getStoreId(), itemGroup.getStoreName()));
                        for (OrderEntity.Item item : items) {
                            OrderProductItem orderProductItem = new OrderProductItem(item,
                                    order.get().getCurrencySymbol(),
                                    true,
                                    order.get().getBusinessType(),
                                    orderNumber,order.get().getStatus());
                            // Binds straight to footer, the same view getItemContainer returns, so
                            // products sit between their store header and the divider.
                            ViewPagerBinder.bind(getViewInterface().getBinding().footer, this, orderProductItem);
                        }
                        LinearLayout itemContainer = getItemContainer();
                        DividerViewModel dividerViewModel = new DividerViewModel();
                        dividerViewModel.setBackgroundColor(getColor(R.color.color_f0f0f0));
                        dividerViewModel.setHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12));
                        ViewPagerBinder.bind(itemContainer, this, dividerViewModel);
                    }
                }
            }
        }

        updateTotalPrice(order.get());
        updateTaxAmount();

        startCountdown();

        // 更新身份证提示和相应按钮状态
        updateIdCardView();

        loading.set(false);
        loadFailed.set(false);

        // The recommendation check has to wait for the new rows to be measured, since short
        // content can leave the container already near the top without any scroll.
        waitForLayout();
        // Re-evaluates every @Bindable getter against the new order.
        notifyChange();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // Sets failed and clears loading. A later retry through the error view sets loading again
        // and refetches.
        loadFailed.set(true);
        loading.set(false);
    }

    /**
     * Used through refreshAction, so dismissing the out-of-stock flow still places the order again
     * and navigates.
     */
    private void onRetry() throws Exception {
        returnToMain();
    }

    private void loadOrder() {
        // Each call adds its own subscription. Calls from onStart, retry and refresh events can
        // overlap, and results apply in the order they arrive.
        addDisposable(OrderApi.getInstance().getOrderDetail(orderNumber)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onOrderLoaded, this::onLoadError));
    }


    private void waitForLayout() {
        getItemContainer().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so each load checks the position once. The scroll
                // listener handles later checks.
                getItemContainer().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                checkRecommendPosition();
            }
        });
    }

    public void openCheckout() {
        CheckoutActivity.start(getContext(), orderNumber);
    }

    /**
     * On error, the stack trace is printed and the message is toasted only when it is non-empty.
     */
    public void checkAnotherOrder() {
        addDisposable(OrderApi.getInstance().checkAnotherOrder(order.get().getOrderNumber())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::handleAnotherOrder, throwable -> {
                    throwable.printStackTrace();
                    if (!TextUtils.isEmpty(throwable.getMessage())) {
                        ToastUtils.showText(throwable.getMessage());
                    }
                }));
    }

    public void openCommentSubmit() {
        CommentSubmitActivity.start(getContext(), order.get().getOrderNumber());
    }

    public void showConfirmReceiptDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage(R.string.str_receive_order_confirm_hint);
        builder.setConfirmText(R.string.str_confirm_receipt);
        // The confirm action shows a loading dialog and calls completeOrder. The dialog is
        // dismissed either in onConfirmSuccess or in the error handler.
        builder.setConfirmAction(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                LoadingDialog.INSTANCE.showById(getContext(), R.string.loading);
                Disposable next = OrderApi.getInstance().completeOrder(order.get().getOrderNumber())
                        .compose(RxVMLifecycle.bindToLifecycle(OrderDetailViewModel.this))
                        .subscribe(OrderDetailViewModel.this::onConfirmSuccess, throwable -> {
                            throwable.printStackTrace();
                            LoadingDialog.INSTANCE.dismiss();
                        });
                addDisposable(next);
            }
        });
        builder.setCancelText(R.string.str_cancel);
        builder.setCancelable(true);
        builder.build().show();
    }

    /**
     * Updates the held entity instead of refetching. Setting the status to complete and calling
     * notifyChange turns isShipped off and can turn canComment on. The posted event lets other
     * screens react to the confirmed receipt.
     */
    private void onConfirmSuccess(HttpResult httpResult) throws Exception {
        order.get().setStatus("complete");
        order.get().setIdImgCanVerify(0);
        notifyChange();

        LoadingDialog.INSTANCE.dismiss();
        EventBus.getInstance().post("RX_EVENT_CONFIRM_RECEIVE_SUCCESS", "RX_EVENT_CONFIRM_RECEIVE_SUCCESS");
        ToastUtils.showResText(R.string.str_complete_order_succeed);
    }

    public void openUploadIdCard() {
        // Sends uploadType, which is 1 only after updateIdCardView found no verify status and 0
        // otherwise.
        UploadIdCardPhotoActivity.start(getContext(), uploadType, order.get().getReceiverName(), order.get().getOrderNumber());
    }

    public void copyOrderNumber() {
        // Does nothing before an order has loaded. The clip is labelled "orderNumber".
        if (order.get() != null) {
            ClipboardManager clipboardManager = (ClipboardManager) 
getViewInterface().getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("orderNumber", order.get().getOrderNumber());
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showResText(R.string.str_order_number_copied);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the view starts, the order is fetched again. Changes made in screens opened
        // from here, such as checkout or ID upload, then show when it returns.
        loadOrder();
    }

    public void openLogistics() {
        LogisticsActivity.start(getContext(), orderNumber);
    }

    @Bindable
    public boolean hasActionButtons() {
        // For example, status "shipments" is enough on its own through both isShipmentsOrComplete
        // and isShipped.
        return isShipmentsOrComplete() || isShipped() || canComment() || canConfirmReceipt();
    }

    @Bindable
    public Spanned getLastTrackText() {
        if (order.get() != null) {
            // The last tracking description is read as HTML, so its markup becomes styled spans.
            return Html.fromHtml(order.get().getLastTrackDesc());
        }
        return new SpannableString("");
    }

    @Bindable
    public boolean isPayButtonVisible() {
        // Needs non-blank countdown text, so the button disappears as soon as the countdown
        // reaches zero, even though the status still says pending.
        return order.get() != null &&
                StringUtils.equalsNotNull("pending", order.get().getStatus()) &&
                StringUtils.isAllNotBlank(payCountdownText.get());
    }

    public String getPointsDiscountText() {
        return getFormattedString(R.string.str_points_discount, ThemeManager.getInstance().getPointsName());
    }

    public String getPostCodeText() {
        if (order.get() != null) {
            return getFormattedString(R.string.str_post_code_colon, order.get().getPostcode());
        }
        return "";
    }

    /**
     * Business type 3 never allows comments. Other types need the theme's comment-share flag,
     * commented equal to 0, and status "complete".
     */
    @Bindable
    public boolean canComment() {
        if (order.get() != null) {
            if (order.get().getBusinessType()==3){
                return false;
            }
            return ThemeManager.getInstance().isCommentShareEnabled() &&
                    order.get().getCommented() == 0 &&
                    StringUtils.equalsNotNull("complete", order.get().getStatus());
        }
        return false;
    }

    public Drawable getPaymentIcon() {
        return DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getMainColor());
    }

    /**
     * Only business type 1 can return true, and only for the four statuses listed. Every other
     * type returns false.
     */
    @Bindable
    public boolean canConfirmReceipt() {
        if (order.get() != null) {
            String orderStatus = order.get().getStatus();
            if (order.get().getBusinessType()==1) {
                return StringUtils.equalsNotNull(orderStatus, "processing") ||
                        StringUtils.equalsNotNull(orderStatus, "shipments") ||
                        StringUtils.equalsNotNull(orderStatus, "complete")||
                        StringUtils.equalsNotNull(orderStatus,"canceled");
            }
        }
        return false;
    }

    @Bindable
    public boolean isShipped() {
        if (order.get() != null) {
            return StringUtils.equalsNotNull(order.get().getStatus(), "shipments");
        }
        return false;
    }

    @Bindable
    public boolean isShipmentsOrComplete() {
        if (order.get() != null) {
           String orderStatus = order.get().getStatus();
            return StringUtils.equalsNotNull(orderStatus, "shipments") ||
                    StringUtils.equalsNotNull(orderStatus, "complete");
        }
        return false;
    }

    /**
     * The title's LinkMovementMethod makes links inside it respond to taps. The share cash-back
     * query runs only when the theme enables share commission.
     */
    @Override
    public void onViewBound(View view) {
        getViewInterface().getBinding().titleText.setClickable(true);
        getViewInterface().getBinding().titleText.setMovementMethod(LinkMovementMethod.getInstance());
        bindViews();
        bindScrollListener();
        registerRefreshObserver();
        if (ThemeManager.getInstance().isShareCommissionEnabled()){
            queryShareCashBack(4);
        }
    }
}
