/*
 * Builds the tab strip for a product detail page and keeps it in step with a given view pager.
 * onViewBound creates the tab model, adds one tab for each kind of detail content that is present,
 * and binds it into the layout. Tab taps move the pager, and page changes recolor the tabs, so the
 * selected tab is drawn bold in the theme's main color. The three flags tell the layout how many
 * tabs exist.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.pritatec.tab.view.ControlScrollViewPager;
import com.zalrimex.app.binding.FourViewBinding;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SimplePageChangeListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.TabViewModel;
import io.pritatec.viewmodel.common.TextViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.List;

import javax.annotation.Nonnull;

public class ProductDetailTabViewModel extends BaseViewModel<BindingHolder<FourViewBinding>> {

    private TabViewModel tabViewModel;
    private ControlScrollViewPager viewPager;
    private ProductDetailEntity detail;
    public ObservableBoolean showTabs = new ObservableBoolean(false);
    public ObservableBoolean showWideTabs = new ObservableBoolean(false);
    public ObservableBoolean showScrollArrow = new ObservableBoolean(false);

    public ProductDetailTabViewModel(@Nonnull ControlScrollViewPager viewPager, ProductDetailEntity detail) {
        this.viewPager = viewPager;
        this.detail = detail;
    }

    private TabViewModel createTabViewModel() {
        TabViewModel.TabViewModelBuilder builder = new TabViewModel.TabViewModelBuilder(this);
        builder.setHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_44));
        builder.setIndicatorVisible(true);
        builder.setIndicatorColors(ThemeManager.getInstance().getMainColor());
        builder.setTabWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20));
        builder.setIndicatorPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3));
        builder.setTabTextStyle(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
        builder.setScrollable(true);
        builder.setShowUnderline(true);
        builder.setSmoothScroll(true);
        builder.setViewPager(viewPager);
        // Runs on every page change. Each tab view is cast to TextView, so every tab must be one.
        // The tab at the new position gets the main color and bold, and the rest get color_333333
        // with style 0, which is normal.
        builder.setOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //遍历更新滑动的textview的颜色
                List<View> tabViews = tabViewModel.createTabModel().tabViews;
                for (int i = 0; i < tabViews.size(); i++) {
                    TextView tabView = (TextView) tabViews.get(i);
                    int color = 0;
                    int style = 0;
                    if (i == position) {
                        //选中的tab
                        color = ThemeManager.getInstance().getMainColor();
                        style = Typeface.BOLD;
                    } else {
                        color = getColor(R.color.color_333333);
                    }
                    tabView.setTextColor(color);
                    tabView.setTypeface(Typeface.DEFAULT, style);
                }
            }
        });
        // Tabs are added in a fixed order, each given the running count as its position, so
        // positions stay consecutive when some content is missing. With only specifications and
        // FAQ present, they get positions 0 and 1. The pager's pages need the same order for a tap
        // to open the matching page.
        int itemCount = 0;
        // The description tab appears when either the description or the detail page data is not
        // blank.
        if (StringUtils.isAllNotBlank(detail.getDesc()) || StringUtils.isAllNotBlank(detail.getDetailPageData())) {
            //商品详情
            builder.addTab(createTabItem(R.string.str_product_desc, itemCount));
            itemCount++;
        }
        if (CollectionUtils.isNotEmpty(detail.getSpecifications())) {
            //具体参数
            builder.addTab(createTabItem(R.string.str_product_specification, itemCount));
            itemCount++;
        }
        if (StringUtils.isAllNotBlank(detail.getNutrition())) {
            //营养参数
            builder.addTab(createTabItem(R.string.str_product_nutrition, itemCount));
            itemCount++;
        }
        if (StringUtils.isAllNotBlank(detail.getDetailFaq())) {
            //常见问题
            builder.addTab(createTabItem(R.string.str_common_problem, itemCount));
            itemCount++;
        }
        // With one tab the strip is hidden. For example, 3 tabs set showTabs and showWideTabs but
        // not showScrollArrow.
        showTabs.set(itemCount > 1);
        showWideTabs.set(itemCount > 2);
        showScrollArrow.set(itemCount > 3);
        return builder.build();
    }

    @SensorsDataInstrumented
    private void onTabClick(int position, View view) {
        // Moves the pager with smooth scrolling when a pager is present, then reports the click to
        // the analytics helper.
        if (viewPager != null) viewPager.setCurrentItem(position, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private TextViewModel createTabItem(int resId, int position) {
        TextViewModel.TextViewModelBuilder builder = new TextViewModel.TextViewModelBuilder();
        builder.setGravity(Gravity.CENTER);
        builder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Position 0 starts highlighted to match the first page, because no page change event has
        // recolored the tabs yet.
        builder.setTextColor(position == 0 ? ThemeManager.getInstance().getMainColor() :
                ResourceHelper.getColor(R.color.color_333333));
        builder.setTextStyle(position == 0 ? Typeface.BOLD : Typeface.NORMAL);
        builder.setTextSizeRes(R.dimen.font_14);
        builder.setContent(getString(resId));
        // The lambda captures this tab's position, so a tap selects that page.
        builder.setOnClickListener((view) -> {
            onTabClick(position, view);
        });
        return builder.build();
    }

    @Override
    public void onViewBound(View view) {
        tabViewModel = createTabViewModel();
        // Binds the tab model into the binding's viewModel field.
        ViewPagerBinder.bind(getViewInterface().getBinding().viewModel, this, tabViewModel);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_product_detail_tab;
    }
}
