/*
 * Drives a brand or store product listing page made of a product list panel, a right-side filter
 * drawer with two tabs, and a filter bar with brand, category and sort popups. The popup handlers
 * write into the one shared searchParam and call search. search fetches a page on the io scheduler
 * and hands each result on the main thread to onSearchResult, which updates paging state and the
 * list. While aggregations are pending, that method also fills the drawer panels, the brand list
 * and the categories, then sets aggs to "0". onViewBound must run first, because it builds and
 * binds the panels and starts the first search. selectedBrands is shared with both drawer panels
 * and must be pushed to them again whenever it is replaced.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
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
import com.zalrimex.app.binding.ViewBrandDetailContentBinding;
import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.entity.BrandIndexEntity;
import com.zalrimex.app.entity.BrandsEntity;
import com.zalrimex.app.entity.CategoriesPlatModel;
import com.zalrimex.app.entity.CategoryFilterEntity;
import com.zalrimex.app.entity.PaginationEntity;
import com.zalrimex.app.entity.SearchResultEntity;
import com.zalrimex.app.entity.SynthesizeEntity;
import com.zalrimex.app.entity.param.SearchKeywordParam;
import com.zalrimex.app.api2.SearchRepository;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.m.popup.BrandPickerPopup;
import com.zalrimex.app.m.popup.CategoryPickerPopup;
import com.zalrimex.app.m.popup.SynthesizePopup;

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
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class BrandDetailViewModel extends BaseViewModel<BindingHolder<ViewBrandDetailContentBinding>> {
    /**
     * The list panel bound into toolbarBinding. It stays null until onViewBound, and setGridLayout
     * replaces it with a new instance.
     */
    private SearchResultListViewModel productPanel;
    /**
     * Drawer tab 0 and tab 1. createTabContainer recreates both, so resetFilters drops the earlier
     * instances and any choices they held.
     */
    private SearchFilterViewModel filterPanel;
    private BrandFilterVModel brandPanel;
    private ReusableViewPagerModel tabContainer;
    private Action afterActionCallback;
    /**
     * Set on each scroll event: true while the list can still scroll toward its top, from
     * canScrollVertically(-1).
     */
    public boolean canScrollUp;
    private Action beforeActionCallback;

    /**
     * 综合排序
     */
    public ObservableField<String> synthesizeLabel = new ObservableField<>(getString(R.string.str_synthesize));
    public ObservableBoolean sortPanelVisible = new ObservableBoolean(true);
    public ObservableBoolean brandSelected = new ObservableBoolean(false);
    public ObservableInt brandTextColor = new ObservableInt(ResourceHelper.getColor(R.color.color_333333));
    public ObservableBoolean sortSelected = new ObservableBoolean(false);
    public ObservableInt sortTextColor = new ObservableInt(ResourceHelper.getColor(R.color.color_333333));
    public ObservableBoolean showBackToTop = new ObservableBoolean(false);
    /**
     * The one parameter object sent with every search. The filter panel is built with this same
     * instance, so edits from the panel and from the popups add up until resetFilters clears them.
     */
    private SearchKeywordParam searchParam = new SearchKeywordParam();
    /**
     * The full brand list for the brand popup. It is filled once from a response's brand indexes,
     * and collectBrands skips while the list is non-empty, so only resetFilters lets it refill.
     */
    private List<BrandEntity> brands = new ArrayList<>();
    /**
     * The drawer panels receive this list at creation. onBrandsSelected swaps in the popup's list,
     * so refreshBrandPanels has to hand the new list to both panels.
     */
    private List<BrandEntity> selectedBrands = new ArrayList<>();
    private List<CategoryFilterEntity> categories = new ArrayList<>();
    /**
     * The first non-blank product currency found. It is kept across responses and stays empty
     * until a product carries one.
     */
    private String currency = "";
    public ObservableBoolean pageIndicatorVisible = new ObservableBoolean(false);
    public ObservableField<String> totalProductText = new ObservableField<>();
    public ObservableField<String> pageIndicatorText = new ObservableField<>();
    // the filter bar's names for the same state: the middle tab is the sort tab, its label the
    // synthesize label, and the total count shows with the page indicator
    public ObservableBoolean categorySelected = sortSelected;
    public ObservableInt categoryTextColor = sortTextColor;
    public ObservableField<String> sortText = synthesizeLabel;
    public ObservableBoolean filterIconVisible = new ObservableBoolean(true);
    public ObservableBoolean totalProductVisible = pageIndicatorVisible;
    private Handler handler;
    /**
     * Kept as one instance so that removeCallbacks in showPageIndicator can match the posted
     * Runnable.
     */
    private final Runnable hidePageIndicatorTask = this::hidePageIndicator;
    private CategoryFilterEntity selectedCategory;

    /**
     * Set only by the brand constructor; getTitle reads it when pageType is 1.
     */
    public ObservableField<BrandsEntity.BrandsItem.Brand> brand=new ObservableField<>();

    /**
     * The page number reported by the last response. search(false) requests this value plus one.
     */
    private int currentPage = 1;
    /**
     * Derived in onSearchResult and shown as the denominator of the page indicator.
     */
    private int totalPages = 1;
    /**
     * Counts successful responses since construction. buildTrackingProperty flags only the first
     * one (count <= 1).
     */
    private int responseCount = 0;
    /**
     * 搜索返回结果筛选器是否已刷新
     */
    private boolean aggregationsLoaded = false;
    private Consumer<Boolean> drawerListener;

    /**
     * Chooses a grid or linear list. createProductPanel reads it when building the panel, and the
     * scroll listener reads it to pick the layout manager cast.
     */
    public ObservableBoolean gridLayout = new ObservableBoolean(false);
    /**
     * getTitle reads brand when this is 1 and storeName otherwise. A value of 2 shows the top bar
     * and makes resetFilters clear brandIds. The value is also passed to the repository with each
     * search.
     */
    private int pageType=1;

    /**
     * Scopes every search to this brand's id; brand must be non-null because brand.id is read at
     * once.
     */
    public BrandDetailViewModel(BrandsEntity.BrandsItem.Brand brand,int pageType) {
        searchParam.setBrandIds(String.valueOf(brand.id));
        this.brand.set(brand);
        this.pageType=pageType;
    }

    /**
     * Scopes searches to the store id in text form, so 12 becomes "12". brand stays empty, so
     * getTitle must not be used with pageType 1.
     */
    public BrandDetailViewModel(int storeId,String storeName,int pageType) {
        searchParam.setStoreId(storeId+"");
        this.pageType=pageType;
        this.storeName=storeName;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_brand_detail_content;
    }

    /**
     * The brand tab shares totalProductText with this model, and its data callback switches the
     * drawer back to tab 0.
     */
    private BrandFilterVModel createBrandPanel() {
        BrandFilterVModel vModel = new BrandFilterVModel(selectedBrands);
        vModel.pageIndicatorText = totalProductText;
        vModel.dataCallback = () -> showSynthesizeTab();
        return vModel;
    }

    private ImageView getOverlayView() {
        return getViewInterface().getBinding().menuImage;
    }

    /**
     * Flattens the brands of every brand index into one list, in order; an index with a null or
     * empty brand list adds nothing. data.getAggregations() must be non-null.
     */
    private void collectBrands(SearchResultEntity data) {
        if (!brands.isEmpty()) {
            return;
        }

        brands.clear();
        if (CollectionUtils.isNotEmpty(data.getAggregations().getBrandIndexes())) {
            for (BrandIndexEntity item : data.getAggregations().getBrandIndexes()) {
                if (CollectionUtils.isNotEmpty(item.getBrands())) {
                    brands.addAll(item.getBrands());
                }
            }
        }
    }

    /**
     * 是否显示排序筛选条排序按钮到综合
     */
    private void setSortPanelVisible(boolean visible) {
        sortPanelVisible.set(visible);
    }

    private TextView getFilterText() {
        return getViewInterface().getBinding().actionText;
    }

    private Group getFilterGroup() {
        return getViewInterface().getBinding().headerGroup;
    }

    /**
     * pageType 2 shows the top bar. Filter style two puts the filter icon on the left, hides the
     * header group and rebuilds the footer, top and bottom layout params in code.
     * The default style puts the icon on the right and shows the header group.
     */
    private void setupFilterLayout() {

        if(pageType==2){
            getViewInterface().getBinding().topLayout.setVisibility(View.VISIBLE);
            if (!ThemeManager.getInstance().isAppCategoryFilterStyleTwo()) {
                getViewInterface().getBinding().dividerView.setVisibility(View.VISIBLE);
            }
        }

        if (ThemeManager.getInstance().isAppCategoryFilterStyleTwo()) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's own minimum size first. requireNonNull fails fast if the
            // resource cannot load.
            Drawable icon = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_filter_tile, null);
            Objects.requireNonNull(icon);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            getFilterText().setCompoundDrawables(icon, null, null, null);

            getFilterGroup().setVisibility(View.GONE);

            // 布局调整
            ConstraintLayout.LayoutParams footerLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
            footerLayoutParams.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
            footerLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            footerLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewInterface().getBinding().footerLayout.setLayoutParams(footerLayoutParams);


            if(pageType==2){
                // Places the top bar after lly_synthesize with a 49dp gap, aligned to the parent's
                // top.
                ConstraintLayout.LayoutParams topLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
                topLayoutParams.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_49);
                topLayoutParams.startToEnd = R.id.lly_synthesize;
                topLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                getViewInterface().getBinding().topLayout.setLayoutParams(topLayoutParams);
            }

            // Pins bottomLayout to the parent's top-right, 50dp tall, with a 20dp right margin.
            ConstraintLayout.LayoutParams midLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
            midLayoutParams.rightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
            midLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            midLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewInterface().getBinding().bottomLayout.setLayoutParams(midLayoutParams);
        } else {
            Drawable icon = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_filter, null);
            Objects.requireNonNull(icon);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            getFilterText().setCompoundDrawables(null, null, icon, null);

            getFilterGroup().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from doOnNext on the main thread. An exception thrown here turns into an error in the
     * stream and reaches onSearchError.
     */
    private void onSearchResult(boolean isRefresh, HttpResult<SearchResultEntity> result) throws Exception {
        responseCount++;
        SearchResultEntity data = result.getResult();
        collectBrands(data);
        updateCurrency(data);
        PaginationEntity paginationEntity = data.getPagination();
        // Taken from the server rather than from the requested page, so the next load-more follows
        // whatever page actually came back.
        currentPage = paginationEntity.getCurrent().getPage();
        // For example, a total of 45 with a limit of 20 gives 3, and 40 gives 2. A limit of 0 throws
        // ArithmeticException.
        totalPages = (paginationEntity.getTotal() + paginationEntity.getCurrent().getLimit() - 1) / paginationEntity.getCurrent().getLimit();
        // With no results, the indicator text is blanked instead of showing a page count.
        if (paginationEntity.getTotal() <= 0) {
            pageIndicatorText.set("");
        }
        paginationEntity.getTotal();

        // 搜索结果填充到列表
        SensorsDataProductProperty property = buildTrackingProperty(data);
        // The panels are null before onViewBound, so each use here is guarded.
        if (productPanel != null) {
            productPanel.appendSearchResults(isRefresh, data, property);
        }
        // Runs once per reset: onViewBound and resetFilters set aggs to "1" and clear
        // aggregationsLoaded, and this block fills the panels and then sets aggs to "0".
        if (!aggregationsLoaded) {
            // 填充筛选信息，尽量与搜索结果一起更新
            if (filterPanel != null) {
                // With pageType 1 the constructor fixes brandIds and resetFilters never clears
                // them, so the filter panel's brand option is turned off.
                if (pageType == 1) {
                    filterPanel.setBrandEnabled(false);
                }
                filterPanel.populateFilters(data.getAggregations(), currency);
            }
            if (brandPanel != null) {
                brandPanel.setBrands(data.getAggregations().getBrandIndexes());
            }
            // Filter style two sends the category tree to the listener, unless categoryOnly was
            // set by searchByCategory. The other style keeps the flat category list that the
            // category popup shows.
            if (ThemeManager.getInstance().isAppCategoryFilterStyleTwo()) {
                if (categoryTreeListener != null && !categoryOnly) {
                    categoryTreeListener.accept(data.getAggregations().getCategoriesTree());
                }
            } else {
                categories = data.getAggregations().getCategories();
            }
            searchParam.setAggs("0");
            aggregationsLoaded = true;
        }

        totalProductText.set(ResourceHelper.getFormattedString(R.string.str_total_product_num, data.getPagination().getTotal()));
    }

    /**
     * 获取商品货币单位，如无，空字符串
     * （接口返回的列表货币单位可能有缺省情况，遍历出至少一个货币单位）
     */
    private void updateCurrency(SearchResultEntity data) {
        if (CollectionUtils.isEmpty(data.getProducts())) {
            return;
        }
        int size = data.getProducts().size();
        // Stops at the first product with a non-blank currency. If no product has one, the earlier
        // value stays.
        for (int i = 0; i < size; i++) {
            if (StringUtils.isAllNotBlank(data.getProducts().get(i).getCurrency())) {
                currency = data.getProducts().get(i).getCurrency();
                break;
            }
        }
    }

    /**
     * Logs the error with a tag and stops the load-more spinner. Only a refresh also shows the
     * error view and stops the refresh spinner. productPanel must be non-null here.
     */
    private void onSearchError(boolean isRefresh, Throwable e) throws Exception {
        ErrorConsumers.errorConsumerWithTag(BrandDetailViewModel.class.getSimpleName() + "_searchCategory_").accept(e);
        if (isRefresh) {
            productPanel.showErrorView();
            productPanel.getSmartRefreshLayout().finishRefresh();
        }
        productPanel.getSmartRefreshLayout().finishLoadMore();
    }


    /**
     * Highlights the brand tab in the theme's main color and bold text; unselected it turns black.
     */
    private void setBrandSelected(boolean selected) {
        brandSelected.set(selected);
        brandTextColor.set(selected ? ThemeManager.getInstance().getMainColor() : ResourceHelper.getColor(R.color.color_000000));
        getViewInterface().getBinding().titleText.getPaint().setFakeBoldText(brandSelected.get());
    }

    /**
     * Because the category fields alias these, this also highlights the category tab; unselected
     * it uses color 333333.
     */
    private void setSortSelected(boolean selected) {
        sortSelected.set(selected);
        sortTextColor.set(selected ? ThemeManager.getInstance().getMainColor() : ResourceHelper.getColor(R.color.color_333333));
        getViewInterface().getBinding().subtitleText.getPaint().setFakeBoldText(selected);
    }

    /**
     * The panel gets the shared searchParam and selectedBrands. Applying it closes the drawer and
     * searches, and its change callback moves the drawer to the brand tab.
     */
    private SearchFilterViewModel createFilterPanel() {
        SearchFilterViewModel vModel = new SearchFilterViewModel(searchParam, selectedBrands);
        vModel.searchKey = totalProductText;
        vModel.onApply = () -> onApplyFilter();
        vModel.onFilterChanged = () -> showBrandsTab();
        return vModel;
    }

    /**
     * Reads gridLayout once at creation, which is why setGridLayout builds a new panel.
     * Pull-to-refresh reloads page 1, load-more asks for the next page, and page changes show the
     * indicator.
     */
    private SearchResultListViewModel createProductPanel() {
        SearchResultListViewModel vModel = new SearchResultListViewModel(getTitle(), gridLayout.get(), false);
        vModel.refreshAction = () -> reloadFromFirstPage();
        vModel.loadMoreAction = () -> loadNextPage();
        vModel.scrollPageListener = page -> showPageIndicator(page);
        return vModel;
    }

    /**
     * Each new product panel needs its own listener, so setGridLayout calls this again after
     * rebuilding the panel.
     */
    private void addScrollListener() {

        if (productPanel == null) {
            return;
        }
        productPanel.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (gridLayout.get()) {
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // The back-to-top button shows once the first visible item is past
                        // position 0. A result of -1, for an empty list, counts as being at the
                        // top.
                        showBackToTop.set(!(layoutManager.findFirstVisibleItemPosition() <= 0));
                    }
                } else {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        showBackToTop.set(!(layoutManager.findFirstVisibleItemPosition() <= 0));
                    }
                }
                canScrollUp = recyclerView.canScrollVertically(-1);
            }
        });
    }

    /**
     * Also replaces filterPanel and brandPanel. Tab 0 is the filter panel and tab 1 the brand
     * panel, with smooth scrolling off by default.
     */
    private ReusableViewPagerModel createTabContainer() {
        filterPanel = createFilterPanel();
        brandPanel = createBrandPanel();
        ReusableViewPagerModel container = new ReusableViewPagerModel(Arrays.asList(new BaseViewModel[]{filterPanel, brandPanel}));
        container.setSmoothScroll(false);
        return container;
    }

    /**
     * Turns a null name into an empty string. pageType 1 requires brand to be set, which only the
     * brand constructor does.
     */
    public String getTitle() {
        if(pageType==1){
           return StringUtils.nullToEmpty(brand.get().name);
        }else{
            return StringUtils.nullToEmpty(storeName);
        }
    }

    private String storeName;

    private void refreshBrandPanels() {
        if (filterPanel != null) {
            filterPanel.setBrands(selectedBrands);
        }
        if (brandPanel != null) {
            brandPanel.setSelectedBrands(selectedBrands);
        }
    }

    private void resetArrowIcon() {
        getViewInterface().getBinding().closeImage.setImageResource(R.drawable.selector_arrow);
    }

    private View getPopupAnchor() {
        return getViewInterface().getBinding().contentLayout;
    }

    /**
     * 重置各种筛选条
     * 重置历史筛选
     */
    private void resetFilters() {

        synthesizeLabel.set(getString(R.string.str_synthesize));
        selectedBrands.clear();
        brands.clear();

        // Removing the views and binding a new container discards the old panels and their
        // selections.
        getViewInterface().getBinding().navigationView.removeAllViews();
        tabContainer = createTabContainer();
        ViewPagerBinder.bind(getViewInterface().getBinding().navigationView, this, tabContainer);

        // Clears brandIds only for pageType 2, so a brand page keeps the constructor's brand. cid
        // is left alone here; searchByCategory sets it right after.
        searchParam.setIsInSales(0);
        searchParam.setIsInStock(0);
        searchParam.setStoreIds("");
        if(pageType==2){
            searchParam.setBrandIds("");
        }
        searchParam.setPriceRange("");
        searchParam.setWeightRange("");
        searchParam.setSort("");
        searchParam.setAttr("");

        // Together these make the next response fill the filter panels again.
        aggregationsLoaded = false;
        searchParam.setAggs("1");
    }

    /**
     * For ids 3, 7 and 9 this gives "3,7,9"; an empty selection gives an empty string.
     */
    private String joinBrandIds() {
        StringBuilder sb = new StringBuilder();
        int size = selectedBrands.size();
        for (int i = 0; i < size; i++) {
            sb.append(selectedBrands.get(i).getId());
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /** Back with the filter drawer open closes the drawer (locked closed, it takes no back key itself), not the page. */
    private final androidx.activity.OnBackPressedCallback closeDrawerOnBack = new androidx.activity.OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            getDrawer().closeDrawer(Gravity.RIGHT);
        }
    };

    private DrawerLayout getDrawer() {
        return getViewInterface().getBinding().drawerLayout;
    }
    private Boolean categoryOnly=false;

    /**
     * Maps search state onto the tracking fields as written: keyword to category, page to image
     * count, total to stock, first response to vip, and filtered state to shelved. An exception,
     * such as a null pagination, is printed and the partly filled property is returned.
     */
    private SensorsDataProductProperty buildTrackingProperty(SearchResultEntity data) {
        SensorsDataProductProperty property = new SensorsDataProductProperty();
        if (data == null) {
            return property;
        }
        try {
            PaginationEntity pageInfo = data.getPagination();
            property.setCategory(searchParam.getKeyword());
            property.setImageCount(pageInfo.getCurrent().getPage());
            property.setStock(pageInfo.getTotal());
            property.setVip(responseCount <= 1);
            property.setShelved(searchParam.isFiltered());
            property.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return property;
    }

    /**
     * The tree reaches the listener only when aggregations load, so it has to be set before that
     * response arrives or that tree is skipped.
     */
    public BrandDetailViewModel setCategoryTreeListener(Consumer<List<CategoriesPlatModel>> categoryTreeListener) {
        this.categoryTreeListener = categoryTreeListener;
        return this;
    }

    private Consumer<List<CategoriesPlatModel>> categoryTreeListener;

    /**
     * 重置筛选后按指定分类搜索
     */
    public void searchByCategory(int categoryId) {
        categoryOnly = true;
        resetFilters();
        searchParam.setCid(categoryId);
        search(true);
    }

    public BrandDetailViewModel setDrawerListener(Consumer<Boolean> drawerListener) {
        this.drawerListener = drawerListener;
        return this;
    }

    /**
     * Listener exceptions are printed and not rethrown, so the drawer callbacks keep running.
     */
    private void notifyDrawerState(boolean isOpened) {
        if (drawerListener != null) {
            try {
                drawerListener.accept(isOpened);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Drawable createFilterBackground() {
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_66000000), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9));
    }

    public BrandDetailViewModel setBeforeActionCallback(Action beforeActionCallback) {
        this.beforeActionCallback = beforeActionCallback;
        return this;
    }

    public BrandDetailViewModel setAfterActionCallback(Action afterActionCallback) {
        this.afterActionCallback = afterActionCallback;
        return this;
    }

    @Override
    public void onViewBound(View view) {
        // Set before createProductPanel, which reads gridLayout. The panels must exist before
        // addScrollListener and the first search.
        gridLayout.set(ThemeManager.getInstance().isProductListDefaultStyleTwo());

        applyOverlayBackground();

        setupFilterLayout();

        productPanel = createProductPanel();
        tabContainer = createTabContainer();

        ViewPagerBinder.bind(getViewInterface().getBinding().toolbarBinding, this, productPanel);
        ViewPagerBinder.bind(getViewInterface().getBinding().navigationView, this, tabContainer);
        // Locked closed, so swiping cannot open it; onFilterClick opens it in code.
        getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        getDrawer().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                KeyboardUtils.hideSoftInputFromView(drawerView);
                notifyDrawerState(false);
                closeDrawerOnBack.setEnabled(false);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                notifyDrawerState(true);
                closeDrawerOnBack.setEnabled(true);
            }

            // Fires on every slide frame, closing included, so the listener can get true several
            // times before the final false.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                notifyDrawerState(true);
            }
        });

        // Registered with the activity's lifecycle. It is enabled only between onDrawerOpened and
        // onDrawerClosed.
        getViewInterface().getActivity().getOnBackPressedDispatcher().addCallback(getViewInterface().getActivity(), closeDrawerOnBack);
        addScrollListener();
        searchParam.setVisibilityIn("3");
        searchParam.setAggs("1");
        search(true);
    }


    /**
     * 品牌弹窗
     */
    private void showBrandPopup() {
        // The popup gets the full brand list and the current selection. A confirmed pick replaces
        // selectedBrands and runs a new search.
        BrandPickerPopup popup = new BrandPickerPopup(getContext(), brands, selectedBrands, selectedIndex -> onBrandsSelected(selectedIndex));
        popup.setOnDismissListener(() -> onBrandPopupDismissed());
        popup.showAsDropDown(getPopupAnchor());
    }

    /**
     * 品牌事件
     */
    public void onBrandClick() {
        // The before callback runs first. Then only the brand tab is highlighted and the sort
        // panel is hidden before the popup opens.
        if (beforeActionCallback != null) {
            beforeActionCallback.call();
        }
        resetArrowIcon();
        setBrandSelected(true);
        setSortSelected(false);
        setSortPanelVisible(false);
        showBrandPopup();
    }


    public void onCategoryClick() {
        if (beforeActionCallback != null) {
            beforeActionCallback.call();
        }
        resetArrowIcon();
        // Highlights the middle tab through the sort fields that the category fields alias.
        setSortSelected(true);
        setSortPanelVisible(false);
        setBrandSelected(false);
        showCategoryPopup();
    }

    public void onFilterClick() {
        if (beforeActionCallback != null) {
            beforeActionCallback.call();
        }
        resetArrowIcon();
        setSortPanelVisible(false);
        setBrandSelected(false);
        setSortSelected(false);
        getDrawer().openDrawer(Gravity.RIGHT);
    }

    /**
     * 分类弹窗
     */
    private void showCategoryPopup() {
        // categories is filled only outside filter style two; with style two the popup gets the
        // initial empty list.
        CategoryPickerPopup popup = new CategoryPickerPopup(getContext(), categories, selectedCategory, selectedIndex -> onCategorySelected(selectedIndex));
        popup.setOnDismissListener(() -> onCategoryPopupDismissed());
        popup.showAsDropDown(getPopupAnchor());
    }

    /**
     * 显示排序筛选条
     */
    public void onSortClick() {
        if (beforeActionCallback != null) {
            beforeActionCallback.call();
        }
        resetArrowIcon();
        setSortPanelVisible(true);
        setBrandSelected(false);
        setSortSelected(false);
        showSortPopup();
    }

    private void showSortPopup() {
        SynthesizePopup popup = new SynthesizePopup(getContext(), searchParam.getSort(), selectEntity -> onSortOptionSelected(selectEntity));
        popup.setOnDismissListener(() -> onSortPopupDismissed());
        popup.showAsDropDown(getPopupAnchor());
    }

    /**
     * Does nothing before onViewBound. Otherwise it runs the after callback, scrolls the list to
     * the top and shows frameLayout.
     */
    public void showResults() {
        if (productPanel != null) {
            if (afterActionCallback != null) {
                afterActionCallback.call();
            }
            productPanel.scrollToTop();
            getViewInterface().getBinding().frameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refresh requests page 1; otherwise currentPage + 1, so once page 2 has loaded a load-more
     * asks for 3. Null results are filtered out, results go to onSearchResult on the main thread,
     * and errors go to onSearchError.
     */
    public void search(boolean isRefresh) {
        if (isRefresh) {
            searchParam.setPage(1);
        } else {
            searchParam.setPage(currentPage + 1);
        }

        addDisposable(SearchRepository.getInstance().searchBrandOrStore(searchParam,pageType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> onSearchResult(isRefresh, result))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), e -> onSearchError(isRefresh, e)));
    }

    private void onSortOptionSelected(SynthesizeEntity selectedEntity) throws Exception {
        synthesizeLabel.set(selectedEntity.getName());
        searchParam.setSort(selectedEntity.getCode());
        search(true);
    }

    private void onSortPopupDismissed() {
        setSortPanelVisible(false);
    }

    private void onCategoryPopupDismissed() {
        setSortSelected(false);
    }

    /**
     * Compares by reference, so choosing the current entity again, or null, neither changes cid
     * nor searches.
     */
    private void onCategorySelected(CategoryFilterEntity selectedIndex) throws Exception {
        if (selectedIndex != null && selectedCategory != selectedIndex) {
            selectedCategory = selectedIndex;
            int cid = selectedCategory.getKey();
            searchParam.setCid(cid);
            search(true);
        }
    }

    private void onBrandPopupDismissed() {
        setBrandSelected(false);
    }

    private void onBrandsSelected(List<BrandEntity> selectedIndex) throws Exception {
        // Adopts the popup's list as the new selection, which is why both panels are pointed at it
        // before the search.
        this.selectedBrands = selectedIndex;
        refreshBrandPanels();
        searchParam.setBrandIds(joinBrandIds());
        search(true);
    }

    private void hidePageIndicator() {
        pageIndicatorVisible.set(false);
    }

    /**
     * Each page change removes the pending hide callback on this handler and restarts the 1000 ms
     * hide delay.
     */
    private void showPageIndicator(Integer integer) throws Exception {
        // Page 2 of 5 shows "2/5".
        pageIndicatorText.set(integer + "/" + totalPages);
        pageIndicatorVisible.set(true);
        if (handler != null) {
            handler.removeCallbacks(hidePageIndicatorTask);
        }

        // The main-thread handler is fetched on first use and kept for later removals.
        handler = ThreadUtils.getMainHandler();
        handler.postDelayed(hidePageIndicatorTask, 1000);
    }

    private void reloadFromFirstPage() {
        search(true);
    }

    private void loadNextPage() {
        search(false);
    }

    /**
     * Syncs the brand tab with the current selection, then slides the drawer to tab 1.
     */
    private void showBrandsTab() {
        if (brandPanel != null) {
            brandPanel.setSelectedBrands(selectedBrands);
        }
        if (tabContainer != null) {
            tabContainer.getViewPager().setCurrentItem(1, true);
        }
    }

    private void showSynthesizeTab() {
        if (filterPanel != null) {
            filterPanel.setBrands(selectedBrands);
        }
        // tabContainer must exist, as it does after onViewBound.
        tabContainer.getViewPager().setCurrentItem(0, true);
    }

    private void onApplyFilter() {
        // 关闭抽屉，回到商品列表
        getDrawer().closeDrawer(Gravity.RIGHT);
        // brandPanel must be non-null. The search uses searchParam as it stands, and the brand tab
        // highlight is cleared afterwards.
        brandPanel.setSelectedBrands(selectedBrands);
        // 按应用后的筛选条件重新搜索
        search(true);
        setBrandSelected(false);
    }

    /**
     * Must run after onViewBound. It builds and binds a product panel in the chosen layout,
     * attaches a new scroll listener and reloads page 1.
     */
    public void setGridLayout(Boolean gridLayout) {
        this.gridLayout.set(gridLayout);
        productPanel = createProductPanel();
        ViewPagerBinder.bind(getViewInterface().getBinding().toolbarBinding, this, productPanel);
        addScrollListener();
        search(true);
    }

    private void applyOverlayBackground() {
        getOverlayView().setBackground(DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_80000000)));
    }
}
