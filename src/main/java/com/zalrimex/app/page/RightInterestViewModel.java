/*
 * Builds the member rights screen. After binding the toolbar it requests the rights list. The
 * response fills a tab strip and a view pager with one page per right, built in the same loop so
 * the two lists stay index-aligned. The starting tab is found by comparing selectedKey with each
 * right's id or type, as chosen by keyField. The class also listens for page changes and offers a
 * birthday terms dialog for "birthday" rights that have popup content, until one such dialog has
 * opened.
 */
package com.zalrimex.app.page;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.TripleBinding;
import com.zalrimex.app.callback.PageSelectListener;
import com.zalrimex.app.dialog.TermsDialog;
import com.zalrimex.app.entity.RightInterestEntity;
import com.zalrimex.app.item.CommonImageTabViewModel;
import com.zalrimex.app.viewmodel.view.RightInterestFooterViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.ReusableViewPagerModel;
import io.pritatec.viewmodel.common.TabViewModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.ArrayList;
import java.util.List;

public class RightInterestViewModel
        extends BaseBindingVModel<TripleBinding>
        implements ViewPager.OnPageChangeListener {

    /**
     * The key of the right to preselect, compared against the id or type according to keyField;
     * null or empty selects the first tab.
     */
    private final String selectedKey;

    /**
     * Tabs here and pages in vModels are appended in the same loop, so index i matches across both
     * lists and the pager position.
     */
    private List<CommonImageTabViewModel> mItemViewModel = new ArrayList<>();
    private TabViewModel.TabViewModelBuilder bannerBuilder;
    private ReusableViewPagerModel model;

    //分页展示
    private List<RightInterestFooterViewModel> vModels = new ArrayList<>();

    /**
     * "ID" compares selectedKey with the item id as a string; any other value compares it with the
     * item type.
     */
    private final String keyField;
    /**
     * Set once a birthday dialog actually opens; after that, page selection stops checking for the
     * popup.
     */
    private boolean birthdayShown;

    public RightInterestViewModel(String affinity, String keyField) {
        this.selectedKey = affinity;
        // A null or empty keyField falls back to "ID".
        if (!TextUtils.isEmpty(keyField))
            this.keyField = keyField;
        else
            this.keyField = "ID";
    }

    private void requestRights() {
        addDisposable(UserApi.getInstance().fetchRightInterest()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onRightsLoaded, throwable -> {

                }));
    }

    private IncludeHeaderModel buildToolbar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.setTitleVisible(false);
        TitleBarModel.NumberedTitleModel iNumberedTitleModel = new TitleBarModel.NumberedTitleModel(getString(R.string.member_right_interest));
        builder.addRightItem(iNumberedTitleModel);
        TitleBarModel.BackButtonModel backModel = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        builder.addLeftItem(backModel);
        return builder.build();
    }

    private void bindRightInterests(RightInterestEntity rights) {
        bannerBuilder = new TabViewModel.TabViewModelBuilder(this);
        bannerBuilder.setScrollable(true);
        bannerBuilder.setHeight(getDimensionPixelOffset(R.dimen.dp_100));
        bannerBuilder.setIndicatorPadding(getDimensionPixelOffset(R.dimen.dp_3));
        bannerBuilder.setTabWidth(getDimensionPixelOffset(R.dimen.dp_56));
        bannerBuilder.setTabTextStyle(getDimensionPixelOffset(R.dimen.dp_2));
        bannerBuilder.setIndicatorColors(ThemeManager.getInstance().getMainColor());

        int position = 0;
        List<RightInterestEntity.RightsInterestsDTO> rightsList = rights.getRightsInterests();
        // A null list skips all binding, so neither the pager nor the tab strip is attached.
        if (null != rightsList) {
            // Up to four rights keep the tabs fixed; five or more make the strip scrollable,
            // overriding the true set above.
            bannerBuilder.setScrollable(rightsList.size() > 4);
            for (int i = 0; i < rightsList.size(); i++) {
                RightInterestEntity.RightsInterestsDTO item = rightsList.get(i);
                vModels.add(new RightInterestFooterViewModel(item));

                CommonImageTabViewModel tab = new CommonImageTabViewModel();
                tab.setTag(item.getIconUrl());
                tab.setTextSize(getDimensionPixelSize(R.dimen.font_13));
                tab.setText(item.getTitle());
                tab.setBackgroundColor(ThemeManager.getInstance().getMainColor());
                tab.setTextColor(getColor(R.color.color_333333));
                tab.setEndValue(getDimensionPixelOffset(R.dimen.dp_40));
                tab.setStartValue(getDimensionPixelOffset(R.dimen.dp_40));
                tab.setWidth(getDimensionPixelOffset(R.dimen.dp_78));
                tab.setHeight(getDimensionPixelOffset(R.dimen.dp_100));
                tab.setMaxCount(5);

                // Example: with keyField "ID" and an item id of 12 the key is "12"; with any other
                // keyField the item's type string is used.
                String key = keyField.equals("ID")?String.valueOf(item.getId()):item.getType();
                if (TextUtils.isEmpty(selectedKey)) {
                    tab.setSelected(i == 0);
                } else {
                    // If several items match, each matching tab is marked selected and position
                    // ends at the last one; if none match, position stays 0 and no tab is
                    // selected.
                    if (selectedKey.equals(key)) {
                        position = i;
                        tab.setSelected(true);
                    } else {
                        tab.setSelected(false);
                    }
                }
                mItemViewModel.add(tab);
            }

            bannerBuilder.addTabs(mItemViewModel);
            bannerBuilder.setOnPageChangeListener(new PageSelectListener<>(position, mItemViewModel));

            // The pager model is created and bound first so its ViewPager exists when it is passed
            // to the tab builder.
            model = new ReusableViewPagerModel(vModels);
            ViewPagerBinder.bind(getViewInterface().getBinding().pagerContainer, this,
                    model);
            bannerBuilder.setViewPager(model.getViewPager());
            ViewPagerBinder.bind(getViewInterface().getBinding().tabContainer, this,
                    bannerBuilder.build());
            // Registered before setCurrentItem so that a preselected non-zero position can reach
            // onPageSelected. Position 0 is already the current page and gives no page change,
            // which is why it gets the explicit check below.
            model.getViewPager().addOnPageChangeListener(this);
            model.setCurrentItem(position);
            if (position == 0 && !vModels.isEmpty()) {
                showBirthdayPopup(vModels.get(0).rightsInterest.get());
            }
        }
    }

    private void onRightsLoaded(HttpResult result) throws Exception {
        RightInterestEntity rights = (RightInterestEntity) result.getResult();
        bindRightInterests(rights);
    }

    /**
     * 填写生日信息弹窗
     */
    public void showBirthdayPopup(RightInterestEntity.RightsInterestsDTO model) {
        // Both guards must pass: the type must be exactly "birthday" and the popup content
        // non-empty. Otherwise the method returns and birthdayShown stays false.
        if (!"birthday".equals(model.getType())) {
            return;
        }
        if (TextUtils.isEmpty(model.getPopupWindowContent())) {
            return;
        }
        TermsDialog dialog = new TermsDialog(getContext(), "set_birthday", model.getPopupWindowContent());
        dialog.show();
        birthdayShown = true;
    }

    @Override
    public void onViewBound(View view) {
        IncludeHeaderModel header = buildToolbar();
        ViewPagerBinder.bind(getViewInterface().getBinding().titleBar, this, header);
        requestRights();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_right_interest;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Uses the position to index vModels directly, relying on pages being in the same order as
        // that list.
        if (!birthdayShown) {
            showBirthdayPopup(vModels.get(position).rightsInterest.get());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
