/*
 * Builds the login screen from three bound parts: a header with a close icon, a pager holding a
 * phone-login page and a password-login page, and a tab strip tied to that pager. initViews must
 * create the pager before the tabs, because buildTabs passes the pager's ViewPager to the tab
 * builder. The two tab items are kept in tabItems in the same order as the pages, so a page index
 * selects the tab at the same index.
 */
package com.zalrimex.app.page;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ToolbarBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.viewmodel.view.PasswordLoginViewModel;
import com.zalrimex.app.viewmodel.view.PhoneLoginViewModel;
import com.zalrimex.app.item.CommonTabItem;

import io.pritatec.vmodel.view.BindingView;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.ReusableViewPagerModel;
import io.pritatec.viewmodel.common.TabViewModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

public class LoginViewModel extends BaseViewModel<BindingView<ToolbarBinding>> {

    private ReusableViewPagerModel pagerAdapter;

    private TabViewModel tabViewModel;

    /**
     * Index 0 is the phone tab and index 1 the password tab, matching the page order in
     * createPages. onPageSelected relies on this order.
     */
    private List<CommonTabItem> tabItems = new ArrayList<>();

    private PhoneLoginViewModel phoneLoginPage;
    private PasswordLoginViewModel passwordLoginPage;

    private IncludeHeaderModel buildTitleBar() {
        TitleBarModel backButtonModel = new TitleBarModel.BackButtonModel(
                getViewInterface().getActivity());
        backButtonModel.setIconPadding(R.color.white);
        // The back button model carries the ic_close icon and receives the activity it acts on.
        backButtonModel.setIcon(R.drawable.ic_close);

        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();
        headerBuilder.setBackgroundColor(R.color.transparent);
        TitleBarModel title = new TitleBarModel.NumberedTitleModel(getString(R.string.str_login));
        title.setTextColorRes(R.color.white);
        headerBuilder.addRightItem(title);
        headerBuilder.addLeftItem(backButtonModel);
        return headerBuilder.build();
    }

    /**
     * Each tab starts with grey text, a 60dp height and setVisible(false). Selection is set
     * separately by buildTabs and the page listener.
     */
    private CommonTabItem createTab(String tabTitle) {
        CommonTabItem tab = new CommonTabItem(tabTitle);
        tab.setTextColor(getColor(R.color.color_666666));
        tab.setHeight(getDimensionPixelOffset(R.dimen.dp_60));
        tab.setVisible(false);
        return tab;
    }

    private TabViewModel buildTabs() {
        CommonTabItem phoneLoginTabItem = createTab(getString(R.string.str_phone_login));
        CommonTabItem passwordLoginTabItem = createTab(getString(R.string.str_password_login));

        // The phone tab starts selected, matching the pager's first page at index 0.
        phoneLoginTabItem.setSelected(true);

        tabItems.add(phoneLoginTabItem);
        tabItems.add(passwordLoginTabItem);

        TabViewModel.TabViewModelBuilder builder = new TabViewModel.TabViewModelBuilder(this);
        builder.setIndicatorPadding(getDimensionPixelOffset(R.dimen.dp_3));
        builder.setTabWidth(getDimensionPixelOffset(R.dimen.dp_50));
        builder.setTabTextStyle(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
        builder.setIndicatorColors(ThemeManager.getInstance().getMainColor());
        builder.addTab(phoneLoginTabItem);
        builder.addTab(passwordLoginTabItem);

        builder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaves exactly one tab selected. For example, position 1 clears index 0 and
                // selects index 1.
                for (int index = 0; index < tabItems.size(); index++) {
                    tabItems.get(index).setSelected(position == index);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // pagerAdapter must already exist here; initViews guarantees this by calling createPages
        // first.
        builder.setViewPager(pagerAdapter.getViewPager());

        // The model is stored in the field here, and initViews assigns the same object again.
        return this.tabViewModel = builder.build();
    }

    private ReusableViewPagerModel createPages() {
        // A raw list is used because the two pages are different view model types.
        List pages = new ArrayList<>();

        phoneLoginPage = new PhoneLoginViewModel();
        passwordLoginPage = new PasswordLoginViewModel(false);
        pages.add(phoneLoginPage);
        pages.add(passwordLoginPage);

        return new ReusableViewPagerModel(pages);
    }

    private void initViews() {
        // The header, pager and tabs are bound into the toolbarContent, rightButton and leftButton
        // slots of the layout binding.
        ViewPagerBinder.bind(getViewInterface().getBinding().toolbarContent, this, buildTitleBar());

        pagerAdapter = createPages();
        ViewPagerBinder.bind(getViewInterface().getBinding().rightButton, this, pagerAdapter);

        tabViewModel = buildTabs();
        ViewPagerBinder.bind(getViewInterface().getBinding().leftButton, this, tabViewModel);
    }

    @Override
    public void onViewBound(View view) {
        initViews();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_login;
    }
}
