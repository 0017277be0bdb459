/*
 * Drives a product search result page with a toolbar of sort, brand and category popups, a filter
 * drawer, a paged product list, and filter panels filled from the server's aggregations. loadPage
 * builds every request from the shared searchParam and chooses a category or keyword search by
 * searchMode. onSearchLoaded gives each response to the list model, fills the filter panels from
 * the first response after a reset, updates the paging counters and sends analytics. Each filter
 * change (popup pick, drawer apply, brand pick, new cid) writes into searchParam and reloads from
 * page 1, while the list's refresh, load-more and page-scroll callbacks come back into loadPage
 * and onPageChanged. The chained setters should be called before onViewBound, which sends the
 * first request, so that its response reaches the registered callbacks.
 */
package com.zalrimex.app.page;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.DrawerHomeBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.entity.BrandIndexEntity;
import com.zalrimex.app.entity.CategoriesPlatModel;
import com.zalrimex.app.entity.CategoryFilterEntity;
import com.zalrimex.app.entity.PaginationEntity;
import com.zalrimex.app.entity.ProductOperationCategoryEntity;
import com.zalrimex.app.entity.SearchResultEntity;
import com.zalrimex.app.entity.StoreBannerModel;
import com.zalrimex.app.entity.SynthesizeEntity;
import com.zalrimex.app.entity.param.SearchKeywordParam;
import com.zalrimex.app.api2.SearchRepository;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.viewmodel.view.BrandFilterVModel;
import com.zalrimex.app.viewmodel.view.SearchFilterViewModel;
import com.zalrimex.app.viewmodel.view.SearchResultListViewModel;
import com.zalrimex.app.m.popup.BrandPickerPopup;
import com.zalrimex.app.m.popup.CategoryPickerPopup;
import com.zalrimex.app.m.popup.SynthesizePopup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.ThreadUtils;
import io.pritatec.viewmodel.common.ReusableViewPagerModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * The child view models are constructed with this object's own searchParam, selectedBrands and
 * totalProductText objects, so replacing one of those fields leaves the children holding the
 * earlier object until it is pushed to them again.
 */
public class SearchResultViewModel extends BaseViewModel<BindingHolder<DrawerHomeBinding>> {

    public ObservableField<String> sortLabel = new ObservableField<>(getString(R.string.str_synthesize));
    public ObservableBoolean synthesizeVisible = new ObservableBoolean(true);
    public ObservableBoolean salesSelected = new ObservableBoolean(false);
    public ObservableInt salesTextColor = new ObservableInt(ResourceHelper.getColor(R.color.color_000000));
    public ObservableBoolean priceSelected = new ObservableBoolean(false);
    public ObservableInt priceTextColor = new ObservableInt(ResourceHelper.getColor(R.color.color_333333));
    public ObservableBoolean showBackToTop = new ObservableBoolean(false);
    public ObservableBoolean showPageIndicator = new ObservableBoolean(false);
    public ObservableField<String> totalProductText = new ObservableField<>();
    public ObservableField<String> pageIndicatorText = new ObservableField<>();
    /**
     * 0 sends a keyword search and tracks it as one, 1 sends a category search and tracks
     * operation categories, and 2 sends a keyword search with the extra flag set for
     * searchKeywords and the list model; any other value acts like a keyword search with no
     * tracking.
     */
    public ObservableInt searchMode = new ObservableInt();
    /**
     * The single request state for every load; filters, sort and cid are written into it before a
     * reload, and loadPage itself only changes its page number.
     */
    private final SearchKeywordParam searchParam = new SearchKeywordParam();
    private Consumer<Boolean> syncConsumer;
    private Consumer<StoreBannerModel> storeBannerConsumer;
    private SearchResultListViewModel filterViewModel;
    private SearchFilterViewModel productListViewModel;
    private BrandFilterVModel brandViewModel;
    private ReusableViewPagerModel tabViewModel;
    /**
     * Every brand from the aggregations, gathered once per reset and offered by the brand popup;
     * selectedBrands below is the chosen subset, which onBrandsSelected replaces as a whole list.
     */
    private List<BrandEntity> brandList = new ArrayList<>();
    private List<BrandEntity> selectedBrands = new ArrayList<>();
    private CategoryFilterEntity selectedCategory;
    /**
     * Filled only when the category filter theme is not style two; style two sends the category
     * tree to categoriesConsumer.
     */
    private List<CategoryFilterEntity> categoryFilters = new ArrayList<>();
    private String currency = "";
    /**
     * Set only by the cid constructor; when it is not blank it takes priority over the param
     * keyword in getSearchKeyword.
     */
    private String fallbackKeyword = "";
    /**
     * The cid the page was opened with, restored in category mode when the picked category has a
     * key of zero or less.
     */
    private int defaultCid = 0;
    /**
     * Updated from each response; loadPage(false) requests currentPage + 1, and totalPages is the
     * divisor shown by the page indicator.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    private int searchTypeId = 0;
    /**
     * Counts handled responses; a search is reported as the first one while this is at most 1, and
     * initFilter subtracts one so its rebuild reload is not counted.
     */
    private int requestCount = 0;
    /**
     * True once a response's filter aggregations have been applied; resetFilters clears it so that
     * the next response fills the panels again.
     */
    private boolean aggregated = false;
    /**
     * Set by initFilter so the reload it starts skips the sync callback and analytics; cleared at
     * the end of every handled response.
     */
    private boolean justRebuilt;
    public ObservableBoolean gridLayout = new ObservableBoolean(false);
    /**
     * Set on every scroll event; true while the list can still scroll toward its top.
     */
    public boolean canScrollUp;
    private Action afterRequestCallback;
    private Action beforeRequestCallback;
    /**
     * Set by searchByCid; while true the category tree is not pushed, and the next tracked
     * response calls syncConsumer(true) and then clears it.
     */
    private boolean pendingReset = false;
    private Handler handler;
    /**
     * The task is kept in a field so that removeCallbacks in onPageChanged can cancel the same
     * instance posted before.
     */
    private final Runnable hidePageIndicatorTask = () -> hidePageIndicator();
    private Consumer<List<CategoriesPlatModel>> categoriesConsumer;
    private Consumer<Boolean> drawerStateConsumer;

    /**
     * Keyword entry point; cid and defaultCid keep their defaults and fallbackKeyword stays empty,
     * so getSearchKeyword returns this keyword.
     */
    public SearchResultViewModel(String keyword, int searchMode, int searchTypeId) {
        this.searchParam.setKeyword(keyword);
        this.searchMode.set(searchMode);
        this.searchTypeId = searchTypeId;
    }

    /**
     * Shares totalProductText with this model so the brand panel shows the same total, and its
     * dataCallback returns the drawer pager to the product filter tab.
     */
    private BrandFilterVModel createBrandViewModel() {
        BrandFilterVModel brandFilterVModel = new BrandFilterVModel(this.selectedBrands);
        brandFilterVModel.pageIndicatorText = this.totalProductText;
        brandFilterVModel.dataCallback = () -> showProductTab();
        return brandFilterVModel;
    }

    /**
     * The mode and gridLayout flags are read only here, so a layout switch needs a new instance,
     * as initFilter does; refresh and load-more map to loadPage(true) and loadPage(false), and
     * page scrolls go to onPageChanged.
     */
    private SearchResultListViewModel createFilterViewModel() {
        SearchResultListViewModel searchResultListViewModel = new SearchResultListViewModel(getSearchKeyword(), this.searchMode.get() == 2,
                this.gridLayout.get(), this.searchMode.get() == 0);
        searchResultListViewModel.refreshAction = () -> loadFirstPage();
        searchResultListViewModel.loadMoreAction = () -> loadNextPage();
        searchResultListViewModel.scrollPageListener = integer -> onPageChanged(integer);
        return searchResultListViewModel;
    }

    @Override
    public void onViewBound(View view) {
        // Must come before createFilterViewModel and addScrollListener: the list takes the grid
        // flag when built, and the scroll listener chooses its layout manager cast from the same
        // flag.
        this.gridLayout.set(ThemeManager.getInstance().isProductListDefaultStyleTwo());
        setMaskBackground();
        applyFilterLayout();
        this.filterViewModel = createFilterViewModel();
        this.tabViewModel = createTabViewModel();
        // The list goes in through replace so initFilter can later swap in a rebuilt list; the
        // filter pager is bound into the drawer's flyFilter container.
        ViewPagerBinder.replace(getViewInterface().getBinding().flyProductList, this, this.filterViewModel);
        ViewPagerBinder.bind(getViewInterface().getBinding().flyFilter, this, this.tabViewModel);
        // Lock mode 1 locks the drawer closed against gestures, so it opens only through the
        // openDrawer call in onFilterClick.
        getDrawer().setDrawerLockMode(1);
        // Reports the drawer state to drawerStateConsumer; any slide already counts as open, and
        // the back callback is enabled only between the opened and closed events.
        getDrawer().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View view, float slideOffset) {
                super.onDrawerSlide(view, slideOffset);
                SearchResultViewModel.this.notifyDrawerState(true);
            }

            @Override
            @SensorsDataInstrumented
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                SearchResultViewModel.this.notifyDrawerState(true);
                SensorsDataAutoTrackHelper.trackDrawerOpened(view);
                closeDrawerOnBack.setEnabled(true);
            }

            @Override
            @SensorsDataInstrumented
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                KeyboardUtils.hideSoftInputFromView(view);
                SearchResultViewModel.this.notifyDrawerState(false);
                SensorsDataAutoTrackHelper.trackDrawerClosed(view);
                closeDrawerOnBack.setEnabled(false);
            }
        });
        // Registered with the activity as lifecycle owner, so the dispatcher drops the callback
        // when that activity is destroyed.
        getViewInterface().getActivity().getOnBackPressedDispatcher().addCallback(getViewInterface().getActivity(), closeDrawerOnBack);
        // Needs filterViewModel to exist already, since the listener is attached to that list's
        // RecyclerView.
        addScrollListener();
        this.searchParam.setVisibilityIn("3");
        // Aggs "1" asks the server for filter aggregations; onSearchLoaded switches it to "0" once
        // they are applied, so later pages do not request them again.
        this.searchParam.setAggs("1");
        loadPage(true);
    }

    /** Back with the filter drawer open closes the drawer (locked closed, it takes no back key itself), not the page. */
    private final androidx.activity.OnBackPressedCallback closeDrawerOnBack = new androidx.activity.OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // Gravity 5 is the right edge, the same edge onFilterClick opens.
            getDrawer().closeDrawer(5);
        }
    };

    private DrawerLayout getDrawer() {
        return getViewInterface().getBinding().drawerLayout;
    }

    private View getToolbarView() {
        return getViewInterface().getBinding().filterBar;
    }

    private TextView getFilterTextView() {
        return getViewInterface().getBinding().tvFilter;
    }

    /**
     * Clears brands, category, sort and every filter field but keeps keyword, cid and mode; the
     * drawer pager is rebuilt so its panels start empty, and aggregated is reset with aggs "1" so
     * that the next response refills them. It sends no request itself; the caller must reload.
     */
    private void resetFilters() {
        this.sortLabel.set(getString(R.string.str_synthesize));
        this.selectedCategory = null;
        this.selectedBrands.clear();
        this.brandList.clear();
        getViewInterface().getBinding().flyFilter.removeAllViews();
        this.tabViewModel = createTabViewModel();
        ViewPagerBinder.bind(getViewInterface().getBinding().flyFilter, this, this.tabViewModel);
        this.searchParam.setIsInSales(0);
        this.searchParam.setIsInStock(0);
        this.searchParam.setStoreIds("");
        this.searchParam.setBrandIds("");
        this.searchParam.setPriceRange("");
        this.searchParam.setWeightRange("");
        this.searchParam.setSort("");
        this.searchParam.setAttr("");
        this.aggregated = false;
        this.searchParam.setAggs("1");
    }

    private Group getFilterGroup() {
        return getViewInterface().getBinding().groupFilter;
    }

    private void resetArrowIcon() {
        getViewInterface().getBinding().ivArrow.setImageResource(R.drawable.selector_arrow);
    }

    /**
     * Replaces productListViewModel and brandViewModel on every call, so the old references are
     * dropped after a reset. Page 0 holds the product filters and page 1 the brands; swiping is
     * off, so only showBrandTab and showProductTab move between them.
     */
    private ReusableViewPagerModel createTabViewModel() {
        this.productListViewModel = createProductListViewModel();
        this.brandViewModel = createBrandViewModel();
        ReusableViewPagerModel reusableViewPagerModel = new ReusableViewPagerModel(
                Arrays.asList(new BaseViewModel[]{this.productListViewModel, this.brandViewModel}));
        reusableViewPagerModel.setScrollable(false);
        return reusableViewPagerModel;
    }

    /**
     * Returns an empty property for a null result; an exception such as a missing pagination is
     * printed and leaves only the fields set before it. Because onSearchLoaded increments
     * requestCount first, the first response sees 1 and is marked as the first search.
     */
    private SensorsDataProductProperty buildSensorsProperty(SearchResultEntity searchResultEntity) {
        SensorsDataProductProperty sensorsDataProductProperty = new SensorsDataProductProperty();
        if (searchResultEntity != null) {
            try {
                PaginationEntity paginationEntity = searchResultEntity.getPagination();
                sensorsDataProductProperty.setKeyword(this.searchParam.getKeyword());
                sensorsDataProductProperty.setPageNumber(paginationEntity.getCurrent().getPage());
                sensorsDataProductProperty.setSearchResultNum(paginationEntity.getTotal());
                sensorsDataProductProperty.setFirstSearch(this.requestCount <= 1);
                sensorsDataProductProperty.setSearchFilter(this.searchParam.isFiltered());
                sensorsDataProductProperty.setKeywordSearch(this.searchMode.get() == 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sensorsDataProductProperty;
    }

    /**
     * Exceptions from the host's consumer are printed and swallowed so that drawer callbacks keep
     * running.
     */
    private void notifyDrawerState(boolean isOpen) {
        if (this.drawerStateConsumer != null) {
            try {
                this.drawerStateConsumer.accept(isOpen);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Brands with ids 12 and 7 give "12,7"; an empty selection gives "", which the request treats
     * as no brand filter.
     */
    private String joinBrandIds() {
        StringBuilder stringBuilder = new StringBuilder();
        int size = this.selectedBrands.size();
        for (int i = 0; i < size; i++) {
            stringBuilder.append(this.selectedBrands.get(i).getId());
            if (i < size - 1) {
                stringBuilder.append(',');
            }
        }
        return stringBuilder.toString();
    }

    private ImageView getMaskView() {
        return getViewInterface().getBinding().ivMask;
    }

    /**
     * Fills only when the list is empty, so later pages do not add the same brands again; after
     * resetFilters empties it, the next response fills it anew.
     */
    private void collectBrands(SearchResultEntity searchResultEntity) {
        if (this.brandList.isEmpty()) {
            this.brandList.clear();
            if (CollectionUtils.isNotEmpty(searchResultEntity.getAggregations().getBrandIndexes())) {
                for (BrandIndexEntity brandIndexEntity : searchResultEntity.getAggregations().getBrandIndexes()) {
                    if (CollectionUtils.isNotEmpty(brandIndexEntity.getBrands())) {
                        this.brandList.addAll(brandIndexEntity.getBrands());
                    }
                }
            }
        }
    }

    private void setMaskBackground() {
        getMaskView().setBackground(DrawableFactory.createSolidPressDrawable(ResourceHelper.getColor(R.color.color_80000000)));
    }

    /**
     * Takes the currency of the first product whose currency is not blank; if none has one, the
     * previous value is kept.
     */
    private void findCurrency(SearchResultEntity searchResultEntity) {
        if (!CollectionUtils.isEmpty(searchResultEntity.getProducts())) {
            int size = searchResultEntity.getProducts().size();
            for (int i = 0; i < size; i++) {
                if (StringUtils.isAllNotBlank(searchResultEntity.getProducts().get(i).getCurrency())) {
                    this.currency = searchResultEntity.getProducts().get(i).getCurrency();
                    return;
                }
            }
        }
    }

    /**
     * Anchored below the filter bar; a pick goes to onBrandsSelected, and dismissal clears the
     * brand button highlight.
     */
    private void showBrandPopup() {
        BrandPickerPopup brandPickerPopup = new BrandPickerPopup(getContext(), this.brandList, this.selectedBrands, list -> onBrandsSelected(list));
        brandPickerPopup.setOnDismissListener(() -> onBrandPopupDismissed());
        brandPickerPopup.showAsDropDown(getToolbarView());
    }

    /**
     * Back-to-top shows once the first visible item index is above 0, for example item 3 at the
     * top, and hides again at item 0. The cast follows gridLayout, which must match the layout
     * manager the list model created.
     */
    private void addScrollListener() {
        if (this.filterViewModel != null) {
            this.filterViewModel.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (SearchResultViewModel.this.gridLayout.get()) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                        if (gridLayoutManager != null) {
                            SearchResultViewModel.this.showBackToTop.set(gridLayoutManager.findFirstVisibleItemPosition() > 0);
                        }
                    } else {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (linearLayoutManager != null) {
                            SearchResultViewModel.this.showBackToTop.set(linearLayoutManager.findFirstVisibleItemPosition() > 0);
                        }
                    }
                    SearchResultViewModel.this.canScrollUp = recyclerView.canScrollVertically(-1);
                }
            });
        }
    }

    /**
     * Opens with the current selectedCategory marked; a pick goes to onCategorySelected, and
     * dismissal clears the category button highlight.
     */
    private void showCategoryPopup() {
        CategoryPickerPopup categoryPickerPopup = new CategoryPickerPopup(getContext(), this.categoryFilters, this.selectedCategory, entity -> onCategorySelected(entity));
        categoryPickerPopup.setOnDismissListener(() -> onCategoryPopupDismissed());
        categoryPickerPopup.showAsDropDown(getToolbarView());
    }

    /**
     * In style two the filter icon sits at the start of its text and groupFilter is hidden; the
     * sort, brand and filter buttons are then placed by hand: sort at the start with 20dp, brand
     * 49dp after sort, filter at the end with 20dp. Otherwise the icon sits at the end of the text
     * and the group stays visible.
     */
    private void applyFilterLayout() {
        if (ThemeManager.getInstance().isAppCategoryFilterStyleTwo()) {
            Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_filter_tile, null);
            Objects.requireNonNull(drawable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            getFilterTextView().setCompoundDrawables(drawable, null, null, null);
            getFilterGroup().setVisibility(View.GONE);
            // The height is a fixed 50dp.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
            layoutParams.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewInterface().getBinding().llySynthesize.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
            layoutParams2.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_49);
            layoutParams2.startToEnd = R.id.lly_synthesize;
            layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewInterface().getBinding().llyBrand.setLayoutParams(layoutParams2);
            ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
            layoutParams3.rightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
            layoutParams3.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams3.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewInterface().getBinding().llyFilter.setLayoutParams(layoutParams3);
            return;
        }
        Drawable drawable2 = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_filter, null);
        Objects.requireNonNull(drawable2);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        getFilterTextView().setCompoundDrawables(null, null, drawable2, null);
        getFilterGroup().setVisibility(View.VISIBLE);
    }

    /**
     * Passes the current sort code so the popup can mark it; a pick goes to onSortSelected.
     */
    private void showSortPopup() {
        SynthesizePopup synthesizePopup = new SynthesizePopup(getContext(), this.searchParam.getSort(), entity -> onSortSelected(entity));
        synthesizePopup.setOnDismissListener(() -> onSortPopupDismissed());
        synthesizePopup.showAsDropDown(getToolbarView());
    }

    /**
     * Called when the drawer's product filters are applied: the brand panel gets the current
     * selection before page 1 is reloaded with the filters now in searchParam.
     */
    private void onApplyFilter() {
        getDrawer().closeDrawer(5);
        this.brandViewModel.setSelectedBrands(this.selectedBrands);
        loadPage(true);
        setSalesSelected(false);
    }

    /**
     * Sent only in keyword mode; search_type_id is added only when positive, and a blank sort is
     * reported as "0". Exceptions are printed, not thrown.
     */
    private void trackSearchResult(SearchResultEntity searchResultEntity, SensorsDataProductProperty sensorsDataProductProperty) {
        if (this.searchMode.get() == 0 && searchResultEntity != null) {
            try {
                JSONObject jSONObject = new JSONObject();
                if (this.searchTypeId > 0) {
                    jSONObject.put("search_type_id", this.searchTypeId);
                }
                jSONObject.put("keyword", sensorsDataProductProperty.getKeyword());
                jSONObject.put("search_sort", StringUtils.hasBlank(this.searchParam.getSort()) ? "0" : this.searchParam.getSort());
                jSONObject.put("page_number", sensorsDataProductProperty.getPageNumber());
                jSONObject.put("result_page_size", searchResultEntity.getProducts().size());
                jSONObject.put("search_result_num", sensorsDataProductProperty.getSearchResultNum());
                jSONObject.put("is_first_search", sensorsDataProductProperty.isFirstSearch());
                jSONObject.put("search_filter", sensorsDataProductProperty.isSearchFilter());
                SensorsTracker.trackSearch(jSONObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sent only in category mode, with 1-based keys: the first entry yields
     * level_1_operation_category_id and level_1_operation_category_name, the second level_2, and
     * so on. A null list sends nothing.
     */
    private void trackOperationCategories(SearchResultEntity searchResultEntity) {
        if (this.searchMode.get() == 1 && searchResultEntity != null) {
            try {
                List<ProductOperationCategoryEntity> operationCategories = searchResultEntity.getOperationCategories();
                if (operationCategories != null) {
                    JSONObject jSONObject = new JSONObject();
                    int i = 0;
                    while (i < operationCategories.size()) {
                        ProductOperationCategoryEntity productOperationCategoryEntity = operationCategories.get(i);
                        i++;
                        jSONObject.put("level_" + i + "_operation_category_id", productOperationCategoryEntity.getId());
                        jSONObject.put("level_" + i + "_operation_category_name", productOperationCategoryEntity.getName());
                    }
                    SensorsTracker.trackViewProductList(jSONObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the keyboard before moving the drawer pager to the brand page, index 1, after giving
     * the brand panel the current selection.
     */
    private void showBrandTab() {
        if (this.brandViewModel != null) {
            this.brandViewModel.setSelectedBrands(this.selectedBrands);
        }
        if (this.tabViewModel != null) {
            KeyboardUtils.hideSoftInputFromActivity(getContext());
            this.tabViewModel.getViewPager().setCurrentItem(1, true);
        }
    }

    /**
     * Despite the field names, this drives the brand button: main theme color and bold on tvBrand
     * when selected, black and regular otherwise.
     */
    private void setSalesSelected(boolean selected) {
        this.salesSelected.set(selected);
        this.salesTextColor.set(selected ? ThemeManager.getInstance().getMainColor() : ResourceHelper.getColor(R.color.color_000000));
        getViewInterface().getBinding().tvBrand.getPaint().setFakeBoldText(this.salesSelected.get());
    }

    /**
     * Drives the category button (tvCategory) the same way: main theme color and bold when
     * selected, black otherwise.
     */
    private void setPriceSelected(boolean selected) {
        this.priceSelected.set(selected);
        this.priceTextColor.set(selected ? ThemeManager.getInstance().getMainColor() : ResourceHelper.getColor(R.color.color_000000));
        getViewInterface().getBinding().tvCategory.getPaint().setFakeBoldText(selected);
    }

    /**
     * Gives the product filter panel the brand choice before the pager returns to index 0;
     * tabViewModel must already exist.
     */
    private void showProductTab() {
        if (this.productListViewModel != null) {
            this.productListViewModel.setBrands(this.selectedBrands);
        }
        this.tabViewModel.getViewPager().setCurrentItem(0, true);
    }

    /**
     * Needed after selectedBrands is swapped for a new list, since both children were given the
     * earlier list object.
     */
    private void refreshChildViewModels() {
        if (this.productListViewModel != null) {
            this.productListViewModel.setBrands(this.selectedBrands);
        }
        if (this.brandViewModel != null) {
            this.brandViewModel.setSelectedBrands(this.selectedBrands);
        }
    }

    private void setSynthesizeVisible(boolean visible) {
        this.synthesizeVisible.set(visible);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_search_result;
    }

    /**
     * Each toolbar click runs beforeRequestCallback, resets the arrow, and leaves only its own
     * button highlighted before its popup opens; the sort highlight stays on until the popup is
     * dismissed.
     */
    public void onSynthesizeClick() {
        if (this.beforeRequestCallback != null) {
            this.beforeRequestCallback.call();
        }
        resetArrowIcon();
        setSynthesizeVisible(true);
        setSalesSelected(false);
        setPriceSelected(false);
        showSortPopup();
    }

    private void loadFirstPage() {
        loadPage(true);
    }

    private void loadNextPage() {
        loadPage(false);
    }

    /**
     * Category mode errors are logged with a fixed tag; a failed refresh shows the list's error
     * view and stops the refresh spinner, and the load-more spinner is stopped in both cases.
     */
    private void onCategoryError(boolean isRefresh, Throwable th) throws Exception {
        ErrorConsumers.errorConsumerWithTag(SearchResultViewModel.class.getSimpleName() + "_searchCategory_").accept(th);
        if (isRefresh) {
            this.filterViewModel.showErrorView();
            this.filterViewModel.getSmartRefreshLayout().finishRefresh();
        }
        this.filterViewModel.getSmartRefreshLayout().finishLoadMore();
    }

    /**
     * Same handling as onCategoryError for keyword mode failures, with the same log tag.
     */
    private void onSearchError(boolean isRefresh, Throwable th) throws Exception {
        ErrorConsumers.errorConsumerWithTag(SearchResultViewModel.class.getSimpleName() + "_searchCategory_").accept(th);
        if (isRefresh) {
            this.filterViewModel.showErrorView();
            this.filterViewModel.getSmartRefreshLayout().finishRefresh();
        }
        this.filterViewModel.getSmartRefreshLayout().finishLoadMore();
    }

    /**
     * Runs on the main thread for each non-null response; isRefresh tells the list whether to
     * replace or append.
     */
    private void onSearchLoaded(boolean isRefresh, HttpResult httpResult) throws Exception {
        this.requestCount++;
        SearchResultEntity searchResultEntity = (SearchResultEntity) httpResult.getResult();
        collectBrands(searchResultEntity);
        findCurrency(searchResultEntity);
        PaginationEntity pagination = searchResultEntity.getPagination();
        this.currentPage = pagination.getCurrent().getPage();
        // Ceiling division: a total of 45 with a limit of 20 gives (45 + 19) / 20 = 3 pages; a
        // total of 0 gives 0 pages.
        this.totalPages = (pagination.getTotal() + pagination.getCurrent().getLimit() - 1) / pagination.getCurrent().getLimit();
        if (pagination.getTotal() <= 0) {
            this.pageIndicatorText.set("");
        }
        pagination.getTotal();
        SensorsDataProductProperty buildSensorsProperty = buildSensorsProperty(searchResultEntity);
        if (this.filterViewModel != null) {
            this.filterViewModel.appendSearchResults(isRefresh, searchResultEntity, buildSensorsProperty);
        }
        // Filter aggregations are only applied from the first response after a reset
        if (!this.aggregated) {
            if (this.productListViewModel != null) {
                this.productListViewModel.populateFilters(searchResultEntity.getAggregations(), this.currency);
            }
            if (this.brandViewModel != null) {
                this.brandViewModel.setBrands(searchResultEntity.getAggregations().getBrandIndexes());
            }
            if (this.storeBannerConsumer != null && searchResultEntity.getStoreBannerModel() != null) {
                this.storeBannerConsumer.accept(searchResultEntity.getStoreBannerModel());
            }
            if (ThemeManager.getInstance().isAppCategoryFilterStyleTwo()) {
                // With a pending reset the category tree is left alone; the host learns of the
                // finished reset through syncConsumer below.
                if (this.categoriesConsumer != null && !this.pendingReset) {
                    this.categoriesConsumer.accept(searchResultEntity.getAggregations().getCategoriesTree());
                }
            } else {
                this.categoryFilters = searchResultEntity.getAggregations().getCategories();
            }
            this.searchParam.setAggs("0");
            this.aggregated = true;
        }
        // Set on every response, so the brand and product filter panels sharing this field show
        // the latest total.
        this.totalProductText.set(ResourceHelper.getFormattedString(R.string.str_total_product_num, searchResultEntity.getPagination().getTotal()));
        // A reload started by initFilter only redraws the list: no sync callback, and no analytics
        // are counted for it.
        if (!this.justRebuilt) {
            if (this.pendingReset && this.syncConsumer != null) {
                this.syncConsumer.accept(true);
                this.pendingReset = false;
            }
            trackOperationCategories(searchResultEntity);
            trackSearchResult(searchResultEntity, buildSensorsProperty);
        }
        this.justRebuilt = false;
    }

    /**
     * The popup's list becomes the selection itself; the children are refreshed because they still
     * hold the earlier list, and the brand ids are rebuilt before page 1 is reloaded.
     */
    private void onBrandsSelected(List list) throws Exception {
        this.selectedBrands = list;
        refreshChildViewModels();
        this.searchParam.setBrandIds(joinBrandIds());
        loadPage(true);
    }

    private void onBrandPopupDismissed() {
        setSalesSelected(false);
    }

    /**
     * Choosing the same instance again, compared by reference, or null sends no request.
     */
    private void onCategorySelected(CategoryFilterEntity categoryFilterEntity) throws Exception {
        if (categoryFilterEntity != null && this.selectedCategory != categoryFilterEntity) {
            this.selectedCategory = categoryFilterEntity;
            int key = categoryFilterEntity.getKey();
            // Category mode with a key of zero or less falls back to the opening cid: for example,
            // defaultCid 30 and key 0 send cid 30, while keyword mode with key 0 sends cid 0.
            if (this.searchMode.get() != 1 || key > 0) {
                this.searchParam.setCid(key);
            } else {
                this.searchParam.setCid(this.defaultCid);
            }
            loadPage(true);
        }
    }

    private void onCategoryPopupDismissed() {
        setPriceSelected(false);
    }

    /**
     * The popup entry's name becomes the toolbar label and its code the sort parameter; page 1 is
     * then reloaded.
     */
    private void onSortSelected(SynthesizeEntity synthesizeEntity) throws Exception {
        this.sortLabel.set(synthesizeEntity.getName());
        this.searchParam.setSort(synthesizeEntity.getCode());
        loadPage(true);
    }

    private void onSortPopupDismissed() {
        setSynthesizeVisible(false);
    }

    /**
     * Constructed with this searchParam object itself, so the drawer works on the same request
     * state that loadPage sends; applying reloads, and its onFilterChanged callback opens the
     * brand tab.
     */
    private SearchFilterViewModel createProductListViewModel() {
        SearchFilterViewModel searchFilterViewModel = new SearchFilterViewModel(this.searchParam, this.selectedBrands);
        searchFilterViewModel.searchKey = this.totalProductText;
        searchFilterViewModel.onApply = () -> onApplyFilter();
        searchFilterViewModel.onFilterChanged = () -> showBrandTab();
        return searchFilterViewModel;
    }

    /**
     * Switches between grid and list by building a new list model, since the flag is read at
     * construction; the new RecyclerView needs its own scroll listener. requestCount and
     * justRebuilt are set so the reload counts as neither a new search nor a tracked one.
     */
    public void initFilter(Boolean bool) {
        this.requestCount--;
        this.justRebuilt = true;
        this.gridLayout.set(bool);
        this.filterViewModel = createFilterViewModel();
        ViewPagerBinder.replace(getViewInterface().getBinding().flyProductList, this, this.filterViewModel);
        addScrollListener();
        loadPage(true);
    }

    /**
     * Runs afterRequestCallback, then scrolls the list to the top and shows the header; does
     * nothing before the list exists.
     */
    public void finishFilterUpdate() {
        if (this.filterViewModel != null) {
            if (this.afterRequestCallback != null) {
                this.afterRequestCallback.call();
            }
            this.filterViewModel.scrollToTop();
            getViewInterface().getBinding().layoutHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The item animator's add duration is set to 60 ms; requireNonNull throws if the list has no
     * animator. pendingReset and resetFilters then start a fresh search on the new cid with all
     * filters cleared.
     */
    public void searchByCid(int cid) {
        Objects.requireNonNull(this.filterViewModel.getRecyclerView().getItemAnimator()).setAddDuration(60L);
        this.pendingReset = true;
        resetFilters();
        this.searchParam.setCid(cid);
        loadPage(true);
    }

    /**
     * A non-blank fallbackKeyword wins; otherwise the param keyword, with null returned as "".
     */
    public String getSearchKeyword() {
        if (StringUtils.isAllNotBlank(this.fallbackKeyword)) {
            return this.fallbackKeyword;
        }
        return StringUtils.nullToEmpty(this.searchParam.getKeyword());
    }

    /**
     * A refresh always asks for page 1; a load-more asks for the page after the last one received,
     * for example page 3 after page 2 arrived.
     */
    public void loadPage(boolean isRefresh) {
        if (isRefresh) {
            this.searchParam.setPage(1);
        } else {
            this.searchParam.setPage(this.currentPage + 1);
        }
        Consumer<HttpResult> onLoaded = httpResult -> onSearchLoaded(isRefresh, httpResult);
        // Category mode uses searchByCategory; every other mode uses searchKeywords, with the flag
        // true only for mode 2. Both run on the IO scheduler, deliver on the main thread, drop
        // null results and end with the view model's lifecycle.
        if (this.searchMode.get() == 1) {
            addDisposable(SearchRepository.getInstance().searchByCategory(this.searchParam).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(NonNullFilter.nonNullTransformer())
                    .doOnNext(onLoaded).compose(RxVMLifecycle.bindToLifecycle(this)).subscribe(Functions.emptyConsumer(),
                    th -> onCategoryError(isRefresh, th)));
        } else {
            addDisposable(SearchRepository.getInstance().searchKeywords(this.searchParam, this.searchMode.get() == 2).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(NonNullFilter.nonNullTransformer()).doOnNext(onLoaded)
                    .compose(RxVMLifecycle.bindToLifecycle(this)).subscribe(Functions.emptyConsumer(),
                    th -> onSearchError(isRefresh, th)));
        }
    }

    public SearchResultViewModel setCategoriesConsumer(Consumer<List<CategoriesPlatModel>> consumer) {
        this.categoriesConsumer = consumer;
        return this;
    }

    /**
     * A translucent black fill with 9dp corners, built fresh on each call.
     */
    public Drawable createMaskDrawable() {
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_66000000), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9));
    }

    public SearchResultViewModel setDrawerStateConsumer(Consumer<Boolean> consumer) {
        this.drawerStateConsumer = consumer;
        return this;
    }

    public SearchResultViewModel setBeforeRequestCallback(Action action) {
        this.beforeRequestCallback = action;
        return this;
    }

    /**
     * Receives true once, from the first tracked response after searchByCid.
     */
    public SearchResultViewModel setSyncConsumer(Consumer<Boolean> consumer) {
        this.syncConsumer = consumer;
        return this;
    }

    /**
     * Called only with a response whose aggregations are being applied and that carries a store
     * banner.
     */
    public SearchResultViewModel setStoreBannerConsumer(Consumer<StoreBannerModel> consumer) {
        this.storeBannerConsumer = consumer;
        return this;
    }

    public SearchResultViewModel setAfterRequestCallback(Action action) {
        this.afterRequestCallback = action;
        return this;
    }

    /**
     * Highlights only the brand button, hides the sort highlight and opens the brand popup.
     */
    public void onBrandClick() {
        if (this.beforeRequestCallback != null) {
            this.beforeRequestCallback.call();
        }
        resetArrowIcon();
        setSalesSelected(true);
        setSynthesizeVisible(false);
        setPriceSelected(false);
        showBrandPopup();
    }

    /**
     * Highlights only the category button before its popup opens.
     */
    public void onCategoryClick() {
        if (this.beforeRequestCallback != null) {
            this.beforeRequestCallback.call();
        }
        resetArrowIcon();
        setPriceSelected(true);
        setSynthesizeVisible(false);
        setSalesSelected(false);
        showCategoryPopup();
    }

    /**
     * Clears all three toolbar highlights and opens the right-edge drawer, the only way to open it
     * while it is locked closed.
     */
    public void onFilterClick() {
        if (this.beforeRequestCallback != null) {
            this.beforeRequestCallback.call();
        }
        resetArrowIcon();
        setSynthesizeVisible(false);
        setSalesSelected(false);
        setPriceSelected(false);
        getDrawer().openDrawer(5);
    }

    /**
     * Category entry point; the cid is both the request cid and the fallback restored by
     * onCategorySelected, and the keyword shown comes from fallbackKeyword.
     */
    public SearchResultViewModel(int cid, String fallbackKeyword, int searchMode) {
        this.searchParam.setCid(cid);
        this.defaultCid = cid;
        this.fallbackKeyword = fallbackKeyword;
        this.searchMode.set(searchMode);
    }

    private void hidePageIndicator() {
        this.showPageIndicator.set(false);
    }

    /**
     * Shows text such as "2/3" for page 2 of 3 and cancels the earlier hide task, so that
     * scrolling through several pages keeps the indicator visible.
     */
    private void onPageChanged(Integer num) throws Exception {
        this.pageIndicatorText.set(num + "/" + this.totalPages);
        this.showPageIndicator.set(true);
        if (this.handler != null) {
            this.handler.removeCallbacks(hidePageIndicatorTask);
        }
        this.handler = ThreadUtils.getMainHandler();
        // Hide the page indicator one second after the last page change
        this.handler.postDelayed(hidePageIndicatorTask, 1000L);
    }

    /**
     * Only the mode is set; keyword and cid keep the defaults of a new SearchKeywordParam.
     */
    public SearchResultViewModel(int searchMode) {
        this.searchMode.set(searchMode);
    }
}
