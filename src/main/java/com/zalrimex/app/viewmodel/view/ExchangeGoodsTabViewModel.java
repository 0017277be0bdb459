/*
 * Runs a paged two-column grid of goods redeemable with points, with a recommended sort and an
 * ascending or descending points sort picked from a popup. onViewBound builds the paging grid,
 * hooks its load-more callback and builds the filter list; lazyLoadData then selects the
 * recommended sort, which triggers the first load. Every sort change resets paging, scrolls to the
 * top and reloads from the first page, while load-more asks for the next page with the current
 * sort and the keyword given at construction.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.BaseExchangeGoodsItemBinding;
import com.zalrimex.app.binding.ImageFrameBinding;
import com.zalrimex.app.entity.CategoryFilterEntity;
import com.zalrimex.app.entity.points.ExchangeGoodsEntity;
import com.zalrimex.app.item.PointsProductItemViewModel;
import com.zalrimex.app.recycler.MultiRecyclerViewModel;
import com.zalrimex.app.recycler.PageSwipeRecyclerViewModel;
import com.zalrimex.app.api2.PointsExchangeApi;
import com.zalrimex.app.m.popup.CategoryPickerPopup;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.lazy.LazyHelperOwner;
import io.pritatec.utils.lazy.LazyLoadCallback;
import io.pritatec.utils.lazy.LazyLoader;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.ArrayList;
import java.util.List;

public class ExchangeGoodsTabViewModel extends BaseViewModel<BindingHolder<ImageFrameBinding>> implements LazyHelperOwner, LazyLoadCallback {
    private LazyLoader lazyHelper = new LazyLoader(this);

    /**
     * Recommend starts unselected so the first selectRecommend call goes through and loads;
     * ascending starts selected, so points sort defaults to low-to-high once recommend is turned
     * off.
     */
    public ObservableField<Boolean> recommendSelected = new ObservableField<>(false);
    public ObservableField<Boolean> pointsAscSelected = new ObservableField<>(true);
    public ObservableBoolean filterVisible = new ObservableBoolean(false);
    private MultiRecyclerViewModel<PointsProductItemViewModel, BaseExchangeGoodsItemBinding> adapter;
    /**
     * Fixed for this tab's lifetime and sent with every request.
     */
    private String searchKeyword;

    public ExchangeGoodsTabViewModel(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    private List<CategoryFilterEntity> filterList;

    private CategoryFilterEntity selectedFilter;

    /**
     * Recommend wins over the points flag: with recommend true the result is recommend whatever
     * pointsAscSelected holds; otherwise true gives points_asc and false gives points_desc.
     */
    private String currentSortOrder() {
        if (recommendSelected.get()) {
            return "recommend";
        }
        if (pointsAscSelected.get()) {
            return "points_asc";
        }
        return "points_desc";
    }

    private View getFilterAnchor() {
        return getViewInterface().getBinding().contentFrame;
    }

    public String getPointsAscLabel() {
        return getFormattedString(R.string.points_asc, ThemeManager.getInstance().getPointsName());
    }

    public String getPointsDescLabel() {
        return getFormattedString(R.string.points_desc, ThemeManager.getInstance().getPointsName());
    }

    /**
     * Two entries, ascending with key 0 and descending with key 1, labelled with the theme's
     * points name. Called from onViewBound, so the labels are read once at bind time.
     */
    private void initFilters() {
        this.filterList = new ArrayList<>();

        CategoryFilterEntity ascFilter = new CategoryFilterEntity();
        ascFilter.setName(getPointsAscLabel());
        ascFilter.setKey(0);
        filterList.add(ascFilter);

        CategoryFilterEntity descFilter = new CategoryFilterEntity();
        descFilter.setName(getPointsDescLabel());
        descFilter.setKey(1);
        filterList.add(descFilter);
    }

    /**
     * Wraps each product in an item view model and hands the page with the server total to the
     * grid, then reports success so the grid can finish loading. A null product list yields an
     * empty page.
     */
    private void onExchangeGoodsLoaded(HttpResult result) throws Exception {
        ExchangeGoodsEntity goods = (ExchangeGoodsEntity) result.getResult();
        List<PointsProductItemViewModel> list = new ArrayList<>();
        if (goods.getProductList() != null) {
            for (ExchangeGoodsEntity.ProductListDTO productListDTO : goods.getProductList()) {
                list.add(new PointsProductItemViewModel(productListDTO));
            }
        }
        adapter.getSwipeRecycler().setItems(list, goods.getPagination().getTotal());
        adapter.getSwipeRecycler().onDataLoaded(true);
    }

    /**
     * Reports failure so the grid can leave its loading state; the error itself is not shown.
     */
    private void onExchangeGoodsError(Throwable throwable) throws Exception {
        adapter.getSwipeRecycler().onDataLoaded(false);
    }

    /**
     * Ascending is decided by comparing the chosen entry's name with the current ascending label,
     * so the two labels must stay distinct; the entry is kept so the popup can mark it next time.
     * Recommend is cleared and the list reloads.
     */
    private void onFilterSelected(CategoryFilterEntity categoryFilterEntity) throws Exception {
        this.selectedFilter = categoryFilterEntity;
        boolean ascSelected = selectedFilter.getName().equals(getPointsAscLabel());
        pointsAscSelected.set(ascSelected);
        recommendSelected.set(false);
        reloadGoods();
    }

    private void onFilterDismissed() {
        filterVisible.set(false);
    }

    /**
     * Pages hold 20 items, matching the size given to the grid in onViewBound; the page number
     * comes from the grid's own paging state.
     */
    private void loadExchangeGoods() {
        int page = adapter.getSwipeRecycler().getPageNumber();
        int pageSize = 20;
        String order = currentSortOrder();

        addDisposable(
                PointsExchangeApi.getInstance().getExchangeProduct(page, pageSize, order, searchKeyword)
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .subscribe(
                                result -> onExchangeGoodsLoaded(result),
                                throwable -> onExchangeGoodsError(throwable)));
    }

    /**
     * Paging resets before the load reads the page number, so the request asks for the first page.
     */
    private void reloadGoods() {
        adapter.getSwipeRecycler().resetPaging();
        adapter.scrollToTop();
        loadExchangeGoods();
    }

    /**
     * Shown below the content frame; dismissing it clears filterVisible, which onFilterClicked had
     * set.
     */
    private void showFilterPopup() {
        CategoryPickerPopup popup = new CategoryPickerPopup(
                this.getContext(),
                filterList, selectedFilter,
                item -> onFilterSelected(item), false);
        popup.setOnDismissListener(() -> onFilterDismissed());
        popup.showAsDropDown(getFilterAnchor());
    }

    /**
     * Acts only on a change, so tapping recommend while it is already selected does not reload.
     */
    public void selectRecommend() {
        if (!recommendSelected.get()) {
            recommendSelected.set(true);
            reloadGoods();
        }
    }

    public void onFilterClicked() {
        filterVisible.set(true);
        showFilterPopup();
    }

    @Override
    public LazyLoader getLazyHelper() {
        return lazyHelper;
    }

    @Override
    public void lazyLoadBefore() {

    }

    @Override
    public void lazyLoadData() {
        selectRecommend();
    }

    @Override
    public void lazyLoadAfter() {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_exchange_goods_tab;
    }

    @Override
    public void onViewBound(View itemView) {
        CommonEmptyViewModel emptyModel = new CommonEmptyViewModel();
        emptyModel.setSelectionValue(R.drawable.ic_empty_points);
        emptyModel.setEmptyText(getString(R.string.no_exchange_goods));

        // Empty state, two-column grid, page size 20 and 10dp spacing; its swipe recycler supplies
        // the paging state the load methods use.
        adapter = new MultiRecyclerViewModel<>(
                emptyModel,
                RecyclerViewModel.createGrid(getContext(), 2),
                20,
                getDimensionPixelOffset(R.dimen.dp_10),
                R.layout.item_points_center_goods_grid);
        ViewPagerBinder.bind(getViewInterface().getBinding().header, this, this.adapter);

        adapter.getSwipeRecycler().setLoadMoreCallback(new PageSwipeRecyclerViewModel.RefreshLoadMoreCallback() {
            @Override
            public void onRefreshLoadMore() {
                loadExchangeGoods();
            }
        });

        initFilters();
    }
}
