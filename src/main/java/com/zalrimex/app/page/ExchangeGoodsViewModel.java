/*
 * Builds a three-tab points-exchange screen whose tabs and pages share one order: all, coupons,
 * products. setupTabs creates the page view models and the lazy pager first, because
 * createTabLayout needs the pager's ViewPager to link the tab strip to it. After both are bound,
 * the typeId given to the constructor picks the opening page, with types 1 and 2 mapped to swapped
 * pager indices. onViewBound binds the title bar first and then runs setupTabs.
 */
package com.zalrimex.app.page;

import android.text.TextUtils;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.callback.PageSelectListener;
import com.zalrimex.app.binding.HomeTabsBindingBase;
import com.zalrimex.app.item.CommonTabItem;
import com.zalrimex.app.viewmodel.view.ExchangeGoodsTabViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.LazyViewModelPager;
import io.pritatec.viewmodel.common.TabViewModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

//积分兑换
public class ExchangeGoodsViewModel extends BaseBindingVModel<HomeTabsBindingBase> {

    /**
     * Tab views in display order; the same list is handed to PageSelectListener, so the
     * page-change callback works on these items.
     */
    private List<CommonTabItem> tabViews = new ArrayList<>();
    private List<ExchangeGoodsTabViewModel> tabItems = new ArrayList<>();
    private TabViewModel tabLayout;
    private LazyViewModelPager tabAdapter;
    private String typeId;//跳转过来选中哪个item，0-全部  1-兑换商品 2-商品券

    public ExchangeGoodsViewModel(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Every tab gets the same horizontal padding, the dp_44 dimension in pixels.
     */
    private CommonTabItem createTab(String title) {
        int padding = getDimensionPixelOffset(R.dimen.dp_44);
        CommonTabItem tab = new CommonTabItem(title, padding);
        return tab;
    }

    private TabViewModel createTabLayout() {
        CommonTabItem tab1 = createTab(getString(R.string.str_all));
        CommonTabItem tab2 = createTab(getString(R.string.exchange_coupons));
        CommonTabItem tab3 = createTab(getString(R.string.exchange_product));
        tabViews.add(tab1);
        tabViews.add(tab2);
        tabViews.add(tab3);
        // Only the first tab starts selected, which matches the pager's default page index 0.
        tab1.setSelected(true);

        TabViewModel.TabViewModelBuilder builder = new TabViewModel.TabViewModelBuilder(this);
        builder.setScrollable(true);

        int indicatorPadding = getDimensionPixelOffset(R.dimen.dp_3);
        builder.setIndicatorPadding(indicatorPadding);
        int tabWidth = this.getDimensionPixelOffset(R.dimen.dp_44);

        builder.setTabWidth(tabWidth);
        int tabTextStyle = getDimensionPixelOffset(R.dimen.dp_2);
        builder.setTabTextStyle(tabTextStyle);
        int mainColor = ThemeManager.getInstance().getMainColor();
        builder.setIndicatorColors(mainColor);

        builder.addTab(tab1);
        builder.addTab(tab2);
        builder.addTab(tab3);

        // tabAdapter must already be set here, so this method can run only after setupTabs has
        // created the pager.
        builder.setViewPager(tabAdapter.getViewPager());
        builder.setOnPageChangeListener(new PageSelectListener<>(tabViews));

        tabLayout = builder.build();
        return tabLayout;
    }

    private void setupTabs() {
        // The type strings follow the tab order, so page index 1 loads type "2" and index 2 loads
        // type "1"; the switch below relies on this.
        ExchangeGoodsTabViewModel page1 = new ExchangeGoodsTabViewModel("0");//0全部
        ExchangeGoodsTabViewModel page2 = new ExchangeGoodsTabViewModel("2");//2商品券
        ExchangeGoodsTabViewModel page3 = new ExchangeGoodsTabViewModel("1");//1兑换商品

        tabItems.add(page1);
        tabItems.add(page2);
        tabItems.add(page3);

        tabAdapter = new LazyViewModelPager(this.tabItems);
        ViewPagerBinder.bind(this.getViewInterface().getBinding().viewPager, this, tabAdapter);
        ViewPagerBinder.bind(this.getViewInterface().getBinding().tabLayout, this, createTabLayout());
        int selectType = 0;
        // A null or empty typeId opens the first page; a non-numeric one makes Integer.parseInt
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(typeId)) {
            selectType=Integer.parseInt(typeId);
        }
        // Maps a type to its pager index: 0 to 0, 1 to 2, 2 to 1. For example, typeId "1" opens
        // index 2, whose page was built with type "1". Any other number matches no case and leaves
        // the pager where it is.
        switch (selectType) {
            case 1:
                tabAdapter.setCurrentPage(2);
                break;
            case 2:
                tabAdapter.setCurrentPage(1);
                break;
            case 0:
                tabAdapter.setCurrentPage(0);
                break;
        }

    }

    /**
     * The built-in title is hidden and the screen name is shown as a numbered right item instead;
     * the back button works on the hosting activity.
     */
    private IncludeHeaderModel createTitleBar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.setTitleVisible(false);
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.exchange_goods)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    @Override
    public void onViewBound(View view) {
        ViewPagerBinder.bind(getViewInterface().getBinding().titleBar,
                this,
                createTitleBar());
        setupTabs();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_exchange_goods;
    }
}
