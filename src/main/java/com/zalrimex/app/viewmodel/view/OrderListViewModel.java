/*
 * Loads a paged order list, ten orders per page, for one order type and search keyword into a
 * refreshable recycler. The first load comes from lazyLoadAfter; pull-to-refresh, load-more,
 * search and the error view's retry all go through loadOrders. Its result replaces or extends the
 * list, then an empty or no-more row plus a recommendation footer is appended once nothing is left
 * to load. Event-bus subscriptions made at bind time reload the pages already shown after a
 * comment, a receipt confirmation or an ID upload, or trigger a refresh after payment, depending
 * on orderType. pageIndex and totalCount are shared by all these paths.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.remote.OrderApi;
import com.zalrimex.app.entity.OrderEntity;
import com.zalrimex.app.entity.OrderListEntity;
import com.zalrimex.app.item.OrderItem;
import com.zalrimex.app.api3.ThemeManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.lazy.LazyHelperOwner;
import io.pritatec.utils.lazy.LazyLoadCallback;
import io.pritatec.utils.lazy.LazyLoader;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.HFSRecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 订单列表 ViewModel（支持分页/筛选/搜索/待支付实时刷新）
 */
public class OrderListViewModel extends HFSRecyclerViewModel<ViewInterface<HFSRecyclerBinding>>
        implements LazyHelperOwner, LazyLoadCallback {

    /** 订单类型：all | pending | shipments | complete（可能为 null） */
    private String orderType;
    /** 当前页 */
    private int pageIndex = 1;


    /**
     * Leaves orderNowMode false, so the empty row uses the order-type hint.
     */
    public OrderListViewModel(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Created with this as owner; it drives the lazyLoad callbacks below.
     */
    private LazyLoader lazyHelper = new LazyLoader(this);

    /**
     * Order count from the last successful response; updateFooterState compares it with the
     * adapter size to decide whether more pages exist.
     */
    private int totalCount;

    public String getOrderType() {
        return orderType;
    }

    public void dismissStateLayout() {
        hideStateLayout();
    }



    @Override
    public int getBackgroundColorRes() {
        return R.color.color_f0f0f0;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getEmptyVModel() {
        // Only the "all" type gets the all-orders hint; every other value, null included, gets the
        // general one.
        CommonEmptyViewModel emptyVModel = new CommonEmptyViewModel();
        emptyVModel.setSelection(ThemeManager.getInstance().getOrderListEmptyIcon());
        emptyVModel.setEmptyTextResource(
                "all".equals(orderType)
                        ? R.string.str_all_order_empty_hint
                        : R.string.str_order_empty_hint);
        return emptyVModel;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel viewModel = new NetworkErrorViewModel();
        // Retry shows the loading view and then requests the first page again.
        viewModel.setRetryAction(new Action() {
            @Override
            public void call() {
                showLoadingView();
                loadOrders(true);
            }
        });
        return viewModel;
    }

    @NotNull
    @Override
    public LazyLoader getLazyHelper() {
        return lazyHelper;
    }

    @Override
    public void lazyLoadAfter() {
        // The first load of this list happens here, through the lazy loader.
        loadOrders(true);
    }

    @Override
    public void lazyLoadBefore() {
        // no-op
    }

    @Override
    public void lazyLoadData() {
        // no-op
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // The base behavior runs first, then the next page is requested.
        super.onLoadMore(refreshLayout);
        loadOrders(false);
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadOrders(true);
    }

    @Override
    public void onViewBound(View view) {
        // Each subscription is added as a disposable bound to this view model's lifecycle.
        subscribePaymentSuccess();
        subscribeReceiveSuccess();
        subscribeCommentSuccess();
        subscribeIdUploadSuccess();
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the footer reports the products it shows; it only exists
                // once a load has reached the end of the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (loadMoreFooter != null) {
                        loadMoreFooter.reportVisibleProducts();
                    }
                }
            }
        });
    }

    public void loadOrders(final boolean isRefresh) {
        // A refresh always asks for page 1, and load-more asks for the page after pageIndex, so
        // with pageIndex 2 it requests page 3. pageIndex changes only in onOrdersLoaded, so a
        // failed load-more asks for the same page next time.
        int pageNo = isRefresh ? 1 : pageIndex + 1;
        // searchKeyword is null until search is first called.
        addDisposable(OrderApi.getInstance().getOrderList(orderType, pageNo, 10, searchKeyword.get())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(o -> {
                            onOrdersLoaded(isRefresh, pageNo, o);
                        },
                        throwable -> onOrdersLoadError(isRefresh, throwable)));
    }

    /**
     * Null until the first search; blank input is stored as an empty string.
     */
    public ObservableField<String> searchKeyword = new ObservableField<>();

    /**
     * search keyword
     * @param keyword keyword
     */
    public void search(String keyword) {
        // A null or blank keyword is stored as "", so clearing the search lists orders without a
        // keyword.
        if (StringUtils.isAllNotBlank(keyword)) {
            searchKeyword.set(keyword);
        } else {
            searchKeyword.set("");
        }
        loadOrders(true);
        // Jumps back to the top so the new first page is in view.
        getRecyclerView().scrollToPosition(0);
    }

    /**
     * Only changes the hint text of the in-list empty row.
     */
    private boolean orderNowMode = false;

    /**
     * 分页加载到订单后追加到列表
     */
    private void appendOrders(OrderListEntity result) {
        // A null result or null order list adds nothing and keeps the previous totalCount, but the
        // footer state is still evaluated.
        if (result != null && null != result.getOrderList()) {
            totalCount = result.getCount();
            for (OrderEntity order : result.getOrderList()) {
                getAdapter().add(new OrderItem(order));
            }
        }

        // Must run after the new orders are added, because it compares the adapter size with
        // totalCount.
        updateFooterState(totalCount);

        getAdapter().notifyDataSetChanged();
        refreshState();
    }

    /**
     * Created once on first need and reused by every later load.
     */
    MineRecommendViewModel loadMoreFooter;

    private void updateFooterState(int totalCount) {
        // Three cases. An empty adapter gets an empty row and the footer. A size that reaches
        // totalCount, such as 25 orders of 25, gets a no-more row and the footer. In both cases
        // load-more is turned off. Fewer, such as 10 of 25, keeps load-more on.
        int currentSize = getAdapter().size();
        if (currentSize == 0) {
            getAdapter().add(buildEmptyItem());
            getAdapter().add(getOrCreateFooter());
            getSmartRefreshLayout().setEnableLoadMore(false);
        } else if (currentSize >= totalCount) {
            getAdapter().add(new NoMoreViewModel());
            getAdapter().add(getOrCreateFooter());
            getSmartRefreshLayout().setEnableLoadMore(false);
        } else {
            getSmartRefreshLayout().setEnableLoadMore(true);
        }
    }

    private CommonEmptyViewModel buildEmptyItem() {
        // orderNowMode takes precedence, then the "all" type, then the general hint.
        int hintRes = orderNowMode ? R.string.str_order_now :
                "all".equals(orderType) ? R.string.str_all_order_empty_hint : R.string.str_order_empty_hint;
        CommonEmptyViewModel emptyItem = new CommonEmptyViewModel();
        emptyItem.setSelectedIndex(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_261));
        emptyItem.setEmptyTextResource(hintRes);
        emptyItem.setItemWidth(R.dimen.dp_50);
        emptyItem.setSelection(ThemeManager.getInstance().getOrderListEmptyIcon());
        emptyItem.setTopMargin(R.color.color_f0f0f0);
        return emptyItem;
    }

    private MineRecommendViewModel getOrCreateFooter() {
        if (loadMoreFooter == null) {
            loadMoreFooter = new MineRecommendViewModel("mo");
        }
        return loadMoreFooter;
    }

    /**
     * Has no effect until the footer has been created.
     */
    public void setFooterEnabled(boolean b) {
        if (loadMoreFooter != null) {
            loadMoreFooter.setReportEnabled(b);
        }
    }

    /**
     * Only lists of type "all" or "complete" listen for the comment event.
     */
    private void subscribeCommentSuccess() {
        if (StringUtils.equalsNotNull(orderType, "all")
                || StringUtils.equalsNotNull(orderType, "complete")) {
            addDisposable(EventBus.getInstance()
                    .observe(String.class, "rx_event_comment_success")
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .doOnNext(action -> {
                        onCommentSuccess(action);
                    })
                    .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
        }
    }

    private void onCommentSuccess(String action) throws Exception {
        // Reloads every page already shown instead of only the first.
        reloadOrders();
    }

    private void subscribeReceiveSuccess() {
        // Only lists of type "all" or "shipments" listen for the receipt event.
        if (StringUtils.equalsNotNull(orderType, "all")
                || StringUtils.equalsNotNull(orderType, "shipments")) {
            addDisposable(EventBus.getInstance()
                    .observe(String.class, "RX_EVENT_CONFIRM_RECEIVE_SUCCESS")
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .doOnNext(action -> {
                        onReceiveSuccess(action);
                    })
                    .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
        }
    }

    private void onReceiveSuccess(String action) throws Exception {
        reloadOrders();
    }

    private void subscribePaymentSuccess() {
        // Only lists of type "all" or "pending" listen for payment; the event is moved to the main
        // thread before touching the refresh layout.
        if (StringUtils.equalsNotNull(orderType, "all")
                || StringUtils.equalsNotNull(orderType, "pending")) {
            addDisposable(EventBus.getInstance()
                    .observe(String.class, "rx_event_payment_success")
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(action -> {
                        onPaymentSuccess(action);
                    })
                    .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
        }
    }

    private void onPaymentSuccess(String action) throws Exception {
        // Unlike the other events, payment goes through the refresh layout instead of
        // reloadOrders.
        getSmartRefreshLayout().autoRefresh();
    }

    private void subscribeIdUploadSuccess() {
        // Every order type listens for the ID-upload event.
        addDisposable(EventBus.getInstance()
                .observe(String.class, "RX_EVENT_UPLOAD_ID_PICTURE_SUCCESS")
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doOnNext(action -> {
                   onIdUploaded(action);
                })
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
    }

    private void onIdUploaded(String action) throws Exception {
        reloadOrders();
    }

    private void onOrdersLoaded(boolean isRefresh, int pageNo, HttpResult o) throws Exception {
        // Only a refresh drops the old rows; load-more appends to them.
        if (isRefresh) {
            getAdapter().clear();
        }
        this.pageIndex = pageNo;
        appendOrders((OrderListEntity) o.getResult());
    }

    private void onOrdersLoadError(boolean isRefresh, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // A failed refresh shows the error view and stops the refresh indicator; a failed
        // load-more only stops its indicator and keeps the list as it is.
        if (isRefresh) {
            showErrorView();
            getSmartRefreshLayout().finishRefresh();
        } else {
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    private void onFirstPageLoaded(HttpResult result) throws Exception {
        getAdapter().clear();
        appendOrders((OrderListEntity) result.getResult());
    }

    private void reloadOrders() {
        // Requests page 1 with a page size of pageIndex * 10, so all orders shown so far come back
        // in one call; after three pages that is 30 orders. pageIndex is left unchanged, so the
        // next load-more continues after it. Errors are only printed and the list stays as it was.
        addDisposable(OrderApi.getInstance()
                .getOrderList(orderType, 1, pageIndex * 10, searchKeyword.get())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(o -> {
                            onFirstPageLoaded(o);
                        },
                        Throwable::printStackTrace));
    }

    /**
     * The order-now flag only affects the empty row's hint.
     */
    public OrderListViewModel(String orderType, boolean orderNowMode) {
        this.orderType = orderType;
        this.orderNowMode = orderNowMode;
    }
}
