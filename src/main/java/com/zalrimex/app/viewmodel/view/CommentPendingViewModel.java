/*
 * Loads the orders that still await a review from CommentRepository and lists one
 * CommentShareItemViewModel per product in each order. fetchData reloads everything shown so far
 * in a single request. fetchPage loads one page and clears the list first when refreshing. Both
 * paths end in appendOrders, which adds the loaded orders to offset and passes it with the server
 * count to updateLoadMore. pageSize is set to 5 after the parent's binding.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api2.CommentRepository;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.entity.CommentPendingListEntity;
import com.zalrimex.app.item.CommentShareItemViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import org.jetbrains.annotations.Nullable;

public class CommentPendingViewModel extends PagedListViewModel {

    /**
     * Counts orders, not product rows, loaded so far; reset to 0 whenever the list is cleared.
     */
    private int offset = 0;

    /**
     * Replaces the whole list; used by fetchData's full reload.
     */
    private void onRefreshSuccess(HttpResult<CommentPendingListEntity> result) throws Exception {
        getAdapter().clear();
        offset = 0;
        appendOrders(result.getResult());
    }

    private void onPageSuccess(boolean isRefresh, int page, HttpResult<CommentPendingListEntity> result) throws Exception {
        if (isRefresh) {
            getAdapter().clear();
            offset = 0;
        }
        // currentPage changes only after a successful response for that page.
        currentPage = page;
        appendOrders(result.getResult());
    }

    /**
     * A failed refresh shows the error view and stops the refresh spinner; a failed page only
     * stops the load-more spinner.
     */
    private void onLoadError(boolean isRefresh, Throwable e) throws Exception {
        e.printStackTrace();
        if (isRefresh) {
            showErrorView();
            getSmartRefreshLayout().finishRefresh();
        } else {
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    private void appendOrders(CommentPendingListEntity entity) {
        if (CollectionUtils.isNotEmpty(entity.getOrders())) {

            // Example: 2 orders with 3 products each add 2 to offset but 6 rows to the adapter.
            offset += entity.getOrders().size();
            for (CommentPendingListEntity.OrdersBean order : entity.getOrders()) {
                if (CollectionUtils.isNotEmpty(order.getProducts())) {
                    for (CommentEntity product : order.getProducts()) {
                        CommentShareItemViewModel model = new CommentShareItemViewModel(order.getOrderNumber(), product);
                        getAdapter().add(model);
                    }
                }
            }

        }
        // Load-more state and the adapter update run only when the orders list is present;
        // refreshState runs either way.
        if (entity.getOrders() != null) {
            updateLoadMore(offset, entity.getCount());
            getAdapter().notifyDataSetChanged();
        }
        refreshState();
    }

    @Override
    public void fetchData() {

        // Asks for pageSize × currentPage rows from page 1, for example 5 × 3 = 15, to reload
        // every loaded page in one call. Errors are only printed.
        addDisposable(CommentRepository.getInstance().getCommentPendingList(1, pageSize * currentPage)
                .compose(RxVMLifecycle.bindToLifecycle(CommentPendingViewModel.this))
                .subscribe(result -> {
                    onRefreshSuccess(result);
                }, e -> {
                    e.printStackTrace();
                }));

    }

    @Override
    public void fetchPage(boolean isRefresh, int page) {
        addDisposable(CommentRepository.getInstance().getCommentPendingList(page, pageSize)
                .compose(RxVMLifecycle.bindToLifecycle(CommentPendingViewModel.this))
                .subscribe(result -> {
                    onPageSuccess(isRefresh, page, result);
                }, e -> {
                    onLoadError(isRefresh, e);
                }));
    }

    @Nullable
    @Override
    public BaseViewModel<?> getEmptyVModel() {
        CommonEmptyViewModel emptyViewModel = new CommonEmptyViewModel();
        emptyViewModel.setEmptyTextResource(R.string.str_not_comment_pending);
        emptyViewModel.setSelection(ThemeManager.getInstance().getOrderListEmptyIcon());
        return emptyViewModel;
    }

    @Override
    public void onViewBound(View view) {
        super.onViewBound(view);
        // Five orders per page request.
        pageSize = 5;

    }
}
