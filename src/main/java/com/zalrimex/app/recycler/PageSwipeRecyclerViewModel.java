/*
 * Runs a paged list inside a SmartRefreshLayout with pull-to-refresh and automatic load-more, but
 * fetches nothing itself. loadPage sets isRefresh and pageNumber and calls the
 * RefreshLoadMoreCallback. The owner then supplies data through setItems or replaceItems and
 * reports the outcome through onDataLoaded. onDataLoaded uses totalCount to set the footer and
 * load-more state, scrolls to the top after a refresh, and on failure shows the error view or
 * steps pageNumber back. The adapter and layout manager are created on the first getAdapter call.
 */
package com.zalrimex.app.recycler;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.adapter.BindingRecyclerAdapter;
import com.zalrimex.app.binding.RefreshListBinding;
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.pritatec.library.ui.widget.refresh.SmartRefreshInitializer;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.lazy.LazyHelperOwner;
import io.pritatec.utils.lazy.LazyLoadCallback;
import io.pritatec.utils.lazy.LazyLoader;
import io.pritatec.utils.util.RecyclerViewUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseSupportStateViewModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PageSwipeRecyclerViewModel<T, V extends ViewDataBinding> extends BaseSupportStateViewModel<BindingHolder<RefreshListBinding>>
        implements LazyHelperOwner, LazyLoadCallback, OnRefreshLoadMoreListener, SmartRefreshInitializer {

    private BindingRecyclerAdapter<T, V> adapter;
    private CommonEmptyViewModel emptyModel;
    private final LazyLoader lazyHelper = new LazyLoader(this);
    private RefreshLoadMoreCallback loadMoreCallback;
    /**
     * Page being requested: loadPage sets it to 1 or increases it, and a failed load-more
     * decreases it again.
     */
    private int pageNumber = 1;
    /**
     * Server total stored by setItems or replaceItems; onDataLoaded compares the adapter item
     * count against it.
     */
    private int totalCount;
    /**
     * Set by loadPage. Decides whether setItems clears the adapter first and whether onDataLoaded
     * scrolls to the top or shows the error view.
     */
    private boolean isRefresh = true;
    private int backgroundRes;
    private final int itemType;
    public ObservableBoolean visible = new ObservableBoolean(true);

    public PageSwipeRecyclerViewModel(CommonEmptyViewModel emptyModel, int backgroundRes, int itemType) {
        this.emptyModel = emptyModel;
        this.backgroundRes = backgroundRes;
        this.itemType = itemType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_page_swipe_recycler;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getEmptyVModel() {
        // Returns a new default empty view on each call when none was given.
        return emptyModel != null ? emptyModel : new CommonEmptyViewModel();
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        // Retry shows the loading view and goes through loadPage(true), so the callback fetches
        // page 1 again.
        NetworkErrorViewModel errorViewModel = new NetworkErrorViewModel();
        errorViewModel.setRetryAction(new Action() {
            @Override
            public void call() {
                showLoadingView();
                loadPage(true);
            }
        });
        return errorViewModel;
    }

    @NotNull
    @Override
    public LazyLoader getLazyHelper() {
        return lazyHelper;
    }

    @Override
    public void initSmartRefresh(RefreshLayout refresh) {
        // Load-more fires on its own near the end of the list, but not when the content does not
        // fill the screen; over-scroll drag and bounce are off.
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setEnableAutoLoadMore(true);
        refresh.setEnableLoadMoreWhenContentNotFull(false);
        refresh.setEnableOverScrollDrag(false);
        refresh.setEnableOverScrollBounce(false);
        refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void lazyLoadBefore() {

    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void lazyLoadAfter() {

    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refresh) {
        // Stops any scrolling of the list before the next page is requested.
        RecyclerViewUtils.stopScroll(getRecyclerView());
        loadPage(false);
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refresh) {
        loadPage(true);
    }

    /**
     * On success the footer and load-more state depend on totalCount, so setItems or replaceItems
     * must be called before this.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void onDataLoaded(boolean success) {
        if (success) {
            updateLoadMoreState(totalCount);
            getAdapter().notifyDataSetChanged();

            if(isRefresh) {
                getRecyclerView().scrollToPosition(0);
            }

            updateEmptyState();
        } else {
            if (isRefresh) {
                showErrorView();
                getRefreshLayout().finishRefresh();
            } else {
                // Undoes the increment from loadPage, so a failed request for page 3 leaves
                // pageNumber at 2 and the next load-more asks page 3 again.
                pageNumber--;
                getRefreshLayout().finishLoadMore();
            }
        }
    }

    /**
     * Example with count 45: 0 items hides the footer and turns load-more off; 20 items hides the
     * footer and keeps load-more on; 45 or more items shows the footer and turns load-more off.
     */
    private void updateLoadMoreState(int count) {
        if (getAdapter().getItems().size() == 0) {
            getAdapter().setShowFooter(false);
            getRefreshLayout().setEnableLoadMore(false);
        } else if (getAdapter().getItems().size() >= count) {
            getAdapter().setShowFooter(true);
            getRefreshLayout().setEnableLoadMore(false);
        } else {
            getAdapter().setShowFooter(false);
            getRefreshLayout().setEnableLoadMore(true);
        }
    }

    public void updateEmptyState() {
        // Returns before touching the views when not attached. Otherwise it ends any running
        // refresh or load-more animation before choosing between the empty view and the content
        // view.
        if (!isAttached()) {
            return;
        }

        if (getRefreshLayout().isRefreshing()) {
            getRefreshLayout().finishRefresh();
        }

        if (getRefreshLayout().isLoading()) {
            getRefreshLayout().finishLoadMore();
        }

        if (getAdapter().getItemCount() == 0) {
            showEmptyView();
        } else {
            showContentView();
        }
    }

    /**
     * The next setItems call clears the adapter, and the next request starts at page 1.
     */
    public void resetPaging() {
        pageNumber = 1;
        isRefresh = true;
    }

    /**
     * Creates the adapter only once and attaches it with the layout manager from layoutHelper, so
     * layoutHelper must be set by then; bindVariables supplies a linear default when the
     * constructor got none.
     */
    public BindingRecyclerAdapter<T, V> getAdapter() {
        if (adapter == null) {
            adapter = new BindingRecyclerAdapter<>(itemType);
            getRecyclerView().setLayoutManager(layoutHelper.getLayoutManager());
            getRecyclerView().setAdapter(adapter);
        }

        return adapter;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public RecyclerView getRecyclerView() {
        return getViewInterface().getBinding().recyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return getViewInterface().getBinding().refreshLayout;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * 将请求页码设定为pageNumber
     *
     * @param pageNumber
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * 设置total和items
     *
     * @param items 数据
     * @param total 数据总数
     */
    public void setItems(List<T> items, int total) {
        // A refresh replaces the items and a load-more appends them; either way totalCount takes
        // the new total.
        if (isRefresh) {
            getAdapter().clear();
        } else {
            getAdapter().getItemCount();
        }
        getAdapter().addItems(items);
        totalCount = total;
    }

    /**
     * 设置total和items
     *
     * @param items                     数据
     * @param total                     数据总数
     * @param deleteCurrentExtraContent 是否先清除当前的Items
     */
    public void replaceItems(List<T> items, int total, boolean deleteCurrentExtraContent) {
        // Clears only when told to, regardless of isRefresh.
        if (deleteCurrentExtraContent) {
            getAdapter().clear();
        } else {
            getAdapter().getItemCount();
        }
        getAdapter().addItems(items);
        totalCount = total;
    }

    /**
     * Calls made while not attached are ignored.
     */
    public void setRefreshEnabled(Boolean enable){
        if(isAttached()) {
            getRefreshLayout().setEnableRefresh(enable);
        }
    }

    public void setLoadMoreCallback(RefreshLoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    @Override
    public void bindVariables() {
        super.bindVariables();

        getRecyclerView().setScrollBarSize(0);
        initSmartRefresh(getRefreshLayout());

        // The constructor without a layoutHelper leaves it null; this default is set here, before
        // the adapter is first created.
        if (layoutHelper == null) {
            layoutHelper = RecyclerViewModel.createLinear(getContext(), 1);
        }

        if (layoutHelper.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) layoutHelper.getLayoutManager();
            // Rows whose view type is 9998 take the full row width; every other row takes one
            // span.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if(getAdapter().getItemViewType(position) == 9998){
                        return gridManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onViewBound(View view) {
        // A background resource of 0 falls back to transparent.
        getRootView().setBackgroundResource(backgroundRes == 0 ? R.color.transparent : backgroundRes);
    }

    private RecyclerViewModel<BaseViewModel<?>, ViewDataBinding> layoutHelper;

    @Override
    public ViewGroup getStateContainer() {
        return getViewInterface().getBinding().emptyContainer;
    }

    /**
     * Requires a callback set through setLoadMoreCallback, because every refresh, load-more and
     * retry ends in this call.
     */
    public void loadPage(boolean isRefresh) {
        this.isRefresh = isRefresh;

        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }

        loadMoreCallback.onRefreshLoadMore();
    }

    /**
     * Called by loadPage; the implementer reads getPageNumber, fetches that page and then calls
     * setItems and onDataLoaded.
     */
    public interface RefreshLoadMoreCallback {
        void onRefreshLoadMore();
    }

    /**
     * Use this constructor to choose the layout manager; the other one leaves layoutHelper null
     * for the linear default.
     */
    public PageSwipeRecyclerViewModel(CommonEmptyViewModel emptyModel, int backgroundRes,
                                      RecyclerViewModel<BaseViewModel<?>, ViewDataBinding> layoutHelper, int itemType) {
        this.emptyModel = emptyModel;
        this.backgroundRes = backgroundRes;
        this.layoutHelper = layoutHelper;
        this.itemType = itemType;
    }
}
