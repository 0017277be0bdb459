/*
 * Builds a brand detail page on a collapsing app bar: a header with the brand name, a collapsing
 * brand info block, an optional sticky category tab bar and a product list as the main content.
 * The product list view model drives the other parts through callbacks. Opening its drawer hides
 * the brand image and tab bar, its category tree fills the tab bar, and its actions collapse or
 * re-expand the app bar. Brand info loads when the view is bound and again on pull-to-refresh, and
 * both its success and error paths end the refresh indicator. initContent must run before
 * onRefresh, onOffsetChanged or a category selection, since those use productVModel directly.
 */
package com.zalrimex.app.page;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.zalrimex.app.binding.TabBarBinding;
import com.zalrimex.app.entity.BrandInfoEntity;
import com.zalrimex.app.entity.BrandsEntity;
import com.zalrimex.app.entity.CategoriesPlatModel;
import com.zalrimex.app.api2.BrandRepository;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.viewmodel.view.BrandDetailHeaderViewModel;
import com.zalrimex.app.viewmodel.view.BrandInfoViewModel;
import com.zalrimex.app.viewmodel.view.CategoryTabsVModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.holder.BindingViewHolder;
import io.pritatec.utils.action.Action;
import io.pritatec.viewmodel.binding.PageBindingBase;
import io.pritatec.viewmodel.common.AppBarLayoutModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BrandDetailViewModel extends AppBarLayoutModel<BindingViewHolder<PageBindingBase>> {
    /**
     * Created in initCollapsingContent; the drawer listener uses it without a null check, so the
     * collapsing content must be set up before the drawer opens.
     */
    private BrandInfoViewModel infoVModel;
    private com.zalrimex.app.viewmodel.view.BrandDetailViewModel productVModel;
    /**
     * Stays null unless the theme selects category filter style two, which is why every use checks
     * for null.
     */
    private CategoryTabsVModel filterVModel;
    private BrandsEntity.BrandsItem.Brand brand;

    public BrandDetailViewModel(BrandsEntity.BrandsItem.Brand brand) {
        this.brand = brand;
    }

    /**
     * The header reports a flag through onLoadingStateChanged, and that flag switches the product
     * list between grid and non-grid layout.
     */
    private BrandDetailHeaderViewModel createTitleVModel(String brandName) {
        return new BrandDetailHeaderViewModel(brandName, this::onLoadingStateChanged, 1);
    }

    private CategoryTabsVModel createFilterVModel() {
        return new CategoryTabsVModel(this::onCategorySelected);
    }

    /**
     * The flag is dropped while initContent has not yet created productVModel.
     */
    private void onLoadingStateChanged(Boolean loading) throws Exception {
        if (productVModel != null) {
            productVModel.setGridLayout(loading);
        }
    }

    /**
     * Collapses the app bar first, so the newly filtered list starts from a collapsed header.
     */
    private void onCategorySelected(Integer categoryId) throws Exception {
        resetScrollFlags();
        productVModel.searchByCategory(categoryId);
    }

    /**
     * Both this and onBrandInfoError end the refresh indicator, so a pull started in onRefresh
     * stops whichever way the request ends.
     */
    private void onBrandInfoLoaded(HttpResult httpResult) throws Exception {
        if (infoVModel != null) {
            infoVModel.setBrandInfo((BrandInfoEntity) httpResult.getResult());
        }
        getRefreshLayout().finishRefresh();
    }

    private void onBrandInfoError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        getRefreshLayout().finishRefresh();
    }

    /**
     * Bound to this view model's lifecycle; called from onViewBound and again from onRefresh.
     */
    private void loadBrandInfo() {
        BrandRepository.getInstance()
                .getBrandInfo(brand.id)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onBrandInfoLoaded, this::onBrandInfoError);
    }

    @Override
    public void initStickyBar(ViewGroup layout) {
        super.initStickyBar(layout);

        if (ThemeManager.getInstance().isAppCategoryFilterStyleTwo()) {
            filterVModel = createFilterVModel();
            ViewPagerBinder.bind(layout, this, filterVModel);
        }
    }

    @Override
    public void initCollapsingContent(ViewGroup layout) {
        super.initCollapsingContent(layout);
        infoVModel = new BrandInfoViewModel();
        ViewPagerBinder.bind(layout, this, infoVModel);
    }

    @Override
    public void initContent(ViewGroup layout) {
        super.initContent(layout);

        productVModel = new com.zalrimex.app.viewmodel.view.BrandDetailViewModel(brand, 1);

        // Before each product list action, the app bar is collapsed with its scroll flags restored
        // on the next frame.
        productVModel.setBeforeActionCallback(new Action() {
            @Override
            public void call() {
                resetScrollFlags();
            }
        });

        // After the action, the app bar expands again with animation.
        productVModel.setAfterActionCallback(new Action() {
            @Override
            public void call() {
                getAppBarLayout().setExpanded(true, true);
            }
        });


        // An open drawer (true) hides the brand image and the tab bar's root layout; a closed
        // drawer shows both again; either way the app bar is then collapsed.
        productVModel.setDrawerListener(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    infoVModel.updateImageVisibility(false);
                    if (filterVModel != null) {
                        ((TabBarBinding) filterVModel.getViewInterface().getBinding()).rootLayout.setVisibility(View.GONE);
                    }
                } else {
                    infoVModel.updateImageVisibility(true);
                    if (filterVModel != null) {
                        ((TabBarBinding) filterVModel.getViewInterface().getBinding()).rootLayout.setVisibility(View.VISIBLE);
                    }
                }

                resetScrollFlags();
            }
        });

        // The category tree is passed to the tab bar only when one exists; otherwise it is
        // dropped.
        productVModel.setCategoryTreeListener(new Consumer<List<CategoriesPlatModel>>() {
            @Override
            public void accept(List<CategoriesPlatModel> categories) throws Exception {
                if (filterVModel != null) {
                    filterVModel.bindCategories(categories);
                }
            }
        });

        ViewPagerBinder.bind(layout, this, productVModel);
    }

    @Override
    public void initHeader(ViewGroup layout) {
        super.initHeader(layout);
        ViewPagerBinder.bind(layout, this, createTitleVModel(brand.name));
    }

    @Override
    public void onViewBound(View view) {
        loadBrandInfo();
    }

    // Collapse the app bar without scrolling, then restore the scroll flags on the next frame
    private void resetScrollFlags() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) getCollapsingLayout().getLayoutParams();
        // Clearing the flags to 0 stops the collapsing layout from scrolling, so
        // setExpanded(false, false) snaps it shut without animation.
        params.setScrollFlags(0);
        getAppBarLayout().setExpanded(false, false);
        // Posting defers the restore to after the current layout pass. SCROLL with ENTER_ALWAYS
        // makes the collapsing layout scroll away with content and come back as soon as the user
        // scrolls down.
        getAppBarLayout().post(new Runnable() {
            @Override
            public void run() {
                ((AppBarLayout.LayoutParams) getCollapsingLayout().getLayoutParams()).setScrollFlags(
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                );
                // Needed so the restored flags take effect.
                getCollapsingLayout().requestLayout();
            }
        });
    }

    /**
     * Reloads brand info and reruns the product search with true.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadBrandInfo();
        productVModel.search(true);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);

        // Offset 0 means the app bar is fully expanded. For example, an offset of -120 (partly
        // collapsed), or a product list that can still scroll up, disables pull-to-refresh so the
        // gesture goes to scrolling instead.
        if (verticalOffset == 0 && !productVModel.canScrollUp) {
            getRefreshLayout().setEnableRefresh(true);
        } else {
            getRefreshLayout().setEnableRefresh(false);
        }
    }

}
