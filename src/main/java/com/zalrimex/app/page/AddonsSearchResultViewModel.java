/*
 * Runs an add-on search results screen. Every filter control edits one SearchKeywordParam, and
 * loadSearchResults sends it to SearchRepository on the io scheduler and handles the reply on the
 * main thread. onViewBound sets up the views, binds a product-list view model and a two-page
 * drawer pager, then starts the first search and the add-on subtotal request. Each successful
 * result updates pagination, filter options and the summary panel. Filter options are rebuilt only
 * on the first load after a reset. Popup and drawer callbacks change the request and reload from
 * page one, while observable fields carry labels, colors and visibility to the data-bound layout.
 */
package com.zalrimex.app.page;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.api2.SearchRepository;
import com.zalrimex.app.binding.DrawerMainBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.AddonItemModel;
import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.entity.BrandIndexEntity;
import com.zalrimex.app.entity.CategoryFilterEntity;
import com.zalrimex.app.entity.PaginationEntity;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.PromotionModel;
import com.zalrimex.app.entity.SearchResultEntity;
import com.zalrimex.app.entity.SynthesizeEntity;
import com.zalrimex.app.entity.param.SearchKeywordParam;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.AddonsSearchActivity;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.viewmodel.view.BrandFilterVModel;
import com.zalrimex.app.viewmodel.view.CategoryTabsVModel;
import com.zalrimex.app.viewmodel.view.SearchFilterViewModel;
import com.zalrimex.app.viewmodel.view.SearchResultViewModel;
import com.zalrimex.app.dialog.CouponNotAvailableDialog;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.dialog.StatusBarDialog;
import com.zalrimex.app.m.popup.BrandPickerPopup;
import com.zalrimex.app.m.popup.CategoryPickerPopup;
import com.zalrimex.app.m.popup.KeywordSearchPopup;
import com.zalrimex.app.m.popup.SynthesizePopup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import text.span.builder.CouponText;

/**
 * Typed on ViewInterface<DrawerMainBinding>, so every view lookup goes through
 * getViewInterface().getBinding(). The constructor does no view work: helpers that touch views run
 * from onViewBound onward or from user actions and request callbacks.
 */
public class AddonsSearchResultViewModel extends BaseViewModel<ViewInterface<DrawerMainBinding>> {

    /**
     * Page number the server reported in the last result's pagination, not the number that was
     * requested. A load-more request asks for this value plus one.
     */
    private int page = 1;
    /**
     * Page count derived in onSearchResultLoaded and shown as the denominator of the page hint, as
     * in 2/3. It starts at 1, so a hint shown before any result reads n/1.
     */
    private int totalPages = 1;
    /**
     * 搜索请求成功的次数
     */
    private int loadCount;
    /**
     * One mutable request object edited by every filter path. The same instance is also handed to
     * SearchFilterViewModel's constructor, so whatever that panel sets on it is sent with the next
     * loadSearchResults call.
     */
    private SearchKeywordParam searchParam = new SearchKeywordParam();
    /**
     * Sort tab label. It starts as the default synthesize string, onSortSelected replaces it with
     * the chosen entry's name, and resetFilters restores the default.
     */
    public ObservableField<String> synthesizeText = new ObservableField<>(getString(R.string.str_synthesize));

    /**
     * Set true by onSortClicked and false by onSortPopupDismiss and by the brand, category, filter
     * and price tab clicks.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    /**
     * Highlight flags for the brand and price tabs. priceSelected is written by both
     * setPriceSelected and setSortSelected.
     */
    public ObservableBoolean brandSelected = new ObservableBoolean(false), priceSelected = new ObservableBoolean(false);
    /**
     * Tab label colors: black when idle, and the theme main color while the matching tab is
     * highlighted.
     */
    public ObservableInt brandColor = new ObservableInt(ResourceHelper.getColor(R.color.color_000000)), priceColor = new ObservableInt(ResourceHelper.getColor(R.color.color_000000)), categoryColor = new ObservableInt(ResourceHelper.getColor(R.color.color_000000));

    /**
     * Add-on subtotal text with currency symbol, set by updateAddonSummary.
     */
    public ObservableField<CouponText> subtotal = new ObservableField<>();
    /**
     * Weight line and meet-tip text of the add-on summary panel, filled from the subtotal
     * response.
     */
    public ObservableField<String> weightText = new ObservableField<>(), meetTip = new ObservableField<>();

    /**
     * Padding bound to countText5. It is dp_6 while the text fits one line and drops to dp_2 once
     * it wraps to two or more lines; see setupSearchTextWatcher.
     */
    public ObservableInt textPadding = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6));

    /**
     * Coupon tip from the subtotal response; it is also the message body of showAddonTipDialog.
     */
    public ObservableField<String> couponTip = new ObservableField<>();

    /**
     * Follows the promotion's show_weight flag in updatePromotion. A result with no promotion
     * leaves the previous value.
     */
    public ObservableBoolean weightShown = new ObservableBoolean();

    /**
     * Handler holding the pending hide of the page hint, kept so the next showPageHint can cancel
     * it.
     */
    private Handler pageHintHandler;
    /**
     * Held in a single field so removeCallbacks matches the exact Runnable that postDelayed
     * queued. A new lambda created per call would not match, and older hides would still fire.
     */
    private final Runnable clearPageHintTask = this::clearPageHint;

    /**
     * True shows products as a grid. The product list view model takes this value when built, so a
     * change needs a new list view model, as done in onToggleClicked.
     */
    public ObservableBoolean gridMode = new ObservableBoolean(false);

    /**
     * Latest search result. updateAddonSummary reads it to hide the summary when that result had
     * no products.
     */
    private SearchResultEntity lastSearchResult;

    /**
     * clContent's original layout params. They are saved the first time an empty result swaps in
     * full-parent params, and restored when a later result has products.
     */
    private ViewGroup.LayoutParams contentLayoutParams;

    public ObservableBoolean categorySelected = new ObservableBoolean(false);
    /**
     * Built lazily by showPricePopup and reused on later opens. resetFilters sets it to null so
     * the next open builds a new popup with the current currency.
     */
    KeywordSearchPopup pricePopup;
    /**
     * Set to false the first time the blocked-items dialog opens, so that dialog appears at most
     * once for this view model.
     */
    private Boolean blackTipShown = true;
    /**
     * Brands the user has selected. onBrandsSelected swaps in a new list and pushes it to both
     * filter view models; resetFilters clears it in place.
     */
    private List<BrandEntity> brands = new ArrayList<>();
    private BrandFilterVModel brandFilterViewModel;
    /**
     * Search type passed in by the caller. With an empty keyword, type 2 keeps the search bar and
     * empty-keyword views as they are, and buildSensorsProperty marks type 0 as visible.
     */
    public ObservableInt searchType = new ObservableInt();
    /**
     * Every brand offered by the brand popup, flattened from the aggregations' brand indexes. It
     * is filled only while empty; see collectBrands.
     */
    private List<BrandEntity> brandOptions = new ArrayList<>();
    /**
     * Flat category list for the category popup. It is taken from aggregations only when filter
     * style two is off.
     */
    private List<CategoryFilterEntity> categoryOptions = new ArrayList<>();
    /**
     * Currency code of the first product that has one. It is passed to the price popup and to the
     * filter panel's populateFilters; it stays empty until a product with a currency arrives.
     */
    private String currency = "";
    private SearchResultViewModel productListViewModel;
    /**
     * Drawer pager: index 0 is the category filter panel and index 1 the brand filter page.
     */
    private ReusableViewPagerModel combinedViewModel;
    private SearchFilterViewModel categoryFilterViewModel;
    /**
     * Compared by reference in onCategorySelected, so picking the same entity again does not
     * reload.
     */
    private CategoryFilterEntity selectedCategory;
    /**
     * When not blank, getKeywordText returns this instead of the request keyword.
     */
    private String keywordOverride = "";

    /**
     * Created only in filter style two, where a category tree sits in flCategoryTree; the other
     * style uses the category popup instead.
     */
    private CategoryTabsVModel categoryTreeViewModel;
    /**
     * Set by onCategoryIdSelected so the next aggregation load does not rebuild the category tree
     * the user just tapped. reloadWithKeyword clears it.
     */
    private Boolean forceRefresh = false;

    /**
     * Only seeds the request keyword, rule id and type. Views, child view models and the first
     * search are all set up in onViewBound.
     */
    public AddonsSearchResultViewModel(String keyword, int type, String addonId) {
        searchParam.setKeyword(keyword);
        searchParam.setRuleId(addonId);
        searchType.set(type);
    }

    /**
     * Brand page of the drawer. It shares the brands list and totalText, and its data callback
     * sends the pager back to the category page.
     */
    private BrandFilterVModel createBrandViewModel() {
        BrandFilterVModel vModel = new BrandFilterVModel(brands);
        vModel.pageIndicatorText = totalText;
        vModel.dataCallback = this::showCategoryTab;
        return vModel;
    }

    /**
     * Built with the current keyword and grid flag. Pull-to-refresh reloads page one, load-more
     * fetches the next page, and its page callback shows the page hint.
     */
    private SearchResultViewModel createProductListViewModel() {
        SearchResultViewModel vModel = new SearchResultViewModel(getKeywordText(),gridMode.get());

        vModel.onRefreshAction = this::reloadFirstPage;
        vModel.onLoadMoreAction = this::loadNextPage;
        vModel.pageConsumer = this::showPageHint;

        return vModel;
    }

    private void onBrandPopupDismiss() {
        setBrandSelected(false);
    }

    private DrawerLayout getDrawerLayout() {
        return getViewInterface().getBinding().drawerLayout;
    }

    private View getAnchorView() {
        return getViewInterface().getBinding().viewFilterAnchor;
    }

    /**
     * A null category or the same entity does nothing. Otherwise the category key becomes the
     * request cid and the search restarts at page one.
     */
    private void onCategorySelected(CategoryFilterEntity category) throws Exception {
        if (category == null || selectedCategory == category) return;

        selectedCategory = category;
        int cid = category.getKey();
        searchParam.setCid(cid);
        loadSearchResults(true);
    }

    private TextView getFilterTextView() {
        return getViewInterface().getBinding().tvFilter;
    }

    private void onCategoryPopupDismiss() {
        setCategorySelected(false);
    }

    private Group getNormalFilterGroup() {
        return getViewInterface().getBinding().groupNormalFilter;
    }

    private Group getTileFilterGroup() {
        return getViewInterface().getBinding().groupTileFilter;
    }

    /**
     * Stores the range and reloads first. The filter panel then reads the range back from
     * searchParam, so the popup and the panel show the same value.
     */
    private void onPriceRangeSelected(String range) throws Exception {
        searchParam.setPriceRange(range);
        loadSearchResults(true);
        if (categoryFilterViewModel != null) {
            categoryFilterViewModel.setPriceText(searchParam.getPriceRange());
        }
    }

    /**
     * Also assigns categoryFilterViewModel and brandFilterViewModel, so each call replaces both.
     * Their order in the list fixes pager indices 0 and 1, which showCategoryTab and showBrandTab
     * rely on.
     */
    private ReusableViewPagerModel createCombinedViewModel() {
        categoryFilterViewModel = createCategoryFilterViewModel();
        brandFilterViewModel = createBrandViewModel();
        ReusableViewPagerModel pager = new ReusableViewPagerModel(Arrays.asList(categoryFilterViewModel, brandFilterViewModel));
        pager.setAdaptiveHeight(false);
        return pager;
    }

    private void onPricePopupDismiss() {
        setPriceSelected(false);
    }

    /**
     * Copies search state onto the analytics property: keyword, current page, total count, whether
     * this is the first result, whether filters are set, and whether type is 0. An exception while
     * reading pagination is printed, and the partly filled property is still returned.
     */
    private SensorsDataProductProperty buildSensorsProperty(SearchResultEntity result) {
        SensorsDataProductProperty property = new SensorsDataProductProperty();
        if (result != null) {
            try {
                PaginationEntity pagination = result.getPagination();
                property.setCategory(searchParam.getKeyword());
                property.setImageCount(pagination.getCurrent().getPage());
                property.setStock(pagination.getTotal());
                // loadCount was already incremented for this result, so this is true only for the
                // first successful search, when the count is 1.
                property.setVip(loadCount <= 1);
                property.setShelved(searchParam.isFiltered());
                property.setVisible(searchType.get() == 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return property;
    }

    private void onSortPopupDismiss() {
        setLoading(false);
    }

    private View getTopBackgroundView() {
        return getViewInterface().getBinding().viewTopBackground;
    }

    private LinearLayout getSearchBarLayout() {
        return getViewInterface().getBinding().llySearchBar;
    }

    /**
     * In style two the tab gaps depend on the sort name's length, so the layout is redone first.
     * The sort code then goes into the request and page one reloads.
     */
    private void onSortSelected(SynthesizeEntity synthesizeEntity) throws Exception {
        if (ThemeManager.getInstance().isAppCategoryFilterStyleTwo()){
            updateFilterLayout(synthesizeEntity.getName().length());
        }
        synthesizeText.set(synthesizeEntity.getName());
        searchParam.setSort(synthesizeEntity.getCode());
        loadSearchResults(true);
    }

    /**
     * Comma-joins the selected brand ids with no trailing comma. Ids 3, 7 and 9 give "3,7,9", and
     * an empty list gives an empty string.
     */
    private String joinBrandIds() {
        StringBuilder ids = new StringBuilder();
        int count = brands.size();
        for (int i = 0; i < count; i++) {
            BrandEntity brand = brands.get(i);
            ids.append(brand.getId());
            if (i < count - 1) {
                ids.append(",");
            }
        }
        return ids.toString();
    }

    private CategoryTabsVModel createCategoryTreeViewModel() {
        return new CategoryTabsVModel(this::onCategoryIdSelected);
    }

    private ImageView getToggleIcon() {
        return getViewInterface().getBinding().ivToggleBackground;
    }

    /**
     * Filled only while empty. Once brandOptions holds brands, new results are ignored, so paging
     * or filtering does not change the popup's options until resetFilters clears the list.
     */
    private void collectBrands(SearchResultEntity searchResult) {
        if (!brandOptions.isEmpty()) {
            return;
        }
        brandOptions.clear();
        // Each brand index holds a group of brands. All groups are flattened into one list in
        // order, and addAll keeps any duplicates across groups.
        if (CollectionUtils.isNotEmpty(searchResult.getAggregations().getBrandIndexes())) {
            for (BrandIndexEntity brandIndex : searchResult.getAggregations().getBrandIndexes()) {
                if (CollectionUtils.isNotEmpty(brandIndex.getBrands())) {
                    brandOptions.addAll(brandIndex.getBrands());
                }
            }
        }
    }

    private void setupSearchBarBackground() {
        getToggleIcon().setBackground(DrawableFactory.createCircleBackground(ResourceHelper.getColor(R.color.color_80000000)));
    }

    /**
     * Takes the currency of the first product whose currency is not blank. A result with no
     * products, or none with a currency, keeps the previous value.
     */
    private void updateCurrency(SearchResultEntity result) {
        if (CollectionUtils.isEmpty(result.getProducts())) {
            return;
        }
        int count = result.getProducts().size();
        for (int i = 0; i < count; i++) {
            ProductEntity product = result.getProducts().get(i);
            if (StringUtils.isAllNotBlank(product.getCurrency())) {
                currency = product.getCurrency();
                break;
            }
        }
    }

    /**
     * afterTextChanged posts the line-count check to the view instead of reading it at once, so
     * the count is read after the TextView has laid out the new text. Reading it directly could
     * see the old line count.
     */
    private void setupSearchTextWatcher() {
        getViewInterface().getBinding().countText5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // get line count
                getViewInterface().getBinding().countText5.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getViewInterface().getBinding().countText5.getLineCount() >= 2) {
                            textPadding.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
                        } else {
                            textPadding.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6));
                        }
                    }
                });
            }
        });

    }

    /**
     * Listens on the event bus for String events with the add-on cart tag. Each non-null event
     * reloads the subtotal on the main thread. The subscription is bound to this view model's
     * lifecycle, and errors go to a tagged error consumer.
     */
    private void subscribeAddonShopCart() {
        addDisposable(EventBus.getInstance().observe(String.class, "RX_EVENT_ADDON_SHOP_CART")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onAddonShopCartChanged)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer()
                        , ErrorConsumers.errorConsumerWithTag(AddonsSearchResultViewModel.class.getSimpleName() + "_addonShopCartObserver_")));
    }

    /**
     * Attaches to the current list view model's RecyclerView, so it must run again whenever a new
     * list is created. It does nothing while productListViewModel is null.
     */
    private void addScrollListener() {
        if (productListViewModel == null)
            return;

        productListViewModel.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The scroll-to-top button is shown once the first visible item is past position
                // 0. The cast follows gridMode, which the list was built with.
                if(gridMode.get()){
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if(layoutManager!=null) scrollToTopVisible.set(layoutManager.findFirstVisibleItemPosition()>0);
                }else {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if(layoutManager!=null) scrollToTopVisible.set(layoutManager.findFirstVisibleItemPosition()>0);
                }
            }
        });
    }

    /**
     * Rounded 35dp backgrounds: light grey for the top band, white for the search bar.
     */
    private void setupBackgrounds() {
        getTopBackgroundView().setBackground(DrawableFactory.createRoundRect(ResourceHelper.getColor(R.color.color_f4f4f4), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_35)));
        getSearchBarLayout().setBackground(DrawableFactory.createRoundRect(Color.WHITE, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_35)));
    }

    private void updateToggleIcon() {
        if(gridMode.get()){
            getViewInterface().getBinding().ivToggle.setImageResource(R.drawable.icon_toggle_vertical);
        }else {
            getViewInterface().getBinding().ivToggle.setImageResource(R.drawable.icon_toggle_horizontal);
        }
    }

    /**
     * Style two creates and binds the category tree, puts the tile filter icon on the left and
     * shows the normal filter group. It then lays the four tabs in one row: sort 20dp from the
     * start, brand and price each 49dp after the previous tab, and filter 20dp from the end. Other
     * styles put the filter icon on the right and show the tile group instead.
     */
    private void setupFilterViews() {
        if (ThemeManager.getInstance().isAppCategoryFilterStyleTwo()) {
            categoryTreeViewModel = createCategoryTreeViewModel();
            ViewPagerBinder.bind(getViewInterface().getBinding().flCategoryTree, this, categoryTreeViewModel);
            Drawable filterIcon = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_filter_tile, null);
            // setCompoundDrawables uses the drawable's current bounds, unlike the intrinsic-bounds
            // variant, so bounds are set from the minimum size first. requireNonNull throws at
            // once if the resource fails to load.
            Objects.requireNonNull(filterIcon).setBounds(0, 0, filterIcon.getMinimumWidth(), filterIcon.getMinimumHeight());
            getFilterTextView().setCompoundDrawables(filterIcon, null, null, null);
            getTileFilterGroup().setVisibility(View.GONE);
            getNormalFilterGroup().setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams categoryTabLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
            categoryTabLp.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
            categoryTabLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            categoryTabLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewInterface().getBinding().llySynthesize.setLayoutParams(categoryTabLp);

            ConstraintLayout.LayoutParams lpSort = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
            lpSort.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_49);
            lpSort.startToEnd = R.id.lly_synthesize;
            lpSort.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewInterface().getBinding().llyBrand.setLayoutParams(lpSort);

            ConstraintLayout.LayoutParams lpBrand = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
            lpBrand.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_49);
            lpBrand.startToEnd = R.id.lly_brand;
            lpBrand.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewInterface().getBinding().llyPrice.setLayoutParams(lpBrand);

            ConstraintLayout.LayoutParams lpFilter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
            lpFilter.rightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
            lpFilter.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lpFilter.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewInterface().getBinding().llyFilter.setLayoutParams(lpFilter);
        } else {
            Drawable filterIcon = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_filter, null);
            Objects.requireNonNull(filterIcon).setBounds(0, 0, filterIcon.getMinimumWidth(), filterIcon.getMinimumHeight());
            getFilterTextView().setCompoundDrawables(null, null, filterIcon, null);
            getTileFilterGroup().setVisibility(View.VISIBLE);
            getNormalFilterGroup().setVisibility(View.GONE);
        }
    }

    /**
     * Updates the summary panel, then posts the same model as a sticky bus event, so subscribers
     * that register later still get the latest subtotal.
     */
    private void onAddonSubtotalLoaded(HttpResult<AddonItemModel> result) throws Exception {
        updateAddonSummary(result.getResult());
        EventBus.getInstance().postSticky(result.getResult(), "RX_EVENT_ADDON_SUBTOTAL");
    }

    private void updateAddonSummary(AddonItemModel addon) {
        // Hidden when there is no add-on data, or when the last search returned no products.
        // Before any search result arrives, lastSearchResult is null, so the summary can still
        // show.
        if (addon == null || (lastSearchResult != null && (lastSearchResult.getProducts() == null || lastSearchResult.getProducts().isEmpty()))) {
            getViewInterface().getBinding().clAddonSummary.setVisibility(View.GONE);
            return;
        }
        getViewInterface().getBinding().clAddonSummary.setVisibility(View.VISIBLE);
        // Subtotal is formatted to two decimals before the currency symbol is added, so 12.5
        // becomes "12.50".
        subtotal.set(PriceFormatter.buildPriceSpan(new DecimalFormat("0.00").format(addon.getSubtotal()), addon.getCurrency_symbol()));
        weightText.set(getFormattedString(R.string.str_summary_weight, PriceFormatter.formatPrice(addon.getWeight())));
        meetTip.set(addon.getMeet_tip());
        couponTip.set(addon.getCoupon_tip());
        // Only the first response that lists blocked items opens the dialog; later responses just
        // update the text.
        if (blackTipShown && addon.getBlack_items() != null && !addon.getBlack_items().isEmpty()) {
            blackTipShown = false;
            new CouponNotAvailableDialog(getContext(), addon.getBlack_tips(), addon.getBlack_items()).show();
        }
    }

    /**
     * Returns every filter to its default and rebuilds the drawer pager, which replaces both
     * filter view models so they drop old selections. The category id is left for the caller to
     * set. Clearing aggregationsLoaded and setting aggs to "1" asks the next search for
     * aggregations, so filter options are rebuilt from that result.
     */
    private void resetFilters() {
        synthesizeText.set(getString(R.string.str_synthesize));
        selectedCategory = null;
        pricePopup = null;
        brands.clear();
        brandOptions.clear();

        // Old drawer views are removed before the new pager is bound, so the frame holds only the
        // new one.
        getViewInterface().getBinding().flDrawer.removeAllViews();
        combinedViewModel = createCombinedViewModel();
        ViewPagerBinder.bind(getViewInterface().getBinding().flDrawer, this, combinedViewModel);

        searchParam.setIsInSales(0);
        searchParam.setIsInStock(0);
        searchParam.setStoreIds("");
        searchParam.setBrandIds("");
        searchParam.setPriceRange("");
        searchParam.setWeightRange("");
        searchParam.setSort("");
        searchParam.setAttr("");
        aggregationsLoaded = false;
        searchParam.setAggs("1");
    }

    /**
     * Closes the drawer, syncs the brand page with the current brands, reloads from page one and
     * clears the brand tab highlight.
     */
    private void onDrawerApply() {
        getDrawerLayout().closeDrawer(Gravity.RIGHT);
        brandFilterViewModel.setSelectedBrands(brands);
        loadSearchResults(true);
        setBrandSelected(false);
    }

    private void resetArrowIcon() {
        getViewInterface().getBinding().ivArrow.setImageResource(R.drawable.selector_arrow);
    }

    /**
     * reset asks for page 1. Otherwise it asks for the page after the one the server last
     * reported, so after page 2 it requests 3. Both callbacks receive the reset flag, so they can
     * tell a first-page load from a load-more.
     */
    private void loadSearchResults(boolean reset) {
        if (reset) {
            searchParam.setPage(1);
        } else {
            searchParam.setPage(page + 1);
        }
        Consumer<HttpResult<SearchResultEntity>> onSuccess = result -> onSearchResultLoaded(reset, result);
        Consumer<Throwable> onFailed = error -> onSearchError(reset, error);
        addDisposable(SearchRepository.getInstance().searchAddons(searchParam)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(onSuccess)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), onFailed));
    }

    /**
     * Called when the filter panel reports a change. It syncs the brand selection, hides the
     * keyboard and slides the drawer pager to the brand page at index 1.
     */
    private void showBrandTab() {
        if (brandFilterViewModel != null) {
            brandFilterViewModel.setSelectedBrands(brands);
        }
        if (combinedViewModel != null) {
            KeyboardUtils.hideSoftInputFromActivity(getContext());
            combinedViewModel.getViewPager().setCurrentItem(1, true);
        }
    }

    /**
     * False means the next successful result should rebuild filter options from its aggregations.
     * It is set true after that rebuild and set back to false by resetFilters.
     */
    private boolean aggregationsLoaded = false;

    /**
     * Tab gaps shrink as the sort label gets longer: 2 characters keep 49dp, 4 characters use
     * 40dp, and any other length uses 36dp. The other constraints match setupFilterViews, so only
     * the two gaps change.
     */
    private void updateFilterLayout(int length) {
        int margin =ResourceHelper.getDimensionPixelOffset(R.dimen.dp_49);
        if (length==2){
            margin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_49);
        }else if (length==4){
            margin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_40);
        }else {
            margin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_36);
        }

        ConstraintLayout.LayoutParams categoryTabLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
        categoryTabLp.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
        categoryTabLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        categoryTabLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        getViewInterface().getBinding().llySynthesize.setLayoutParams(categoryTabLp);

        ConstraintLayout.LayoutParams lpSort = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
        lpSort.leftMargin = margin;
        lpSort.startToEnd = R.id.lly_synthesize;
        lpSort.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        getViewInterface().getBinding().llyBrand.setLayoutParams(lpSort);

        ConstraintLayout.LayoutParams lpBrand = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
        lpBrand.leftMargin = margin;
        lpBrand.startToEnd = R.id.lly_brand;
        lpBrand.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        getViewInterface().getBinding().llyPrice.setLayoutParams(lpBrand);

        ConstraintLayout.LayoutParams lpFilter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50));
        lpFilter.rightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
        lpFilter.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lpFilter.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        getViewInterface().getBinding().llyFilter.setLayoutParams(lpFilter);
    }

    /**
     * Gives the category panel the current brands and returns the drawer pager to index 0.
     * combinedViewModel is used without a null check, so it must already exist.
     */
    private void showCategoryTab() {
        if (categoryFilterViewModel != null) {
            categoryFilterViewModel.setBrands(brands);
        }
        combinedViewModel.getViewPager().setCurrentItem(0, true);
    }

    /**
     * A result without a promotion leaves weightShown unchanged.
     */
    private void updatePromotion(SearchResultEntity result) {
        PromotionModel p = result.getPromotion();
        if (p == null) return;
        weightShown.set(p.getShow_weight());
    }

    /**
     * The popup gets every option plus the current selection. A choice goes to onBrandsSelected,
     * and dismissing the popup clears the brand tab highlight.
     */
    private void showBrandPopup() {
        BrandPickerPopup popup = new BrandPickerPopup(getContext(), brandOptions, brands, this::onBrandsSelected);
        popup.setOnDismissListener(this::onBrandPopupDismiss);
        popup.showAsDropDown(getAnchorView());
    }

    private void reloadFirstPage() {
        loadSearchResults(true);
    }

    /**
     * The popup preselects the current category entity. A choice goes to onCategorySelected, and
     * dismissing it clears the category tab highlight.
     */
    private void showCategoryPopup() {
        CategoryPickerPopup popup = new CategoryPickerPopup(getContext(), categoryOptions, selectedCategory, this::onCategorySelected);
        popup.setOnDismissListener(this::onCategoryPopupDismiss);
        popup.showAsDropDown(getAnchorView());
    }

    /**
     * Reuses one popup. On reopen only its range is refreshed from the request, so the currency
     * captured at creation stays until resetFilters drops the popup.
     */
    private void showPricePopup() {
        if (pricePopup == null) {
            pricePopup = new KeywordSearchPopup(getContext(), currency, searchParam.getPriceRange(), this::onPriceRangeSelected);
            pricePopup.setOnDismissListener(this::onPricePopupDismiss);
        } else {
            pricePopup.viewModel.setPriceRange(searchParam.getPriceRange());
        }
        pricePopup.showAsDropDown(getAnchorView());
    }

    private void loadNextPage() {
        loadSearchResults(false);
    }

    /**
     * A new popup is built on each open, preselected with the current sort code.
     */
    private void showSortPopup() {
        SynthesizePopup popup = new SynthesizePopup(getContext(), searchParam.getSort(), this::onSortSelected);
        popup.setOnDismissListener(this::onSortPopupDismiss);
        popup.showAsDropDown(getAnchorView());
    }

    private void clearPageHint() {
        pageHintVisible.set(false);
    }

    public Drawable createDefaultBackground() {
        return DrawableFactory.createRoundRect(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    /**
     * Returns keywordOverride when it is not blank, otherwise the request keyword with null turned
     * into empty text.
     */
    public String getKeywordText() {
        if (StringUtils.isAllNotBlank(keywordOverride)) {
            return keywordOverride;
        }
        return StringUtils.nullToEmpty(searchParam.getKeyword());
    }

    public Drawable createPageHintBackground() {
        return DrawableFactory.createRoundRect(ResourceHelper.getColor(R.color.color_66000000), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9));
    }

    /**
     * Keeps the flag, the label color and bold text in step. Bold is set on the TextView's paint
     * directly rather than through a bound field.
     */
    private void setBrandSelected(boolean selected) {
        brandSelected.set(selected);
        if (selected) {
            brandColor.set(ThemeManager.getInstance().getMainColor());
        } else {
            brandColor.set(ResourceHelper.getColor(R.color.color_000000));
        }
        getViewInterface().getBinding().tvBrand.getPaint().setFakeBoldText(brandSelected.get());
    }

    private void setCategorySelected(boolean selected) {
        categorySelected.set(selected);
        if (selected) {
            categoryColor.set(ThemeManager.getInstance().getMainColor());
        } else {
            categoryColor.set(ResourceHelper.getColor(R.color.color_000000));
        }
        getViewInterface().getBinding().tvCategory.getPaint().setFakeBoldText(categorySelected.get());
    }

    /**
     * Shows text such as "2/5" for page 2 of 5 and hides it 1000 ms later. Each new page cancels
     * the pending hide first, so the hint stays up while pages keep arriving.
     */
    private void showPageHint(Integer page) throws Exception {
        pageHint.set(page + "/" + totalPages);
        pageHintVisible.set(true);
        if (pageHintHandler != null) pageHintHandler.removeCallbacks(clearPageHintTask);
        pageHintHandler = ThreadUtils.getMainHandler();
        pageHintHandler.postDelayed(clearPageHintTask, 1000);
    }

    /**
     * Pushes the current brand list to both filter view models, skipping any that does not exist
     * yet.
     */
    private void refreshFilterLists() {
        if (categoryFilterViewModel != null) {
            categoryFilterViewModel.setBrands(this.brands);
        }
        if (brandFilterViewModel != null) {
            brandFilterViewModel.setSelectedBrands(this.brands);
        }
    }

    /**
     * Writes the price tab's flag and color, using the promotion color when selected and 333333
     * grey otherwise.
     */
    private void setSortSelected(boolean selected) {
        priceSelected.set(selected);
        if (selected) {
            priceColor.set(ThemeManager.getInstance().getPromotionColor());
        } else {
            priceColor.set(ResourceHelper.getColor( R.color.color_333333));
        }
    }

    /**
     * Called when a category tree entry is tapped. It clears all filters, sets the chosen category
     * id and reloads. forceRefresh keeps the result handler from rebuilding the tree that was just
     * tapped.
     */
    private void onCategoryIdSelected(Integer categoryId) throws Exception {
        forceRefresh = true;
        resetFilters();
        searchParam.setCid(categoryId);
        loadSearchResults(true);
    }

    /**
     * Same pattern as setBrandSelected, applied to the price tab and its label.
     */
    private void setPriceSelected(boolean selected) {
        priceSelected.set(selected);
        if (selected) {
            priceColor.set(ThemeManager.getInstance().getMainColor());
        } else {
            priceColor.set(ResourceHelper.getColor(R.color.color_000000));
        }
        getViewInterface().getBinding().tvPrice.getPaint().setFakeBoldText(priceSelected.get());
    }

    private void setLoading(boolean ld) {
        this.loading.set(ld);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_addons_search_result;
    }

    public void onBackClicked() {
        getViewInterface().getActivity().finish();
    }

    /**
     * Highlights the brand tab, clears the price highlight and opens the brand popup.
     */
    public void onCategoryClicked() {
        resetArrowIcon();
        setBrandSelected(true);
        setLoading(false);
        setPriceSelected(false);
        showBrandPopup();
    }

    public void openMainActivity() {
        MainActivity.start(getContext(), 3);
    }

    /**
     * Highlights the category tab, clears the price highlight and opens the category popup.
     */
    public void onCategoryTabClicked() {
        resetArrowIcon();
        setCategorySelected(true);
        setLoading(false);
        setPriceSelected(false);
        showCategoryPopup();
    }

    public void onHelpClicked() {
        new StatusBarDialog(getContext()).show();
    }

    /**
     * The drawer is locked closed in onViewBound, so it opens only through this call, not by an
     * edge swipe.
     */
    public void onFilterClicked() {
        resetArrowIcon();
        setLoading(false);
        setPriceSelected(false);
        setCategorySelected(false);
        getDrawerLayout().openDrawer(Gravity.RIGHT);
    }

    public void onPriceClicked() {
        resetArrowIcon();
        setPriceSelected(true);
        setLoading(false);
        setCategorySelected(false);
        showPricePopup();

    }

    /**
     * Opens the search screen with the same rule id, prefilled with the current keyword.
     */
    public void onSearchClicked() {
        AddonsSearchActivity.start(getContext(), searchParam.getRuleId(), searchParam.getKeyword());
    }

    /**
     * Opens the search screen with the same rule id and an empty keyword.
     */
    public void onSearchEmptyClicked() {
        AddonsSearchActivity.start(getContext(), searchParam.getRuleId(), "");
    }

    /**
     * Sets loading true, clears the price tab's flag and color, clears the category highlight,
     * then opens the sort popup.
     */
    public void onSortClicked() {
        resetArrowIcon();
        setLoading(true);
        setSortSelected(false);
        setCategorySelected(false);
        showSortPopup();
    }

    /**
     * Flips grid mode and builds a new product list, because the list view model takes the mode at
     * construction. The scroll listener is attached to the new list and results reload from page
     * one.
     */
    public void onToggleClicked() {
        gridMode.set(!gridMode.get());
        updateToggleIcon();
        productListViewModel = createProductListViewModel();
        ViewPagerBinder.bind(getViewInterface().getBinding().includeProductList, this, productListViewModel);
        addScrollListener();
        loadSearchResults(true);
    }
    /**
     * Total-count label set after each result and shared with both drawer view models.
     */
    public ObservableField<String> totalText = new ObservableField<>();
    public ObservableField<String> pageHint = new ObservableField<>();
    public ObservableBoolean scrollToTopVisible = new ObservableBoolean(false);
    public ObservableBoolean pageHintVisible = new ObservableBoolean(false);
    /**
     * Also expands the app bar, so the header is visible again once the list is back at the top.
     */
    public void onScrollToTop() {
        if (productListViewModel != null) {
            productListViewModel.scrollToTop();
            getViewInterface().getBinding().appBarLayout.setExpanded(true, true);
        }
    }

    /**
     * Restarts the screen for a new keyword. Filters and category are reset and forceRefresh is
     * cleared, so the tree is rebuilt. With no keyword the empty-keyword view replaces the search
     * bar, unless type is 2, in which case neither branch runs and the views keep their state.
     */
    public void reloadWithKeyword(String keyword, int t, String addonId) {
        resetFilters();
        forceRefresh = false;
        searchParam.setCid(0);
        searchParam.setKeyword(keyword);
        searchParam.setRuleId(addonId);
        searchType.set(t);

        if (TextUtils.isEmpty(getKeywordText()) && t!=2) {
            getViewInterface().getBinding().llySearchBar.setVisibility(View.GONE);
            getViewInterface().getBinding().viewEmptyKeyword.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(getKeywordText())) {
            getViewInterface().getBinding().llySearchBar.setVisibility(View.VISIBLE);
            getViewInterface().getBinding().viewEmptyKeyword.setVisibility(View.GONE);
            getViewInterface().getBinding().tvKeyword.setText(getKeywordText());
        }
        loadSearchResults(true);

    }

    /**
     * Left-aligned, non-cancelable dialog showing couponTip in the theme promotion color; its
     * confirm action is empty.
     */
    public void showAddonTipDialog() {
        MessageDialog.Builder dialogBuilder = new MessageDialog.Builder(getContext());
        dialogBuilder.setStyledMessage(couponTip.get());
        dialogBuilder.setConfirmText(R.string.str_know_it);
        dialogBuilder.setGravity(Gravity.LEFT);
        dialogBuilder.setThemeColor(ThemeManager.getInstance().getPromotionColor());
        dialogBuilder.setConfirmAction(() -> {
        });
        dialogBuilder.setCancelable(false);
        dialogBuilder.build().show();
    }

    /**
     * Order matters here. Grid mode is read before the product list is created, because the list
     * takes the mode at construction. The list must exist before addScrollListener, which
     * otherwise does nothing. aggs "1" asks the first search for aggregations.
     */
    @Override
    public void onViewBound(View view) {
        searchParam.setVisibilityIn("3");
        searchParam.setAggs("1");
        gridMode.set(ThemeManager.getInstance().isOpenEntryEnabled());
        setupBackgrounds();
        setupSearchBarBackground();
        setupFilterViews();
        subscribeAddonShopCart();
        productListViewModel = createProductListViewModel();
        combinedViewModel = createCombinedViewModel();
        ViewPagerBinder.bind(getViewInterface().getBinding().includeProductList, this, productListViewModel);
        ViewPagerBinder.bind(getViewInterface().getBinding().flDrawer, this, combinedViewModel);

        // Locked closed so users cannot swipe the drawer open; onFilterClicked opens it in code.
        getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        getDrawerLayout().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            @SensorsDataInstrumented
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                KeyboardUtils.hideSoftInputFromView(drawerView);
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
            }
        });
        addScrollListener();
        loadSearchResults(true);
        initEmptyStateLayout();
        updateToggleIcon();
        loadAddonSubtotal();
        setupSearchTextWatcher();
    }

    /**
     * With no keyword, the empty-keyword view replaces the search bar. With no keyword and type 2,
     * both views stay as the layout set them.
     */
    private void initEmptyStateLayout() {
        boolean noKeyword = TextUtils.isEmpty(getKeywordText());
        if (noKeyword && searchType.get() == 2) return;
        getViewInterface().getBinding().llySearchBar.setVisibility(noKeyword ? View.GONE : View.VISIBLE);
        getViewInterface().getBinding().viewEmptyKeyword.setVisibility(noKeyword ? View.VISIBLE : View.GONE);
        getViewInterface().getBinding().tvKeyword.setText(getKeywordText());
    }

    /**
     * Fetches the add-on subtotal for the rule id on the io scheduler and handles it on the main
     * thread. It also runs again on each add-on cart bus event.
     */
    private void loadAddonSubtotal() {
        addDisposable(CartRepository.getInstance().getAddonSubtotal(searchParam.getRuleId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onAddonSubtotalLoaded)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(AddonsSearchResultViewModel.class.getSimpleName() + "_getAddonSubtotal_")));

    }

    private void onAddonShopCartChanged(String addonId) throws Exception {
        loadAddonSubtotal();
    }

    /**
     * Main result handler. It counts the success, records pagination and currency, hands the page
     * to the list, rebuilds filter sources once per reset, and switches the layout between empty
     * and non-empty states.
     */
    private void onSearchResultLoaded(boolean reset, HttpResult<SearchResultEntity> r) throws Exception {
        loadCount++;

        SearchResultEntity result = r.getResult();
        lastSearchResult = result;
        collectBrands(result);
        updateCurrency(result);
        PaginationEntity pagination = result.getPagination();
        page = pagination.getCurrent().getPage();
        // Page count is total / limit rounded up, so 45 items at 20 per page gives 3.
        // A limit of 0 throws ArithmeticException here.
        totalPages = (pagination.getTotal() + pagination.getCurrent().getLimit() - 1) / pagination.getCurrent().getLimit();
        // With no results the page hint is blanked; totalPages computes to 0 in that case.
        if (pagination.getTotal() <= 0) {
            pageHint.set("");
        }
        int totalProductCount = pagination.getTotal();

        SensorsDataProductProperty property = buildSensorsProperty(result);
        if (productListViewModel != null) {
            productListViewModel.bindSearchResult(reset, result, property, searchParam.getRuleId());
        }

        //聚合筛选数据只需要初始化一次
        if (!aggregationsLoaded) {
            if (categoryFilterViewModel != null) {
                categoryFilterViewModel.populateFilters(result.getAggregations(), currency);
            }
            if (brandFilterViewModel != null) {
                brandFilterViewModel.setBrands(result.getAggregations().getBrandIndexes());
            }
            if (ThemeManager.getInstance().isAppCategoryFilterStyleTwo()) {
                // In style two the category tree is rebuilt from the aggregations, unless this
                // search came from a tree tap and forceRefresh is set.
                if (categoryTreeViewModel != null && !forceRefresh) {
                    getViewInterface().getBinding().flCategoryTree.removeAllViews();
                    categoryTreeViewModel = createCategoryTreeViewModel();
                    ViewPagerBinder.bind(getViewInterface().getBinding().flCategoryTree, this, categoryTreeViewModel);
                    categoryTreeViewModel.bindCategories(result.getAggregations().getCategoriesTree());
                }
            } else {
                categoryOptions = result.getAggregations().getCategories();
            }
            // Later pages and filter changes request no aggregations, so options stay as first
            // loaded until resetFilters.
            searchParam.setAggs("0");
            aggregationsLoaded = true;
        }

        totalText.set(ResourceHelper.getFormattedString(R.string.str_total_product_num, result.getPagination().getTotal()));
        // An empty result hides the summary and stretches clContent to fill its parent. The
        // original params are saved once, so the else branch can restore them when products
        // return.
        if (result == null || result.getProducts() ==null || result.getProducts().isEmpty()) {
            getViewInterface().getBinding().clAddonSummary.setVisibility(View.GONE);
            if (contentLayoutParams == null) contentLayoutParams = getViewInterface().getBinding().clContent.getLayoutParams();
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewInterface().getBinding().clContent.setLayoutParams(params);
        }else {
            updatePromotion(result);
            if (contentLayoutParams != null) getViewInterface().getBinding().clContent.setLayoutParams(contentLayoutParams);
            getViewInterface().getBinding().clAddonSummary.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Logs through the tagged error consumer, then stops the loading indicators. A reset load also
     * shows the error view and ends pull-to-refresh, and load-more is finished in either case.
     */
    private void onSearchError(boolean reset, Throwable e) throws Exception {
        ErrorConsumers.errorConsumerWithTag(AddonsSearchResultViewModel.class.getSimpleName() + "_searchCategory_").accept(e);
        if (reset) {
            productListViewModel.showErrorView();
            productListViewModel.getSmartRefreshLayout().finishRefresh();
        }
        productListViewModel.getSmartRefreshLayout().finishLoadMore();
    }

    /**
     * Filter panel that receives the same searchParam and brands. Applying closes the drawer and
     * reloads, and a filter change opens the brand page.
     */
    private SearchFilterViewModel createCategoryFilterViewModel() {
        SearchFilterViewModel vm = new SearchFilterViewModel(searchParam, brands);
        vm.searchKey = totalText;
        vm.onApply = this::onDrawerApply;
        vm.onFilterChanged = this::showBrandTab;
        return vm;
    }

    /**
     * The popup's raw List replaces brands and is pushed to both filter views. Its ids become the
     * brandIds parameter, such as "3,7", and page one reloads.
     */
    private void onBrandsSelected(List brands) throws Exception {
        this.brands = brands;
        refreshFilterLists();
        searchParam.setBrandIds(joinBrandIds());
        loadSearchResults(true);
    }

}
