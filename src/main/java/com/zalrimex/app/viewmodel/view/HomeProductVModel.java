/*
 * Drives a home product block that is either one product list or a set of tabbed lists. Each list
 * is a page in a horizontal RecyclerView that the user cannot swipe, with PagerSnapHelper
 * snapping. When the content shows a product tab, a MagicIndicator navigator is built. Selecting a
 * tab scrolls the list to the same index, and scroll-state changes push the first visible position
 * back to the indicator. Tab changes after the first selection are tracked as marketing clicks,
 * and an empty single list resets the observable scroll offset to zero.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ProductTabBinding;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.entity.HomeProductOnlyEntity;
import com.zalrimex.app.entity.HomeProductTabEntity;
import com.zalrimex.app.entity.HomeTabOnlyEntity;
import com.zalrimex.app.adapter.HomeProductTabAdapter;
import com.zalrimex.app.flashsale.HomeProductListViewModel;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.ColorParser;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.view.BindingViewInterface;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeProductVModel extends BaseViewModel<BindingViewInterface<ProductTabBinding>> {
    private HomeContentEntity content;
    /**
     * True for tab styles 1 and 3, and only when the product tab has a non-blank background color.
     */
    public boolean roundedTabs = false;
    private RecyclerViewModel productList;
    private FragmentContainerHelper indicatorHelper;
    public int backgroundColor = ResourceHelper.getColor(R.color.white);
    /**
     * Index of the selected tab. It survives rebinding, so a recreated navigator restarts on the
     * same tab.
     */
    private int selectedTab = 0;
    /**
     * Starts at the 10dp dimension in pixels; the single-list empty callback sets it to 0.
     */
    public ObservableInt scrollOffset = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    private boolean enableMore;

    public HomeProductVModel(HomeContentEntity content, boolean enableMore) {
        this.content = content;
        this.enableMore = enableMore;
        if (content.isShowProductTab()) {
            // Style and background come from the product tab only when its background color is
            // non-blank; otherwise the white default and unrounded tabs remain.
            if (content.getProductTab() != null && StringUtils.isAllNotBlank(content.getProductTab().getBackgroundColor())) {
                roundedTabs = content.getProductTab().getTabStyle() == 1 || content.getProductTab().getTabStyle() == 3;
                backgroundColor = ColorParser.parseColor(content.getProductTab().getBackgroundColor());
            }
        } else
            // 单列商品
            if (content.getProductOnly() != null && StringUtils.isAllNotBlank(content.getProductOnly().getBackgroundColor())) {
                backgroundColor = ColorParser.parseColor(content.getProductOnly().getBackgroundColor());
            }
    }

    private int getIndicatorColor() {
        HomeProductTabEntity tab = content.getProductTab();
        // Styles 1 and 3, and any unknown style, give white; style 2 is transparent; style 4 uses
        // the tab's selected color parsed from its string.
        switch (tab.getTabStyle()) {
            case 1:
            case 3:
                return Color.WHITE;
            case 2:
                return Color.TRANSPARENT;
            case 4:
                return ColorParser.parseColor(tab.getTabSelectedColor());
            default:
                return Color.WHITE;
        }
    }

    private MagicIndicator getIndicator() {
        return getViewInterface().getBinding().magicIndicator;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_home_product;
    }

    @Override
    public void onViewBound(View view) {
        // The list is built only once, so rebinding does not add pages again; the indicator below
        // is recreated on every bind.
        if (productList == null) {
            productList = new RecyclerViewModel(getContext());
            productList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    // Disabling horizontal scrolling blocks swiping between pages; pages change
                    // only through scrollToPosition from tab selection.
                    return false;
                }
            });
            ViewPagerBinder.bind(getViewInterface().getBinding().contentVModel, this, productList);
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if another
            // OnFlingListener is already set, so any existing one is cleared first.
            productList.getRecyclerView().setOnFlingListener(null);
            snapHelper.attachToRecyclerView(productList.getRecyclerView());
            productList.getAdapter().addAll(buildProductItems());
            // Setting the view cache size to the page count keeps every page's views alive while
            // off-screen instead of rebinding them.
            productList.getRecyclerView().setItemViewCacheSize(productList.getAdapter().size());
            productList.getAdapter().notifyDataChanged();

            productList.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // The indicator follows the first visible page on each scroll-state
                        // change; indicatorHelper is created further down in this method.
                        indicatorHelper.handlePageSelected(layoutManager.findFirstVisibleItemPosition());
                    }
                }
            });
        }

        if (content.isShowProductTab()) {
            indicatorHelper = new FragmentContainerHelper(getIndicator());
            getIndicator().setVisibility(View.VISIBLE);
            setupNavigator();
        } else {
            getIndicator().setVisibility(View.GONE);
        }
    }

    private List<HomeProductListViewModel> buildProductItems() {
        List<HomeProductListViewModel> viewModels = new ArrayList<>();
        // Display type 1 yields a single page. Otherwise there is one page per tab in tab order,
        // so a page position equals its tab index, which onTabSelected relies on.
        if (content.getDisplayType() == 1) {
            viewModels.add(createProductOnly());
        } else {
            for (HomeTabOnlyEntity tab : content.getProductTab().getTabs()) {
                viewModels.add(createTabProduct(tab));
            }
        }
        return viewModels;
    }

    private HomeProductTabAdapter createTabAdapter(HomeProductTabEntity productTab) {
        return new HomeProductTabAdapter(productTab, integer -> onTabSelected(integer));
    }

    private HomeProductListViewModel createTabProduct(@Nonnull HomeTabOnlyEntity tab) {
        HomeProductTabEntity productTab = content.getProductTab();
        HomeProductListViewModel productListViewModel = new HomeProductListViewModel(content.getTplType(), enableMore);
        productListViewModel.setTabOnlyEntity(tab);
        if (productTab != null) {
            // Page size and display flags are copied only when the product tab exists. The tab's
            // own more-flag is applied in either case.
            productListViewModel.setPageSize(productTab.getShowNum());
            productListViewModel.setDiscountVisible(productTab.isShowDiscount());
            productListViewModel.setProductBtn(productTab.getIsShowButton());
            productListViewModel.setStrokeVisible(productTab.isBackgroundWhite());
            productListViewModel.setContent(content);
        }
        productListViewModel.setTabOnlyMore(tab.getIsShowMore());
        return productListViewModel;
    }

    private HomeProductListViewModel createProductOnly() {
        HomeProductOnlyEntity productOnly = content.getProductOnly();
        HomeProductListViewModel productListViewModel = new HomeProductListViewModel(content.getTplType(), enableMore);
        if (productOnly != null) {
            productListViewModel.setProductOnly(productOnly);
            productListViewModel.setPageSize(productOnly.getShowNum());
            productListViewModel.setDiscountVisible(productOnly.isShowDiscount());
            productListViewModel.setProductBtn(productOnly.getIsShowBtn());
            productListViewModel.setStrokeVisible(productOnly.isBackgroundWhite());
            productListViewModel.setContent(content);
            // The single list calls back when it is empty, removing the block's scroll offset.
            productListViewModel.setEmptyCallback(() -> {
                resetScrollOffset();
            });
        }
        return productListViewModel;
    }

    private void setupNavigator() {
        HomeProductTabEntity productTab = content.getProductTab();
        List<HomeTabOnlyEntity> tabs = productTab.getTabs();
        CommonNavigator navigator = new CommonNavigator(getContext()) {
            @Override
            public void onPageSelected(int index) {
                super.onPageSelected(index);
                // Exposure is tracked only on a real change. The initial onPageSelected(selectedTab)
                // below does not track.
                if (index != selectedTab) {
                    trackTabExposure(index);
                }
                selectedTab = index;
            }
        };
        navigator.setBackgroundColor(getIndicatorColor());
        // With an empty tab list or at most four tabs, adjust mode spreads tabs across the width;
        // more tabs keep their natural widths.
        if (CollectionUtils.isEmpty(tabs) || tabs.size() <= 4) {
            navigator.setAdjustMode(true);
            navigator.setLeftPadding(0);
        } else {
            navigator.setAdjustMode(false);
        }
        // Every style except 3 gets 10dp padding on both sides, replacing the zero left padding
        // set above. For example, three tabs in style 1 use adjust mode with 10dp padding.
        if (productTab.getTabStyle() != 3) {
            int paddingHorizontal = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
            navigator.setLeftPadding(paddingHorizontal);
            navigator.setRightPadding(paddingHorizontal);
        }
        navigator.setAdapter(createTabAdapter(productTab));
        getIndicator().setNavigator(navigator);
        // Reselects the stored tab on the new navigator; because the index equals selectedTab, no
        // exposure is tracked.
        getIndicator().getNavigator().onPageSelected(selectedTab);
    }

    private void onTabSelected(Integer index) throws Exception {
        // The indicator is updated first, then the list scrolls to the page with the same index.
        indicatorHelper.handlePageSelected(index);
        if (productList.getRecyclerView().getLayoutManager() != null) {
            productList.getRecyclerView().getLayoutManager().scrollToPosition(index);
        }

    }

    private void resetScrollOffset() throws Exception {
        scrollOffset.set(0);
    }

    private void trackTabExposure(int index) {
        try {
            MarketingClickInfo marketingClickInfo = new MarketingClickInfo();
            marketingClickInfo.setMarketClass(content.getName());
            // The template type is looked up from SensorsDataMktType.columnCounts by the content's
            // template type.
            marketingClickInfo.setTemplateType(SensorsDataMktType.columnCounts.get(content.getTplType()));
            marketingClickInfo.setName(content.getRemark());
            // Positions are reported 1-based, so tab index 0 is sent as 1.
            marketingClickInfo.setPositionNumber(index + 1);
            SensorsTracker.trackMarketingClick(marketingClickInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
