/*
 * Builds a two-page comment list screen: a header with a back button and title, a lazily loaded
 * pager holding the pending and completed comment view models, and a scrollable tab strip tied to
 * that pager. onViewBound binds the header first, then creates and binds the pager adapter, and
 * only then builds the tabs, because the tab builder reads the adapter's view pager. The class
 * registers itself as the pager's page-change listener, so onPageSelected keeps the selected flag
 * of the tabItems list matching the visible page.
 */
package com.zalrimex.app.page;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.TripleIncludeBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.CommonTabItem;
import com.zalrimex.app.viewmodel.view.CommentCompletedVModel;
import com.zalrimex.app.viewmodel.view.CommentPendingViewModel;

import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.LazyViewModelPager;
import io.pritatec.viewmodel.common.TabViewModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

public class CommentShareListViewModel extends BaseViewModel<ViewInterface<TripleIncludeBinding>> implements ViewPager.OnPageChangeListener {

    private LazyViewModelPager pagerAdapter;

    private TabViewModel tabLayout;
    /**
     * Holds the tabs in the same order as the pager pages, so a page position is also an index
     * into this list.
     */
    private List<CommonTabItem> tabItems = new ArrayList<>();

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_comment_share_list;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Marks exactly the tab whose index equals the new page and clears the rest; for position
        // 1, the first tab becomes unselected and the second selected.
        for (int index = 0; index < tabItems.size(); index++) {
            tabItems.get(index).setSelected(index == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onViewBound(View view) {
        ViewPagerBinder.bind(((TripleIncludeBinding) getViewInterface().getBinding()).header, this, buildShareTitleConfig());

        List<BaseViewModel<?>> itemViewModels = new ArrayList<>();
        itemViewModels.add(new CommentPendingViewModel());
        itemViewModels.add(new CommentCompletedVModel());
        // The adapter must be assigned here, before buildTabLayout runs on the line after next,
        // since buildTabLayout calls pagerAdapter.getViewPager().
        pagerAdapter = new LazyViewModelPager(itemViewModels);
        ViewPagerBinder.bind(((TripleIncludeBinding) getViewInterface().getBinding()).pager, this, pagerAdapter);
        ViewPagerBinder.bind(((TripleIncludeBinding) getViewInterface().getBinding()).tabLayout, this, buildTabLayout());

    }

    private IncludeHeaderModel buildShareTitleConfig() {
        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();
        headerBuilder.setBackgroundColor(R.color.transparent);
        headerBuilder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_comment_share)));
        headerBuilder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));

        return headerBuilder.build();
    }

    /**
     * 初始化Tabs
     */
    private TabViewModel buildTabLayout() {
        CommonTabItem tabItem1 = new CommonTabItem(getString(R.string.str_comment_pending));
        CommonTabItem tabItem2 = new CommonTabItem(getString(R.string.str_comment_completed));
        tabItems.add(tabItem1);
        tabItems.add(tabItem2);
        // Preselects the first tab to match the pager's starting page 0, because onPageSelected
        // only runs once the page changes.
        tabItem1.setSelected(true);

        TabViewModel.TabViewModelBuilder tabViewModel = new TabViewModel.TabViewModelBuilder(this);
        tabViewModel.setScrollable(true);
        tabViewModel.setIndicatorPadding(getDimensionPixelOffset(R.dimen.dp_3));
        tabViewModel.setTabWidth(getDimensionPixelOffset(R.dimen.dp_30));
        tabViewModel.setTabTextStyle(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
        tabViewModel.setIndicatorColors(ThemeManager.getInstance().getMainColor());
        tabViewModel.addTab(tabItem1);
        tabViewModel.addTab(tabItem2);
        tabViewModel.setViewPager(pagerAdapter.getViewPager());
        // Passes this view model as the listener, so page changes reach onPageSelected above and
        // update tabItems.
        tabViewModel.setOnPageChangeListener(CommentShareListViewModel.this);
        tabLayout = tabViewModel.build();
        return tabLayout;
    }

}
