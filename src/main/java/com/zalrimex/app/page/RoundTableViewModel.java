/*
 * Shows a paged list of round-table entries with pull-to-refresh and load-more, and reports each
 * entry when it first becomes visible. requestPage fetches one page of 30 and hands it to
 * handleListResult, which fills the tables list used for exposure tracking, caches id-to-title
 * pairs and turns load-more off once everything is loaded. Login, comment, collect, share and vote
 * events on the EventBus reload everything shown so far in one request. viewedIds suppresses
 * repeat exposure reports until onStop clears it, and onStart and scroll-idle scan the visible
 * rows again.
 */
package com.zalrimex.app.page;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.KeyValueCache;
import com.zalrimex.app.entity.RoundTableEntity;
import com.zalrimex.app.entity.RoundTableListEntity;
import com.zalrimex.app.item.RoundTableItemViewModel;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;
import com.zalrimex.app.viewmodel.view.NoMoreViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.mvvm.view.IView;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.base.viewmodel.BaseHFSRecyclerVModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class RoundTableViewModel extends BaseHFSRecyclerVModel<IView<HFSRecyclerBinding>> {
    /**
     * Last page that loaded successfully; only onPageLoaded sets it, so a failed load-more asks
     * for the same next page again.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private List<Integer> viewedIds = new ArrayList<>();
    /**
     * Holds the loaded entries in the same order as the adapter; trackVisibleItems uses layout
     * positions as indexes into it.
     */
    private List<RoundTableEntity> tables = new ArrayList<>();
    /**
     * Cleared after the first result, so the after-layout exposure scan runs once.
     */
    private boolean firstLoad = true;

    @Override
    public int getBackgroundColorRes() {
        return R.color.color_f0f0f0;
    }

    @Override
    protected void initViews() {
        super.initViews();
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, the first included, gets a 12dp top gap.
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12);
            }
        });
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is checked only when scrolling comes to rest, not during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }
        });
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel networkErrorModel = new NetworkErrorViewModel();
        networkErrorModel.setRetryAction(new Action() {
            @Override
            public void call() {
                // Retry shows the loading view and starts again from page 1 as a refresh.
                showLoadingView();
                requestPage(true);
            }
        });
        return networkErrorModel;
    }

    @Override
    public void initHeader(@NotNull ViewGroup headerContainer) {
        super.initHeader(headerContainer);

        ViewPagerBinder.bind(headerContainer, this, createTitleBar());
    }

    @Override
    public void onViewBound(View view) {

        observeLoginEvents();
        observeCommentEvents();
        observeCollectEvents();
        observeShareEvents();
        observeVoteEvents();
        // The first load is a refresh, so the error view appears if it fails.
        requestPage(true);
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

    /**
     * Each observer switches to the main thread before the handler touches the list.
     */
    private void observeCollectEvents() {
        addDisposable(EventBus.getInstance()
                .observe(String.class, "rx_event_collect_success")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> onCollectSuccess(s), ErrorConsumers.errorConsumerWithTag(RoundTableViewModel.class.getSimpleName() + "initCollectObserver")));
    }

    private void observeCommentEvents() {
        addDisposable(EventBus.getInstance()
                .observe(String.class, "rx_event_comment_success")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> onCommentSuccess(s), ErrorConsumers.errorConsumerWithTag(RoundTableViewModel.class.getSimpleName() + "initCommentObserver")));
    }

    private void observeLoginEvents() {
        addDisposable(EventBus.getInstance()
                .observe(String.class, "rx_event_login")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        s -> onLoginSuccess(s),
                        ErrorConsumers.errorConsumerWithTag(RoundTableViewModel.class.getSimpleName() + "_initLoginObserver_")));
    }

    private void observeShareEvents() {
        addDisposable(EventBus.getInstance()
                .observe(String.class, "rx_event_share")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> onShareSuccess(s), ErrorConsumers.errorConsumerWithTag(RoundTableViewModel.class.getSimpleName() + "initShareObserver")));
    }

    private void observeVoteEvents() {
        addDisposable(EventBus.getInstance()
                .observe(String.class, "rx_event_round_table_vote")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> onVoteSuccess(s), ErrorConsumers.errorConsumerWithTag(RoundTableViewModel.class.getSimpleName() + "initShareObserver")));
    }

    private void onCollectSuccess(String s) throws Exception {

        // Events received while the view is detached are ignored.
        if (isAttached()) {
            requestFirstPage();
        }
    }

    private void onCommentSuccess(String s) throws Exception {

        if (isAttached()) {
            requestFirstPage();
        }
    }

    private void onLoginSuccess(String s) throws Exception {

        if (isAttached()) {
            requestFirstPage();
        }
    }

    private void onShareSuccess(String s) throws Exception {

        if (isAttached()) {
            requestFirstPage();
        }
    }

    private void onVoteSuccess(String s) throws Exception {

        if (isAttached()) {
            requestFirstPage();
        }
    }


    private void onPageLoaded(boolean refresh, int currentPage, HttpResult httpResult) throws Exception {

        // A refresh empties both the tables list and the adapter before the page is added; a
        // load-more appends.
        if (refresh) {
            tables.clear();
            getAdapter().clear();
        }
        pageIndex = currentPage;
        handleListResult((RoundTableListEntity) httpResult.getResult());
    }

    private void onPageError(boolean refresh, Throwable throwable) throws Exception {

        throwable.printStackTrace();
        // A failed refresh swaps in the error view, while a failed load-more only stops the footer
        // spinner and keeps the loaded rows.
        if (refresh) {
            showErrorView();
            getSmartRefreshLayout().finishRefresh();
        } else {
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    private void onFirstPageLoaded(HttpResult httpResult) throws Exception {
        // Clears without touching pageIndex, so the next load-more continues after the reloaded
        // range.
        tables.clear();
        getAdapter().clear();
        handleListResult((RoundTableListEntity) httpResult.getResult());
    }

    // reloads everything loaded so far in a single request
    private void requestFirstPage() {
        // Example: after three pages of 30, pageIndex is 3 and this asks for page 1 of size 90;
        // pageIndex stays 3, so the next load-more asks for page 4 of size 30, starting at item
        // 91. Errors are only printed.
        addDisposable(RoundTableApi.getInstance()
                .getRoundTableList(1, pageIndex * pageSize)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onFirstPageLoaded, Throwable::printStackTrace));
    }

    private void requestPage(boolean refresh) {
        // Refresh asks for page 1; load-more asks for the page after the last successful one, for
        // example 3 after pages 1 and 2.
        int currentPage = refresh ? 1 : pageIndex + 1;
        addDisposable(RoundTableApi.getInstance()
                .getRoundTableList(currentPage, pageSize)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(httpResult -> onPageLoaded(refresh, currentPage, httpResult), throwable -> onPageError(refresh, throwable)));
    }

    private void handleListResult(RoundTableListEntity result) {
        // An empty blog list adds no rows but still updates the load-more state and refreshes the
        // view.
        if (CollectionUtils.isNotEmpty(result.getBlogs())) {
            tables.addAll(result.getBlogs());
            for (RoundTableEntity blog : result.getBlogs()) {
                getAdapter().add(new RoundTableItemViewModel(blog));
                // Stores each entry's title under its id in KeyValueCache.
                KeyValueCache.getInstance().put(blog.getId(), blog.getTitle());
            }
        }
        updateLoadMoreState(result.getCount());
        getAdapter().notifyDataSetChanged();
        refreshState();
        if (firstLoad) {
            firstLoad = false;
            trackVisibleItemsAfterLayout();
        }
    }

    private void updateLoadMoreState(int total) {
        // Counts every adapter row and compares it with the total reported by the server.
        int size = getAdapter().size();
        boolean hasLoadedAll = false;
        // An empty list never counts as fully loaded, so load-more stays on. Example: with a total
        // of 45, 30 rows keep it on; after the second page 45 rows reach the total, a no-more row
        // is appended and load-more is turned off.
        if (size > 0) {
            hasLoadedAll = size >= total;
        }
        if (hasLoadedAll) {
            getAdapter().add(new NoMoreViewModel());
            getSmartRefreshLayout().setEnableLoadMore(false);
        } else {
            getSmartRefreshLayout().setEnableLoadMore(true);
        }
    }

    private void trackVisibleItemsAfterLayout() {
        getRecyclerView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself before scanning, so the scan runs on the first layout
                        // pass only.
                        getRecyclerView()
                                .getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        trackVisibleItems();
                    }
                });
    }

    private void trackVisibleItems() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        if (layoutManager != null) {
            int firstIndex = layoutManager.findFirstVisibleItemPosition();
            int lastIndex = layoutManager.findLastVisibleItemPosition();
            // findFirstVisibleItemPosition gives -1 when nothing is visible, which the
            // non-negative check stops, and the size check skips rows past the tables list, such
            // as the no-more row.
            while (firstIndex <= lastIndex && firstIndex < tables.size() && firstIndex >= 0) {
                RoundTableEntity entity = tables.get(firstIndex);
                // An id is reported at most once until onStop clears viewedIds.
                if (!viewedIds.contains(entity.getId())) {
                    viewedIds.add(entity.getId());
                    trackTableView(entity);
                }
                firstIndex++;
            }
        }
    }

    private void trackTableView(RoundTableEntity entity) {
        // A JSON failure is only printed; the entry is already marked viewed, so it is not
        // reported again.
        if (entity != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("table_id", entity.getId());
                jsonObject.put("table_title", entity.getTitle());
                SensorsTracker.trackTableExposure(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Items visible on return are reported again, since onStop cleared the list.
        trackVisibleItems();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing lets the items visible on return be counted again.
        viewedIds.clear();
    }

    private IncludeHeaderModel createTitleBar() {
        // Back button on the left and the round-table title on the right, on a white background.
        String tempTitle = getString(R.string.str_round_table);
        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();
        headerBuilder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        headerBuilder.addRightItem(new TitleBarModel.NumberedTitleModel(tempTitle));
        headerBuilder.setBackgroundColor(R.color.white);
        return headerBuilder.build();
    }
}
