/*
 * Configures a tab strip with pages. A builder collects page view models, inflating and binding a
 * view for each one as it is added, and stores indicator, sizing and scroll options. build() wraps
 * the builder, and createTabModel() copies those options into a new TabModel for the tab widget on
 * each call. The builder is shared, not copied, so pages added after build() show up through
 * getPage and in later createTabModel() calls.
 */
package io.pritatec.viewmodel.common;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritatec.tab.base.TabAdapter;
import com.pritatec.tab.base.TabLayout;
import com.pritatec.tab.model.TabModel;
import com.pritatec.tab.view.ControlScrollViewPager;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.R;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

public class TabViewModel extends BaseViewModel<BindingHolder<ViewDataBinding>> {

    private TabViewModelBuilder builder;

    @Override
    public int getItemLayoutId() {
        return builder.layoutId;
    }

    public TabViewModel(TabViewModelBuilder builder) {
        this.builder = builder;
    }

    public int getSelectedIndex() {
        return builder.selectedIndex;
    }

    /**
     * Unchecked cast: the caller chooses V, and a wrong type fails with ClassCastException where
     * the result is assigned; an out-of-range position past the end yields null.
     */
    public <V> V getPage(int position) {
        return (V) builder.getViewModel(position);
    }

    public static class TabViewModelBuilder {

        /**
         * tabLayout and tabAdapter have no builder setter, so createTabModel passes them as null.
         */
        private ControlScrollViewPager viewPager;
        private TabLayout tabLayout;

        private TabAdapter tabAdapter;
        private ViewPager.OnPageChangeListener pageChangeListener;

        /**
         * addTab and addTabs append to both lists in the same order, so index i names the same
         * page in each.
         */
        private List<View> views = new ArrayList<>();
        private List<BaseViewModel> viewModels = new ArrayList<>();

        private LayoutInflater inflater;

        /**
         * Tab高度
         */
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Tab宽度
         */
        private int tabWidth = 100;

        /**
         * 指示器的padding值
         */
        private int indicatorPadding = 10;

        /**
         * 指示器颜色
         */
        private int[] indicatorColors = new int[]{Color.RED};

        /**
         * 默认选中第几项
         */
        private int selectedIndex = 0;

        private boolean indicatorVisible = true;

        private boolean scrollable = true;

        private boolean smoothScroll = true;

        private boolean showUnderline = true;

        private int layoutId = R.layout.include_tab_horizontal_layout_view_model;

        /**
         * No builder method changes it, so createTabModel always passes false.
         */
        private boolean autoSelect = false;

        /**
         * Supplies the context for the inflater and is passed to ViewPagerBinder for every page.
         */
        private BaseViewModel parentViewModel;

        /**
         * 普通Text的mStyle
         */
        private int tabTextStyle = Typeface.NORMAL;

        /**
         * Takes the LayoutInflater from the parent's context right away, so the parent must
         * already have a context here.
         */
        public TabViewModelBuilder(BaseViewModel parentViewModel) {
            this.parentViewModel = parentViewModel;
            inflater = LayoutInflater.from(parentViewModel.getContext());
        }

        /**
         * Inflates the page's own layout with no parent view, binds it against the parent view
         * model, and returns the root for the views list.
         */
        private View createTabView(BaseViewModel viewModel) {
            ViewDataBinding binding = DataBindingUtil.inflate(getInflater(), viewModel.getItemLayoutId(), null, false);
            ViewPagerBinder.bind(binding, parentViewModel, viewModel);
            return binding.getRoot();
        }

        public TabViewModelBuilder setIndicatorPadding(int indicatorPadding) {
            this.indicatorPadding = indicatorPadding;
            return this;
        }

        /**
         * @param style {@link Typeface#BOLD}.etc
         */
        public TabViewModelBuilder setTabTextStyle(int style) {
            this.tabTextStyle = style;
            return this;
        }

        public TabViewModelBuilder setIndicatorVisible(boolean indicatorVisible) {
            this.indicatorVisible = indicatorVisible;
            return this;
        }

        public TabViewModelBuilder setTabWidth(int tabWidth) {
            this.tabWidth = tabWidth;
            return this;
        }

        public TabViewModelBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public TabViewModelBuilder setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
            this.pageChangeListener = pageChangeListener;
            return this;
        }

        public TabViewModelBuilder setShowUnderline(boolean value) {
            this.showUnderline = value;
            return this;
        }

        public TabViewModelBuilder setSmoothScroll(boolean value) {
            this.smoothScroll = value;
            return this;
        }

        public TabViewModelBuilder addTab(BaseViewModel viewModel) {
            viewModels.add(viewModel);
            views.add(createTabView(viewModel));
            return this;
        }

        /**
         * If inflating one page throws, viewModels already holds the whole list while views holds
         * only the pages before it.
         */
        public <T extends BaseViewModel> TabViewModelBuilder addTabs(List<T> viewModels) {
            this.viewModels.addAll(viewModels);
            for (T viewModel : viewModels) {
                views.add(createTabView(viewModel));
            }
            return this;
        }

        public TabViewModelBuilder setViewPager(ControlScrollViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public TabViewModel build() {
            return new TabViewModel(this);
        }

        public TabViewModelBuilder setScrollable(boolean scrollable) {
            this.scrollable = scrollable;
            return this;
        }

        public LayoutInflater getInflater() {
            return inflater;
        }

        public BaseViewModel getViewModel(int position) {
            // An empty list or a position at or past the end returns null; a negative position
            // still reaches get() and throws IndexOutOfBoundsException.
            if (CollectionUtils.isEmpty(viewModels) || position >= viewModels.size()) {
                return null;
            }

            return viewModels.get(position);
        }

        /**
         * Stores the array passed in; a call with no arguments leaves an empty array.
         */
        public TabViewModelBuilder setIndicatorColors(int... colors) {
            this.indicatorColors = colors;
            return this;
        }
    }

    public TabModel createTabModel() {
        TabModel tabModel = new TabModel();
        // Hands over the builder's own views list, not a copy.
        tabModel.setViews(builder.views);
        tabModel.setScrollable(builder.scrollable);
        tabModel.setIndicatorColors(builder.indicatorColors);
        tabModel.setTabAdapter(builder.tabAdapter);
        tabModel.setOnPageChangeListener(builder.pageChangeListener);
        tabModel.setViewPager(builder.viewPager);
        // Mixing an int with 0.0F makes the result a float. Example: a visible indicator with
        // padding 10 gives 10.0F, and a hidden one gives 0.0F whatever was set; the tab width on
        // the next line follows the same rule.
        tabModel.setIndicatorPadding(builder.indicatorVisible ? builder.indicatorPadding : 0.0F);
        tabModel.setTabWidth(builder.indicatorVisible ? builder.tabWidth : 0.0F);
        tabModel.setIndicatorVisible(builder.indicatorVisible);
        tabModel.setTabTextStyle(builder.tabTextStyle);
        tabModel.setTabLayout(builder.tabLayout);
        tabModel.setAutoSelect(builder.autoSelect);
        tabModel.setSmoothScroll(builder.smoothScroll);
        tabModel.setShowUnderline(builder.showUnderline);
        return tabModel;
    }

    @Override
    public void onViewBound(View view) {
    }

    /**
     * Returned as stored, WRAP_CONTENT by default, with no resource lookup.
     */
    public int getTabHeight() {
        return builder.height;
    }
}
