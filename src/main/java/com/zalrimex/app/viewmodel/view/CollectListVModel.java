/*
 * Pages a user's collected items from UserApi into a refreshable list. Both lazyLoadData and
 * pull-to-refresh load page 1 and replace the rows. Load-more asks for pageIndex + 1 and appends
 * the result, and pageIndex moves forward only when a load succeeds. A "rx_event_collect_success"
 * event reloads everything loaded so far in one request of pageSize × pageIndex items. After each
 * bind, updateLoadMore compares the row count with the server total and then either keeps
 * load-more enabled, or appends an empty hint or an end marker followed by a recommendation block
 * and disables load-more.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.CollectEntity;
import com.zalrimex.app.entity.CollectListEntity;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.item.CollectItemViewModel;
import com.zalrimex.app.api3.ThemeManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.lazy.LazyHelperOwner;
import io.pritatec.utils.lazy.LazyLoadCallback;
import io.pritatec.utils.lazy.LazyLoader;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.HFSRecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CollectListVModel extends HFSRecyclerViewModel<ViewInterface<HFSRecyclerBinding>> implements LazyHelperOwner, LazyLoadCallback {

    private final LazyLoader lazyHelper = new LazyLoader(this);
    /**
     * Sent with every collect-list request, both for paging and for reload.
     */
    private int collectType = 0;


    /**
     * Holds the last page that loaded successfully. A refresh always asks for page 1, whatever
     * this value is.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Created on first use and then reused, so the same recommendation block is appended below the
     * list and told to report visible products.
     */
    MineRecommendViewModel preloadHelper;

    public CollectListVModel(int collectType) {
        this.collectType = collectType;
    }


    private void addPreloadScrollListener() {
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Visible products are reported only when scrolling settles, and only after the
                // recommendation block exists.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 上报可见商品
                    if (null != preloadHelper) preloadHelper.reportVisibleProducts();
                }
            }
        });
    }

    /**
     * Builds the hint row that goes inside the list when no items come back, above the
     * recommendation block. getEmptyVModel builds the base class's own empty view.
     */
    private CommonEmptyViewModel createNotCollectedHint() {
        CommonEmptyViewModel emptyHintViewModel = new CommonEmptyViewModel();
        emptyHintViewModel.setSelectedIndex(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_261));
        emptyHintViewModel.setEmptyTextResource(R.string.str_not_collect_shop_hint);
        emptyHintViewModel.setItemWidth(R.dimen.dp_50);
        emptyHintViewModel.setSelection(ThemeManager.getInstance().getSearchResultEmptyIcon());
        emptyHintViewModel.setTopMargin(R.color.color_f0f0f0);
        return emptyHintViewModel;
    }

    private MineRecommendViewModel getPreloadHelper() {
        if (null == preloadHelper) {
            preloadHelper = new MineRecommendViewModel("mf");
        }
        return preloadHelper;
    }

    private void subscribeCollectSuccess() {
        addDisposable(EventBus.getInstance().observe(String.class,
                "rx_event_collect_success")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCollectSuccess,
                        ErrorConsumers.errorConsumerWithTag(CollectListVModel.class.getSimpleName() + "initRefreshCollectObserver")));
    }

    private void onCollectSuccess(String action) throws Exception {
        // A detached list skips the reload; it gets fresh data on its next refresh.
        if (isAttached()) {
            reloadFirstPage();
        }
    }

    private void onPageLoaded(boolean isRefresh, int pageIndex, HttpResult<CollectListEntity> result) throws Exception {
        if (isRefresh) {
            // The rows are cleared only once the refresh succeeds, so a failed refresh leaves the
            // old rows in place under the error view.
            getAdapter().clear();
        }
        // pageIndex is updated only here, on success. A failed load-more therefore asks for the
        // same page again next time.
        this.pageIndex = pageIndex;
        bindCollects(result.getResult());
    }

    private void onPageError(boolean isRefresh, Throwable throwable)  throws Exception {
        throwable.printStackTrace();
        if (isRefresh) {
            // A failed refresh swaps in the error view. A failed load-more only stops the footer
            // spinner and keeps the rows already shown.
            showErrorView();
            getSmartRefreshLayout().finishRefresh();
        } else {
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    /**
     * pageIndex stays as it is, because this reload covered pages 1 through pageIndex.
     */
    private void onReloadLoaded(HttpResult<CollectListEntity> result) throws Exception {
        getAdapter().clear();
        bindCollects(result.getResult());
    }

    private void loadPage(boolean isRefresh) {
        // For example, after pages 1 and 2 have loaded, pageIndex is 2, so load-more asks for page
        // 3 while refresh asks for page 1.
        final int pageIndex = isRefresh ? 1 : this.pageIndex + 1;
        addDisposable(UserApi.getInstance().fetchCollectList(pageIndex, pageSize, collectType)
                .compose(RxVMLifecycle.bindToLifecycle(CollectListVModel.this))
                .subscribe(result -> onPageLoaded(isRefresh, pageIndex, result), throwable -> onPageError(isRefresh, throwable)));
    }

    private void reloadFirstPage() {
        // For example, with pageSize 20 and pageIndex 3, this sends one request for page 1 with 60
        // items. Errors are only printed.
        addDisposable(UserApi.getInstance().fetchCollectList(1, this.pageSize * this.pageIndex, collectType)
                .compose(RxVMLifecycle.bindToLifecycle(CollectListVModel.this))
                .subscribe(this::onReloadLoaded, throwable -> throwable.printStackTrace()));
    }

    @Override
    protected void initViews() {
        super.initViews();
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 1dp gap below every row.
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
            }
        });
    }

    @Nullable
    @Override
    public BaseViewModel<?> getEmptyVModel() {
        CommonEmptyViewModel emptyHintViewModel = new CommonEmptyViewModel();
        emptyHintViewModel.setEmptyTextResource(R.string.str_not_collect_shop_hint);
        emptyHintViewModel.setSelection(ThemeManager.getInstance().getSearchResultEmptyIcon());
        return emptyHintViewModel;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel errorViewModel = new NetworkErrorViewModel();
        errorViewModel.setRetryAction(new Action() {
            @Override
            public void call() {
                // Retrying shows the loading view and then performs a full refresh from page 1.
                showLoadingView();
                loadPage(true);
            }
        });
        return errorViewModel;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.color_f0f0f0;
    }

    @NotNull
    @Override
    public LazyLoader getLazyHelper() {
        return this.lazyHelper;
    }

    @Override
    public void lazyLoadBefore() {

    }


    private void bindCollects(CollectListEntity entity) {
        // A missing or empty product list adds no rows, but the pagination total is still read
        // below.
        if (CollectionUtils.isNotEmpty(entity.getProducts())) {
            for (final CollectEntity collectEntity : entity.getProducts()) {
                getAdapter().add(new CollectItemViewModel(collectEntity));
            }
        }
        // This must run after the rows are added, because it counts the adapter. For example, with
        // a total of 45 and pageSize 20, the counts 20 and 40 keep load-more on, and 45 appends
        // the end marker and turns load-more off.
        updateLoadMore(entity.getPagination().getTotal());
        getAdapter().notifyDataSetChanged();
        refreshState();
    }

    private void updateLoadMore(int totalCount) {
        int loadedCount = getAdapter().size();

        // Zero rows means nothing is collected, so the list shows the hint and then the
        // recommendation block instead.
        if (loadedCount == 0) {
            getAdapter().add(createNotCollectedHint());
            getAdapter().add(getPreloadHelper());
            getSmartRefreshLayout().setEnableLoadMore(false);
        } else if (loadedCount >= totalCount) {
            getAdapter().add(new NoMoreViewModel());
            getAdapter().add(getPreloadHelper());
            getSmartRefreshLayout().setEnableLoadMore(false);
        } else {
            getSmartRefreshLayout().setEnableLoadMore(true);
        }
    }

    @Override
    public void lazyLoadData() {
        // This is the first data load. It runs as a refresh from page 1.
        loadPage(true);
    }

    @Override
    public void lazyLoadAfter() {

    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);

        loadPage(false);
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadPage(true);
    }

    @Override
    public void onViewBound(View view) {
        // The event subscription and the scroll listener are both registered once the view is
        // bound.
        subscribeCollectSuccess();
        addPreloadScrollListener();
    }

}
