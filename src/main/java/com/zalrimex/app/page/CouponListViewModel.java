/*
 * Hosts three coupon pages in a lazily built pager under a tab strip. onViewBound first binds the
 * toolbar, then creates one CouponListViewModel page per status (1, 2 and 3) and binds the pager,
 * and only then builds the tabs. createTabLayout reads couponAdapter's view pager, so the pager
 * must already exist. The tab strip reports page changes back to onPageSelected, which moves the
 * selected flag across tabItems so that the tab highlight follows the visible page.
 */
package com.zalrimex.app.page;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ThreeItemBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.CommonTabItem;
import com.zalrimex.app.dialog.StatusBarDialog;
import io.pritatec.library.mvvm.view.ActivityBindingView;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.action.Action1;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.LazyViewModelPager;
import io.pritatec.viewmodel.common.TabViewModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

public class CouponListViewModel extends BaseViewModel<ActivityBindingView<ThreeItemBinding>> implements ViewPager.OnPageChangeListener {
    private LazyViewModelPager couponAdapter;
    private TabViewModel tabLayoutHelper;
    /**
     * Tab models in page order, so a tab's index equals its page position.
     */
    private List<CommonTabItem> tabItems = new ArrayList<>();

    private IncludeHeaderModel createToolbar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_my_coupons)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));

        // The center toolbar item is a 22dp icon with a 12dp margin, and tapping it opens
        // StatusBarDialog.
        TitleBarModel centerItem = new TitleBarModel();
        centerItem.setIcon(R.drawable.ic_more);
        centerItem.setIconPadding(R.color.color_333333);
        centerItem.setHeight(getDimensionPixelSize(R.dimen.dp_22));
        centerItem.setWidth(getDimensionPixelSize(R.dimen.dp_22));
        centerItem.setTitleMargin(getDimensionPixelSize(R.dimen.dp_12));
        centerItem.setClickCallback(new Action1<View>() {
            @Override
            public void call(View view) {
                new StatusBarDialog(getContext()).show();
            }
        });
        builder.addCenterItem(centerItem);

        return builder.build();
    }
    /**
     * Every call appends three more tabs to tabItems, so this method runs once per bind.
     */
    private TabViewModel createTabLayout() {
        CommonTabItem usableTab = new CommonTabItem(getString(R.string.str_useable));
        CommonTabItem usedTab = new CommonTabItem(getString(R.string.str_used));
        CommonTabItem invalidTab = new CommonTabItem(getString(R.string.str_invalid));

        tabItems.add(usableTab);
        tabItems.add(usedTab);
        tabItems.add(invalidTab);

        // The first tab starts selected to match the pager's initial page 0.
        usableTab.setSelected(true);

        TabViewModel.TabViewModelBuilder tabBuilder = new TabViewModel.TabViewModelBuilder(this);
        tabBuilder.setScrollable(true);
        tabBuilder.setIndicatorPadding(getDimensionPixelOffset(R.dimen.dp_3));
        tabBuilder.setTabWidth(getDimensionPixelOffset(R.dimen.dp_30));
        tabBuilder.setTabTextStyle(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
        tabBuilder.setIndicatorColors(ThemeManager.getInstance().getMainColor());

        tabBuilder.addTab(usableTab);
        tabBuilder.addTab(usedTab);
        tabBuilder.addTab(invalidTab);

        // Linking the tabs to the pager is why couponAdapter must be created before this method
        // runs.
        tabBuilder.setViewPager(couponAdapter.getViewPager());
        tabBuilder.setOnPageChangeListener(this);

        tabLayoutHelper = tabBuilder.build();
        return tabLayoutHelper;
    }
    @Override
    public int getItemLayoutId() {
        return R.layout.activity_counpon_list;
    }

    @Override
    public void onViewBound(View view) {
        ViewPagerBinder.bind((((ThreeItemBinding) getViewInterface().getBinding())).toolbar, this, createToolbar());

        List<com.zalrimex.app.viewmodel.view.CouponListViewModel> fragmentViewModels = new ArrayList<>();
        // Pages 1, 2 and 3 are added in the same order as the usable, used and invalid tabs.
        fragmentViewModels.add(new com.zalrimex.app.viewmodel.view.CouponListViewModel(1));
        fragmentViewModels.add(new com.zalrimex.app.viewmodel.view.CouponListViewModel(2));
        fragmentViewModels.add(new com.zalrimex.app.viewmodel.view.CouponListViewModel(3));

        couponAdapter = new LazyViewModelPager(fragmentViewModels);
        ViewPagerBinder.bind(((ThreeItemBinding) getViewInterface().getBinding()).viewPager, this, couponAdapter);
        ViewPagerBinder.bind((((ThreeItemBinding) getViewInterface().getBinding())).tabLayout, this, createTabLayout());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one tab ends up selected; for position 2, only the third (invalid) tab is
        // marked.
        for (int i = 0; i < tabItems.size(); i++) {
            tabItems.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
