/*
 * Shows the user's points balance: a header, a four-tab pager of points record lists, and one
 * network fetch whose result fills observable fields for the layout to bind. onViewBound binds the
 * header, builds the pager and tabs, then starts loadPoints, and the tab builder needs the pager
 * adapter to exist first. The loaded PointsEntity stays in points and is read later by
 * showFrozenPointsRules and openBlockUrl, which do nothing while it is null. fromPointsCenter
 * decides what the back action does.
 */
package com.zalrimex.app.page;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.HeaderTabIncludeBinding;
import com.zalrimex.app.callback.PageSelectListener;
import com.zalrimex.app.entity.PointsEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.item.CommonTabItem;
import com.zalrimex.app.view.activity.PointsCenterActivity;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.zalrimex.app.viewmodel.view.PointsRecordViewModel;
import com.zalrimex.app.dialog.HomeScrollDialog;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.LazyViewModelPager;
import io.pritatec.viewmodel.common.TabViewModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class PointsViewModel extends BaseBindingVModel<HeaderTabIncludeBinding> {

    /**
     * Stays null until a fetch succeeds with a non-null result; the click handlers below check for
     * null before using it.
     */
    public ObservableField<PointsEntity> points = new ObservableField<>();
    public ObservableField<String> nearExpiredTips = new ObservableField<>();
    public ObservableField<String> availablePointsText = new ObservableField<>();
    public ObservableField<String> frozenPointsText = new ObservableField<>();
    /**
     * Starts false, so the near-expiry area has a defined value before loading finishes or if the
     * fetch fails.
     */
    public ObservableField<Boolean> hasNearExpiredPoints = new ObservableField<>(false);

    private TabViewModel tabLayout;
    private LazyViewModelPager pagerAdapter;
    private List<CommonTabItem> tabItems = new ArrayList<>();
    private List<PointsRecordViewModel> pageItems = new ArrayList<>();
    /**
     * Set once by the constructor and read only by onBackClick.
     */
    private boolean fromPointsCenter;

    public PointsViewModel(boolean fromPointsCenter) {
        this.fromPointsCenter = fromPointsCenter;
    }

    private String getMyPointsText() {
        return getFormattedString(R.string.my_point, getPointsCountText());
    }

    private String getPointsCountText() {
        // Concatenating with an empty string turns the points name into a String that the title
        // formatters insert into each localized template.
        return "" + ThemeManager.getInstance().getPointsName();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_my_points;
    }


    @Override
    public void onViewBound(View view) {
        ViewPagerBinder.bind(((HeaderTabIncludeBinding) getViewInterface().getBinding()).header, this, buildTitleConfig());
        initPagerAndTabs();
        loadPoints();
    }

    public String getAvailablePointsTitle() {
        return getFormattedString(R.string.available_points, getPointsCountText());
    }

    public String getFrozenPointsTitle() {
        return getFormattedString(R.string.frozen_points, getPointsCountText());
    }

    public String getPointsCenterTitle() {
        return getFormattedString(R.string.points_center, getPointsCountText());
    }

    public String getPointsRulesTitle() {
        return getFormattedString(R.string.points_rules, getPointsCountText());
    }

    private void initPagerAndTabs() {
        // Page order matches the tab order built in buildTabLayout: all, income, pay, frozen pair
        // with the arguments "", "1", "2", "3" in turn.
        pageItems.add(new PointsRecordViewModel(""));
        pageItems.add(new PointsRecordViewModel("1"));
        pageItems.add(new PointsRecordViewModel("2"));
        pageItems.add(new PointsRecordViewModel("3"));

        // Assigned before buildTabLayout is called on the next bound line, since that method reads
        // pagerAdapter.getViewPager().
        pagerAdapter = new LazyViewModelPager(pageItems);
        ViewPagerBinder.bind(((HeaderTabIncludeBinding) getViewInterface().getBinding()).pager, this, pagerAdapter);
        ViewPagerBinder.bind(((HeaderTabIncludeBinding) getViewInterface().getBinding()).tabLayout, this, buildTabLayout());
    }

    private void loadPoints() {
        // The request is tied to this view model's lifecycle and added to its disposables; errors
        // are swallowed, leaving every field at its previous or initial value.
        addDisposable(UserApi.getInstance().fetchPoints()
                .compose(RxVMLifecycle.bindToLifecycle(PointsViewModel.this))
                .subscribe(this::onPointsLoaded, throwable -> {
                    // load errors are ignored
                }));
    }

    private void onPointsLoaded(HttpResult<PointsEntity> pointsEntityHttpResult) throws Exception {

        // Stores the result even when it is null, which clears any earlier value and turns the
        // click handlers into no-ops.
        points.set(pointsEntityHttpResult.getResult());
        PointsEntity pointsEntity = points.get();
        if (pointsEntity != null) {
            nearExpiredTips.set(pointsEntity.getNearExpiredPointsDateTimeTips());
            // True only when the tips text is non-null and non-empty, so the near-expiry view
            // follows the same text it would show.
            hasNearExpiredPoints.set(!TextUtils.isEmpty(pointsEntity.getNearExpiredPointsDateTimeTips()));

            int availablePoints = pointsEntity.getAvailablePoints();
            // Formats with grouping separators for the device locale; for example 1234567 becomes
            // "1,234,567" in an English locale and "1.234.567" in a German one.
            availablePointsText.set(String.format(Locale.getDefault(), "%,d", availablePoints));

            int frozenPoints = pointsEntity.getFrozenPoints();
            frozenPointsText.set(String.format(Locale.getDefault(), "%,d", frozenPoints));
        }
    }


    private IncludeHeaderModel buildTitleConfig() {
        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();
        headerBuilder.setTitleVisible(false);
        headerBuilder.addRightItem(new TitleBarModel.NumberedTitleModel(getMyPointsText()));
        headerBuilder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));

        return headerBuilder.build();
    }

    /**
     * 初始化Tabs
     */
    private TabViewModel buildTabLayout() {
        CommonTabItem allTab = createTabItem(getString(R.string.str_all)),
                incomeTab = createTabItem(getString(R.string.income)),
                payTab = createTabItem(getString(R.string.pay)),
                frozenTab = createTabItem(getString(R.string.frozen));
        tabItems.add(allTab);
        tabItems.add(incomeTab);
        tabItems.add(payTab);
        tabItems.add(frozenTab);
        allTab.setSelected(true);

        TabViewModel.TabViewModelBuilder tabViewModel = new TabViewModel.TabViewModelBuilder(this);
        tabViewModel.setScrollable(true);
        tabViewModel.setIndicatorPadding(getDimensionPixelOffset(R.dimen.dp_3));
        // Uses the same dp_50 width that createTabItem gives each tab item.
        tabViewModel.setTabWidth(getDimensionPixelOffset(R.dimen.dp_50));
        tabViewModel.setTabTextStyle(getDimensionPixelOffset(R.dimen.dp_2));
        tabViewModel.setIndicatorColors(ThemeManager.getInstance().getMainColor());
        tabViewModel.addTab(allTab);
        tabViewModel.addTab(incomeTab);
        tabViewModel.addTab(payTab);
        tabViewModel.addTab(frozenTab);
        tabViewModel.setViewPager(pagerAdapter.getViewPager());
        // The listener gets the same tabItems list filled above, so it works on the very tab
        // objects added to the builder.
        tabViewModel.setOnPageChangeListener(new PageSelectListener<>(tabItems));
        tabLayout = tabViewModel.build();
        return tabLayout;
    }

    private CommonTabItem createTabItem(String string) {
        int width = getDimensionPixelOffset(R.dimen.dp_50);
        return new CommonTabItem(string, width);
    }

    public void showFrozenPointsRules() {
        PointsEntity pe = points.get();
        // Without loaded points or a rules list there is nothing to show, so no dialog opens.
        if (pe == null || pe.getFrozenPointsRules() == null) return;

        String title = getFormattedString(R.string.frozen_points_rules, getPointsCountText());
        StringBuilder content = new StringBuilder();
        // Each rule line is followed by a newline, the last one included; rules "a" and "b" give
        // "a\nb\n".
        for (String line : pe.getFrozenPointsRules()) {
            content.append(line).append("\n");
        }
        HomeScrollDialog dialog2 = new HomeScrollDialog(getContext(), title, content.toString());
        // The dialog cannot be cancelled with the back key, so it closes only through its own
        // controls.
        dialog2.setCancelable(false);
        dialog2.setOnDismissListener(null);
        dialog2.show();
    }

    public void onBackClick() {
        // When the screen was opened from the points center it starts PointsCenterActivity and
        // does not finish this activity; otherwise it simply finishes.
        if (fromPointsCenter) {
            PointsCenterActivity.start(getContext());
        } else {
            getViewInterface().getActivity().finish();
        }
    }

    public void openBlockUrl() {
        // Does nothing if called before points load or after a null result. A null
        // or empty URL opens nothing.
        PointsEntity pe = points.get();
        if (pe == null) return;
        String blockUrl = pe.getBlockUrl();
        if (!TextUtils.isEmpty(blockUrl)) {
            WebViewActivity.start(getContext(), "", blockUrl, BaseWebViewModel.WebContentType.URL);
        }
    }
}
