/*
 * Shows the user's growth summary above a paged list of growth records. onViewBound binds a title
 * bar and builds a paged recycler with an empty-state view and a divider decoration. It then sends
 * two independent requests: one for the summary and one for the first page of records.
 * Pull-to-refresh is turned off, so more records arrive only through load-more. The page number is
 * kept in the recycler model. It is advanced before each request and moved back if that request
 * fails. After each page arrives, load-more stays on only while fewer records are shown than the
 * server's count, and the app bar collapses on scroll only when there are records.
 */
package com.zalrimex.app.page;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zalrimex.app.binding.GrowthRecordItemBinding;
import com.zalrimex.app.binding.RefreshListBaseBinding;
import com.zalrimex.app.entity.GrowthEntity;
import com.zalrimex.app.entity.GrowthRecordEntity;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.util.ItemSpaceDecoration;
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel;
import com.zalrimex.app.recycler.PageSwipeRecyclerViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.Collections;
import java.util.List;

public class GrowthViewModel extends BaseBindingVModel<RefreshListBaseBinding> {
    /**
     * Holds the last summary received. It stays empty if the summary request fails, because that
     * request's errors are ignored.
     */
    public ObservableField<GrowthEntity> growth = new ObservableField<>();

    private PageSwipeRecyclerViewModel<GrowthRecordEntity.GrowthRecordsDTO, GrowthRecordItemBinding> growthAdapter;

    private void onGrowthLoaded(HttpResult<GrowthEntity> result) throws Exception {
        growth.set(result.getResult());
        // The fully qualified name is needed because this item model has the same simple name as
        // this class.
        com.zalrimex.app.item.GrowthViewModel viewModel = new com.zalrimex.app.item.GrowthViewModel(growth.get());
        ViewPagerBinder.bind(getViewInterface().getBinding().emptyInclude, this, viewModel);
    }

    /**
     * isRefresh and the server's total count are passed through to replaceItems unchanged. A null
     * record list is replaced with an empty list so that those two values still reach the adapter.
     */
    private void onRecordsLoaded(boolean isRefresh, HttpResult<GrowthRecordEntity> result) throws Exception {
        GrowthRecordEntity entity = result.getResult();
        List<GrowthRecordEntity.GrowthRecordsDTO> records = entity.getGrowthRecords();
        if (records != null) {
            growthAdapter.replaceItems(records, entity.getCount(), isRefresh);
        } else {
            growthAdapter.replaceItems(Collections.emptyList(), entity.getCount(), isRefresh);
        }
        // Reports success to the recycler model on every response, including an empty page.
        growthAdapter.onDataLoaded(true);
        getRefreshLayout().finishLoadMore();
        // The size is read after replaceItems, so it counts every record now in the adapter, not
        // just this page.
        int size = growthAdapter.getAdapter().getItems().size();
        updateLoadMoreState(size, entity.getCount());
        // With no records the app bar is pinned, so an empty list does not collapse the header.
        setAppBarScrollable(size > 0);
    }

    private void onRecordsError(Throwable t) throws Exception {
        // The page number has already been moved back by the error lambda in loadRecords; this
        // only stops the load-more indicator and reports failure.
        getRefreshLayout().finishLoadMore();
        growthAdapter.onDataLoaded(false);
    }

    /**
     * Errors are dropped by an empty consumer, so a failed summary leaves the growth field and the
     * emptyInclude slot unchanged.
     */
    private void loadGrowth() {
        addDisposable(UserApi.getInstance().fetchGrowth()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onGrowthLoaded, throwable -> { }));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadRecords(boolean isRefresh) {
        // A refresh restarts at page 1. A load-more advances the page before the request. For
        // example, with page 2 loaded, the next request asks for page 3.
        if (isRefresh) {
            growthAdapter.setPageNumber(1);
        } else {
            growthAdapter.setPageNumber(growthAdapter.getPageNumber() + 1);
        }
        // Each page holds 20 records.
        addDisposable(UserApi.getInstance().fetchGrowthRecord(20, growthAdapter.getPageNumber())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onRecordsLoaded(isRefresh, result), throwable -> {
                    // Only a failed load-more moves the page back, from 3 to 2 in the example
                    // above, so the next attempt asks for page 3 again.
                    if (!isRefresh) {
                        growthAdapter.setPageNumber(growthAdapter.getPageNumber() - 1);
                    }
                    onRecordsError(throwable);
                }));
    }

    private IncludeHeaderModel buildTitleBarForGrowth() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.setTitleVisible(false);
        String title = getString(R.string.my_growth);
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(title));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    private void setAppBarScrollable(boolean scrollable) {
        // The cast requires the app bar's first child to use AppBarLayout.LayoutParams.
        AppBarLayout.LayoutParams params
                = (AppBarLayout.LayoutParams) getViewInterface().getBinding().appBar.getChildAt(0).getLayoutParams();
        if (scrollable) {
            // With SCROLL together with ENTER_ALWAYS, the header scrolls away with the list and
            // comes back on any downward scroll. A flag value of 0 keeps it fixed.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else {
            params.setScrollFlags(0);
        }
    }

    /**
     * Example with a count of 45: 20 or 40 records keep load-more on, while 45 turns it off. Zero
     * records always turn it off, whatever the count.
     */
    private void updateLoadMoreState(int itemSize, int totalCount) {
        if (itemSize == 0) {
            getRefreshLayout().setEnableLoadMore(false); // 没有数据的情况下，隐藏
        } else if (itemSize >= totalCount) {
            getRefreshLayout().setEnableLoadMore(false);
        } else {
            getRefreshLayout().setEnableLoadMore(true);
        }
    }

    private SmartRefreshLayout getRefreshLayout() {
        return getViewInterface().getBinding().refreshLayout;
    }

    @Override
    public void onViewBound(View view) {
        // The title bar is bound into the loadingInclude slot, and the record list goes into
        // headerInclude.
        ViewPagerBinder.bind(getViewInterface().getBinding().loadingInclude, this, buildTitleBarForGrowth());

        // The empty-state view shows the growth icon and the "no growth" text when the list has no
        // records.
        CommonEmptyViewModel viewModel1 = new CommonEmptyViewModel();
        viewModel1.setSelectionValue(R.drawable.ic_empty_points);
        viewModel1.setEmptyTextResource(R.string.no_growth);
        growthAdapter = new PageSwipeRecyclerViewModel<>(
                viewModel1, R.color.color_f0f0f0, R.layout.item_growth_record);
        ViewPagerBinder.bind(getViewInterface().getBinding().headerInclude, this, growthAdapter);
        // Refresh is turned off both here and on the refresh layout below, leaving load-more as
        // the only way to get more records.
        growthAdapter.setRefreshEnabled(Boolean.FALSE);
        growthAdapter.getRecyclerView().addItemDecoration(new ItemSpaceDecoration(0, getDimensionPixelOffset(R.dimen.dp_1), getColor(R.color.color_dddddd)));
        // The two requests are not ordered; the summary and the records each update their own part
        // of the screen when they arrive.
        loadGrowth();
        loadRecords(true);
        getRefreshLayout().setEnableRefresh(false);
        // Each load-more gesture asks for the next page through loadRecords(false).
        getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadRecords(false);
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_my_growth;
    }
}
