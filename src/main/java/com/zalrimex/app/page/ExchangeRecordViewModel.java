/*
 * Shows a paged list of points exchange records under a title bar. onViewBound binds the title bar
 * and the list view model, adds a divider and a top gap for the first item, registers loadRecords
 * as the load-more callback, and starts the first load. Each load asks for the list's current page
 * number with a page size of 20. On success, each row becomes a presenter, and the items are
 * handed to the list together with the server's total. On any failure, the list is only told that
 * the load did not succeed.
 */
package com.zalrimex.app.page;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemInfoBinding;
import com.zalrimex.app.binding.SharedPairBinding;
import com.zalrimex.app.entity.points.ExchangeRecordEntity;
import com.zalrimex.app.item.ExchangeRecordPresenter;
import com.zalrimex.app.recycler.PageSwipeRecyclerViewModel;
import com.zalrimex.app.api2.PointsExchangeApi;
import com.zalrimex.app.util.ItemSpaceDecoration;
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordViewModel extends BaseBindingVModel<SharedPairBinding> {
    PageSwipeRecyclerViewModel<ExchangeRecordPresenter, ItemInfoBinding> exchangeList;

    private void onLoadError(Throwable throwable) throws Exception {
        // No items are set here; only the failure flag is passed to the list.
        exchangeList.onDataLoaded(false);
    }

    /**
     * 加载数据
     */
    private void loadRecords() {
        // The page number is read from the list at call time, so this view model keeps no paging
        // state of its own. The subscription is tied to this view model's lifecycle and registered
        // for disposal.
        addDisposable(PointsExchangeApi.getInstance().getExchangeRecord(exchangeList.getPageNumber(), 20).compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(HttpResult -> onRecordsLoaded(HttpResult), throwable -> onLoadError(throwable)));
    }

    private IncludeHeaderModel buildTitleBar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.setTitleVisible(false);
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.exchange_record)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    /**
     * 处理加载数据成功
     */
    private void onRecordsLoaded(HttpResult httpResult) throws Exception {
        ExchangeRecordEntity entity = (ExchangeRecordEntity) httpResult.getResult();
        List<ExchangeRecordPresenter> records = new ArrayList<>();
        // A null rows array gives an empty page instead of a NullPointerException, while the total
        // is still taken from the pagination.
        if (entity.getRows() != null) {
            for (ExchangeRecordEntity.RowsDTO row : entity.getRows()) {
                records.add(new ExchangeRecordPresenter(row, getContext()));
            }
        }
        exchangeList.setItems(records, entity.getPagination().getTotal());
        exchangeList.onDataLoaded(true);
    }

    @Override
    public void onViewBound(View view) {
        // 添加标题
        ViewPagerBinder.bind(getViewInterface().getBinding().header, this, buildTitleBar());

        CommonEmptyViewModel emptyVModel = new CommonEmptyViewModel();
        emptyVModel.setSelectionValue(R.drawable.ic_empty_points);
        emptyVModel.setEmptyTextResource(R.string.no_exchange_record);
        exchangeList = new PageSwipeRecyclerViewModel<>(emptyVModel, R.color.color_f0f0f0, R.layout.item_exchange_record);

        // 页面中添加内容
        ViewPagerBinder.bind(getViewInterface().getBinding().recyclerView, this, exchangeList);

        exchangeList.getRecyclerView().addItemDecoration(new ItemSpaceDecoration(0, getDimensionPixelOffset(R.dimen.dp_1), getColor(R.color.color_dddddd)));
        // Adds a 12dp top offset only above the item at adapter position 0. Every later item gets
        // a top offset of 0 from this decoration.
        exchangeList.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = parent.getChildAdapterPosition(view) == 0 ? getDimensionPixelOffset(R.dimen.dp_12) : 0;
            }
        });

        // Registered before the first load, so every later page request goes through the same
        // method.
        exchangeList.setLoadMoreCallback(() -> loadRecords());

        loadRecords();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_exchange_record;
    }

}
