/*
 * Builds a shop page on the collapsible app bar base from four blocks: a header with a layout
 * toggle, an optional category filter, a shop info block and a product list. ViewPagerBinder binds
 * each block into its container. Shop info is fetched by id on bind and on pull-to-refresh, and a
 * refresh also runs the product search again. The product list, header and filter talk back
 * through callbacks that collapse and reset the app bar, switch the grid layout, and hide or show
 * the info and filter blocks.
 */
package com.zalrimex.app.page;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.CategoriesPlatModel;
import com.zalrimex.app.entity.ShopDetailsModel;
import com.zalrimex.app.api2.ShopRepository;
import com.zalrimex.app.viewmodel.view.BrandDetailHeaderViewModel;
import com.zalrimex.app.viewmodel.view.BrandDetailViewModel;
import com.zalrimex.app.viewmodel.view.CategoryTabsVModel;
import com.zalrimex.app.viewmodel.view.ShopDetailsInfoViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.utils.action.Action;
import io.pritatec.viewmodel.binding.PageBindingBase;
import io.pritatec.viewmodel.common.AppBarLayoutModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ShopDetailViewModel extends AppBarLayoutModel<ViewInterface<PageBindingBase>> {
    /**
     * Stays null unless the theme selects filter style two, which is why every use is
     * null-checked.
     */
    private CategoryTabsVModel filterView;
    private ShopDetailsInfoViewModel shopHeader;
    private BrandDetailViewModel productList;

    private int shopId;
    private String shopName;

    public ShopDetailViewModel(int shopId, String shopName) {
        this.shopId = shopId;
        this.shopName = shopName;
    }

    private BrandDetailHeaderViewModel createHeaderView(String name) {
        // Checked changes on the header switch the product list between grid and non-grid layout.
        return new BrandDetailHeaderViewModel(name, this::onCheckedChanged, 2);
    }

    private CategoryTabsVModel createFilterView() {
        return new CategoryTabsVModel((this::onFilterChanged));
    }

    /**
     * Does nothing until initContent has created the product list.
     */
    private void onCheckedChanged(Boolean checked) throws Exception {
        if (productList != null) {
            productList.setGridLayout(checked);
        }
    }

    /**
     * Resets the app bar before searching the chosen category.
     */
    private void onFilterChanged(Integer id) throws Exception {
        refreshAppBar();
        productList.searchByCategory(id);
    }

    /**
     * The success and error handlers both finish the refresh, so the indicator stops either way.
     * Shop details are only applied once the info block exists.
     */
    private void onShopLoaded(HttpResult result) throws Exception{
        if (shopHeader != null) {
            shopHeader.setShopDetails((ShopDetailsModel) result.getResult());
        }
        getRefreshLayout().finishRefresh();
    }

    private void onShopLoadError(Throwable throwable) throws Exception{
        throwable.printStackTrace();
        getRefreshLayout().finishRefresh();
    }

    private void loadShop() {
        addDisposable(ShopRepository.getInstance()
                .getShopDetails(shopId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onShopLoaded, this::onShopLoadError));
    }

    /**
     * Clears the header's scroll flags and collapses the app bar at once without animation. A
     * posted runnable then restores the scroll and enter-always flags after the current message
     * and requests layout, so the header can scroll again after the collapse.
     */
    private void refreshAppBar() {
        ((AppBarLayout.LayoutParams) getHeaderView().getLayoutParams()).setScrollFlags(0);
        getAppBarLayout().setExpanded(false, false);
        getAppBarLayout().post(new Runnable() {
            @Override
            public void run() {
                ((AppBarLayout.LayoutParams) getHeaderView().getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                getHeaderView().requestLayout();
            }
        });
    }

    @Override
    public void initFilter(ViewGroup filterLayout) {
        super.initFilter(filterLayout);

        if (ThemeManager.getInstance().isAppCategoryFilterStyleTwo()) {
            filterView = createFilterView();
            ViewPagerBinder.bind(filterLayout, this, filterView);
        }
    }

    @Override
    public void initShopInfo(ViewGroup infoLayout) {
        super.initShopInfo(infoLayout);

        shopHeader = new ShopDetailsInfoViewModel();
        ViewPagerBinder.bind(infoLayout, this, shopHeader);
    }

    @Override
    public void initContent(ViewGroup contentLayout) {
        super.initContent(contentLayout);

        productList = new BrandDetailViewModel(shopId, shopName, 2);
        productList.setBeforeActionCallback(new Action() {
            @Override
            public void call() {
                refreshAppBar();
            }
        });
        productList.setAfterActionCallback(new Action() {
            @Override
            public void call() {
                getAppBarLayout().setExpanded(true, true);
            }
        });
        // While the drawer is open, the shop info and filter blocks are hidden. In either case the
        // app bar is reset afterwards.
        productList.setDrawerListener(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isOpen) throws Exception {
                if (isOpen) {
                    shopHeader.getViewInterface().getBinding().rootLayout.setVisibility(View.GONE);
                    if (filterView != null) {
                        filterView.getViewInterface().getBinding().rootLayout.setVisibility(View.GONE);
                    }
                } else {
                    shopHeader.getViewInterface().getBinding().rootLayout.setVisibility(View.VISIBLE);
                    if (filterView != null) {
                        filterView.getViewInterface().getBinding().rootLayout.setVisibility(View.VISIBLE);
                    }
                }
                refreshAppBar();
            }
        });
        // Category trees from the product list feed the filter tabs when the filter exists.
        productList.setCategoryTreeListener(new Consumer<List<CategoriesPlatModel>>() {
            @Override
            public void accept(List<CategoriesPlatModel> categories) throws Exception {
                if (filterView != null) {
                    filterView.bindCategories(categories);
                }
            }
        });
        ViewPagerBinder.bind(contentLayout, this, productList);
    }

    @Override
    public void initHeader(ViewGroup headerLayout) {
        super.initHeader(headerLayout);

        ViewPagerBinder.bind(headerLayout, this, createHeaderView(shopName));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        // Pull-to-refresh is enabled only when the app bar is fully expanded and the list cannot
        // scroll up. An offset of -40, for example, disables it.
        if (verticalOffset == 0 && !productList.canScrollUp) {
            getRefreshLayout().setEnableRefresh(true);
        } else {
            getRefreshLayout().setEnableRefresh(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        // A refresh reloads the shop details and asks the product list for a fresh search.
        loadShop();
        productList.search(true);
    }

    @Override
    public void onViewBound(View view) {
        // Only the shop details are requested on bind.
        loadShop();
    }
}
