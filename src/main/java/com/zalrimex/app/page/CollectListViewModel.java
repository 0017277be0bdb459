/*
 * Shows the user's collected round-table articles in a recycler with pull-to-refresh, load-more,
 * an empty view and a network error view. requestPage fetches page 1 on refresh or the next page
 * on load-more, and pageNo remembers the last page that loaded. A collect event on the EventBus,
 * or deleting an item, calls requestFirstPage. That method fetches every page loaded so far in one
 * request and replaces the list. appendBlogs turns each result into item view models and decides
 * whether more pages remain.
 */
package com.zalrimex.app.page;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.RoundTableCollectListEntity;
import com.zalrimex.app.entity.RoundTableEntity;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.RoundTableCollectViewModel;
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;
import com.zalrimex.app.viewmodel.view.NoMoreViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseHFSRecyclerVModel;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CollectListViewModel extends BaseHFSRecyclerVModel<BindingHolder<HFSRecyclerBinding>> {

    /**
     * Last page loaded successfully; it changes only in onCollectPageLoaded, so a failed load-more
     * asks for the same page again next time.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected void initViews() {
        super.initViews();

        // Adds a half-dp gap above every item, the first included.
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5);
            }
        });
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.color_f0f0f0;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getEmptyVModel() {
        CommonEmptyViewModel empty = new CommonEmptyViewModel();
        empty.setEmptyTextResource(R.string.str_not_collect_article_hint);
        empty.setSelection(ThemeManager.getInstance().getSearchResultEmptyIcon());
        return empty;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        // Retry shows the loading view and reloads from page 1.
        NetworkErrorViewModel error = new NetworkErrorViewModel();
        error.setRetryAction(new Action() {
            @Override
            public void call() {
                showLoadingView();
                requestPage(true);
            }
        });
        return error;
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestPage(false);
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestPage(true);
    }

    private void initCollectObserver() {
        // Results are observed on the main thread because onCollectSuccess touches the adapter;
        // errors go to a consumer tagged with this class and method name.
        addDisposable(EventBus.getInstance().observe(String.class, "rx_event_collect_success")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCollectSuccess, ErrorConsumers.errorConsumerWithTag(CollectListViewModel.class.getSimpleName() + "initCollectObserver")));
    }

    private void onCollectSuccess(String event) throws Exception {
        // Skips the reload while the view model is not attached.
        if (isAttached()) {
            requestFirstPage();
        }
    }

    @Override
    public void onViewBound(View view) {
        // The observer is registered before the first request.
        initCollectObserver();
        requestPage(true);
    }

    private void onCollectPageLoaded(boolean isRefresh,
                                     int pageNo,
                                     HttpResult result) throws Exception {
        // On refresh the old items are cleared before appending, so page 1 replaces the list
        // instead of adding to it.
        if (isRefresh) getAdapter().clear();

        this.pageNo = pageNo;
        appendBlogs((RoundTableCollectListEntity) result.getResult());
    }


    private void onCollectPageError(boolean isRefresh, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // A failed refresh shows the error view; a failed load-more only stops the footer spinner
        // and keeps the items already shown.
        if (isRefresh) {
            showErrorView();
            getSmartRefreshLayout().finishRefresh();
        } else {
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    private void onRefreshLoaded(HttpResult result) throws Exception {
        // Clears the list so the combined reload replaces it entirely.
        getAdapter().clear();
        appendBlogs((RoundTableCollectListEntity) result.getResult());
    }

    private void reloadFirstPage() {
        requestFirstPage();
    }

    private void requestPage(boolean isRefresh) {
        // For example, with pageNo 3 a load-more asks for page 4, while a refresh always asks for
        // page 1.
        int pageNo = isRefresh ? 1 : this.pageNo + 1;
        addDisposable(RoundTableApi.getInstance().getCollectList(pageNo, this.pageSize)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onCollectPageLoaded(isRefresh, pageNo, result), error -> onCollectPageError(isRefresh, error)));

    }

    // Reloads every page loaded so far in a single request
    private void requestFirstPage() {
        // With pageNo 3 and pageSize 20 this asks for page 1 with size 60, covering all loaded
        // items; pageNo stays 3. Errors are only logged.
        addDisposable(RoundTableApi.getInstance().getCollectList(1, this.pageNo * this.pageSize)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onRefreshLoaded(result), error -> error.printStackTrace()));
    }

    private void appendBlogs(RoundTableCollectListEntity entity) {
        if (CollectionUtils.isNotEmpty(entity.getBlogs())) {

            for (RoundTableEntity blog : entity.getBlogs()) {
                RoundTableCollectViewModel vModel = new RoundTableCollectViewModel(blog);
                // Deleting an item triggers a full reload, so the list and pagination stay
                // consistent.
                vModel.afterDeleteAction = () -> reloadFirstPage();
                getAdapter().add(vModel);
            }
        }

        // Runs even when the page has no blogs, so an empty last page still ends load-more.
        updateLoadMoreState(entity.getPagination().getTotal());
        getAdapter().notifyDataSetChanged();

        refreshState();
    }

    /**
     * Size counts the item view models in the adapter. Once it reaches the total, a no-more footer
     * is added and load-more is turned off. For example, a total of 45 with 45 items adds the
     * footer, while 40 items keeps load-more on. An empty adapter never gets the footer.
     */
    private void updateLoadMoreState(int total) {
        int size = getAdapter().size();

        if (size > 0 && size >= total) {
            getAdapter().add(new NoMoreViewModel());
            getSmartRefreshLayout().setEnableLoadMore(false);
        } else {
            getSmartRefreshLayout().setEnableLoadMore(true);
        }
    }
}
