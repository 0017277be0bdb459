/*
 * Shows one type of points record as a paged list inside the tab's header container. onViewBound
 * builds a PageSwipeRecyclerViewModel with an empty-state header and dividers, turns off
 * pull-to-refresh and wires load-more to reload. Loading starts from the lazy loader and from
 * load-more. Both fetch the adapter's current page of 20 and hand the built rows and total count
 * back to the adapter, which is also told whether the load succeeded.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.GrowthRecordItemBinding;
import com.zalrimex.app.binding.HeaderBinding;
import com.zalrimex.app.entity.PointsRecordEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.util.ItemSpaceDecoration;
import com.zalrimex.app.item.PointsRecordItemViewModel;
import com.zalrimex.app.recycler.PageSwipeRecyclerViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.lazy.LazyHelperOwner;
import io.pritatec.utils.lazy.LazyLoadCallback;
import io.pritatec.utils.lazy.LazyLoader;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.ArrayList;
import java.util.List;

public class PointsRecordViewModel extends BaseViewModel<BindingHolder<HeaderBinding>> implements LazyHelperOwner, LazyLoadCallback {

    /**
     * Each call returns a new LazyLoader bound to this model, so this method keeps no loader state
     * between calls.
     */
    @Override
    public LazyLoader getLazyHelper() {
        return new LazyLoader(this);
    }

    @Override
    public void lazyLoadBefore() {

    }

    /**
     * adapter is only created in onViewBound, so the lazy load must run after the view is bound.
     */
    @Override
    public void lazyLoadData() {
        loadRecords(recordType);
    }

    @Override
    public void lazyLoadAfter() {

    }

    private PageSwipeRecyclerViewModel<PointsRecordItemViewModel, GrowthRecordItemBinding> adapter;
    private String recordType;

    public PointsRecordViewModel(String recordType) {
        this.recordType = recordType;
    }

    private void loadRecords(String recordType) {
        // The page number comes from the adapter, which tracks the paging position; this class
        // keeps no page counter.
        addDisposable(UserApi.getInstance()
                .fetchPointsRecords(recordType, adapter.getPageNumber(), 20)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onRecordsLoaded, this::onLoadError));
    }

    /**
     * Passing false lets the adapter leave its loading state without adding rows.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        adapter.onDataLoaded(false);
    }

    private void onRecordsLoaded(HttpResult<PointsRecordEntity> result) throws Exception {
        PointsRecordEntity pointsRecordEntity = result.getResult();
        List<PointsRecordItemViewModel> equityVModels = new ArrayList<>();
        // A null record list still reaches setItems, as an empty list with the reported count.
        if (pointsRecordEntity.getPointsRecords() != null) {
            for (PointsRecordEntity.PointsRecordsDTO pointsRecord : pointsRecordEntity.getPointsRecords()) {
                equityVModels.add(new PointsRecordItemViewModel(pointsRecord, getContext()));
            }
        }
        adapter.setItems(equityVModels, pointsRecordEntity.getCount());
        adapter.onDataLoaded(true);
    }

    private void reload() {
        loadRecords(recordType);
    }

    @Override
    public void onViewBound(View view) {
        CommonEmptyViewModel header = new CommonEmptyViewModel();
        header.setSelectionValue(R.drawable.ic_empty_points);
        header.setEmptyText(getFormattedString(R.string.no_points, ThemeManager.getInstance().getPointsName()));
        adapter = new PageSwipeRecyclerViewModel<>(header, R.color.color_f0f0f0, R.layout.item_points_record);
        ViewPagerBinder.bind(getViewInterface().getBinding().header, adapter);
        adapter.setRefreshEnabled(false);
        // Draws a 0.5dp divider between rows. The next decoration adds a 12dp gap above the first
        // row only.
        adapter.getRecyclerView().addItemDecoration(new ItemSpaceDecoration(0, getDimensionPixelOffset(R.dimen.dp_0_5), getColor(R.color.color_dddddd)));
        adapter.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = parent.getChildAdapterPosition(view) == 0 ? getDimensionPixelOffset(R.dimen.dp_12) : 0;
            }
        });
        // With refresh turned off, load-more is the only user action that sends another request.
        adapter.setLoadMoreCallback(this::reload);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_points_record_tab;
    }
}
