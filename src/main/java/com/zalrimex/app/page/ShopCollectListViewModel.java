/*
 * Shows two collection lists in a view pager under a tab strip. The list view models are built
 * with 0 and 1 and labelled all and available. The pager adapter is created and bound first, then
 * the tabs are built around its view pager. This view model is registered as the page-change
 * listener and keeps the selected flag of the tab items in step with the visible page.
 */
package com.zalrimex.app.page;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ShopCollectListBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.CommonTabItem;
import com.zalrimex.app.viewmodel.view.CollectListVModel;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.common.LazyViewModelPager;
import io.pritatec.viewmodel.common.TabViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectListViewModel extends BaseViewModel<BindingHolder<ShopCollectListBinding>> implements ViewPager.OnPageChangeListener {
    private TabViewModel tabLayout;
    /**
     * Tab items in page order: index 0 is the all tab and index 1 the available tab.
     * onPageSelected depends on this order.
     */
    private List<CommonTabItem> tabItems = new ArrayList<>();
    private LazyViewModelPager pageAdapter;

    private TabViewModel createTabLayout() {
        CommonTabItem allTab = new CommonTabItem(getString(R.string.str_all));
        // The all tab is hidden but still occupies index 0, and it starts selected to match the
        // first page.
        allTab.setVisible(false);
        CommonTabItem avaiableTab = new CommonTabItem(getString(R.string.str_available));

        tabItems.add(allTab);
        tabItems.add(avaiableTab);

        allTab.setSelected(true);

        TabViewModel.TabViewModelBuilder builder = new TabViewModel.TabViewModelBuilder(this);
        builder.setScrollable(true);
        builder.setIndicatorPadding(getDimensionPixelOffset(R.dimen.dp_3));
        builder.setTabWidth(getDimensionPixelOffset(R.dimen.dp_30));
        builder.setTabTextStyle(ResourceHelper.getDimensionPixelSize(R.dimen.dp_2));
        builder.setIndicatorColors(ThemeManager.getInstance().getMainColor());
        builder.addTab(allTab);
        builder.addTab(avaiableTab);
        builder.setViewPager(pageAdapter.getViewPager());
        // Page changes are sent to this view model, so onPageSelected can update the tab items.
        builder.setOnPageChangeListener(this);
        
        tabLayout = builder.build();

        return tabLayout;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_shop_collect_list;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Marks exactly one tab as selected, the one whose index equals the new page. For example,
        // page 1 selects the available tab and clears the all tab.
        for (int i = 0; i < tabItems.size(); i++) {
            tabItems.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onViewBound(View view) {
        // The order of the two list view models sets the page order and must match the order of
        // tabItems.
        List fragments = new ArrayList<>();
        CollectListVModel allListVModel = new CollectListVModel(0);
        CollectListVModel availableListVModel = new CollectListVModel(1);
        fragments.add(allListVModel);
        fragments.add(availableListVModel);

        // Must be created before createTabLayout runs, because the tab builder reads this
        // adapter's view pager.
        pageAdapter = new LazyViewModelPager(fragments);

        // 页面中添加内容
        ViewPagerBinder.bind(getViewInterface().getBinding().viewPager, this, pageAdapter);

        // 添加标签
        ViewPagerBinder.bind(getViewInterface().getBinding().tabContainer, this, createTabLayout());
    }
}
