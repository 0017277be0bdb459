/*
 * Shows a two-page swipeable pager, with ShopCollectListViewModel at index 0 and
 * CollectListViewModel at index 1, under a header with a sliding indicator. isProductTab is true
 * exactly for page 0. Tab clicks set it together with the page, swipes set it through
 * onPageSelected, and its change callback moves the indicator under the matching tab label.
 */
package com.zalrimex.app.page;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.HeaderItemBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.MainActivity;

import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.common.LazyViewModelPager;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

public class CollectTabsViewModel extends BaseViewModel<ViewInterface<HeaderItemBinding>> implements ViewPager.OnPageChangeListener {

    /**
     * Reused for every move, but cloned from the live layout each time, so it never applies stale
     * constraints.
     */
    private ConstraintSet mConSet = new ConstraintSet();
    private LazyViewModelPager pagerAdapter;

    public ObservableBoolean isProductTab = new ObservableBoolean(true);

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_collect_list;
    }

    private ConstraintLayout getRootLayout() {
        return ((HeaderItemBinding) getViewInterface().getBinding()).container;
    }

    public ObservableInt screenWidth = new ObservableInt(ThemeManager.getInstance().getMainColor());

    @Override
    public void onViewBound(View view) {
        // Registered before the pager exists, so the very first page selection already moves the
        // indicator.
        observeTabChange();
        List<BaseViewModel<?>> pages = new ArrayList<>();
        pages.add(new ShopCollectListViewModel());
        pages.add(new CollectListViewModel());
        pagerAdapter = new LazyViewModelPager(pages);
        ViewPagerBinder.bind(((HeaderItemBinding) getViewInterface().getBinding()).headerBinding, this, pagerAdapter);
        pagerAdapter.getViewPager().addOnPageChangeListener(this);
    }

    private void observeTabChange() {
        // ObservableBoolean only notifies when the value really changes, so setting the same tab
        // again does not animate.
        isProductTab.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isProductTab.get()) {
                    applyTabConstraints(R.id.tv_product);
                } else {
                    applyTabConstraints(R.id.tv_detail);
                }
            }
        });
    }

    private void applyTabConstraints(int target) {
        mConSet.clone(getRootLayout());
        // Pins the indicator's start and end to the target label's start and end, so it lines up
        // with that label.
        mConSet.connect(R.id.view_indicator, ConstraintSet.START, target, ConstraintSet.START);
        mConSet.connect(R.id.view_indicator, ConstraintSet.END, target, ConstraintSet.END);
        // Must come before applyTo so that the constraint change animates.
        TransitionManager.beginDelayedTransition(getRootLayout());
        mConSet.applyTo(getRootLayout());
    }

    public Drawable createIndicatorDrawable() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getMainColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
    }

    public void onBackClicked() {
        getViewInterface().getActivity().finish();
    }

    /**
     * onPageSelected then sets the same value again, which causes no second notification.
     */
    public void showDetailTab() {
        isProductTab.set(false);
        pagerAdapter.getViewPager().setCurrentItem(1, true);
    }

    public void showProductTab() {
        isProductTab.set(true);
        pagerAdapter.getViewPager().setCurrentItem(0, true);
    }

    public void openMainPage() {
        MainActivity.start(getContext(), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every position other than 0 counts as the second tab.
        if (position == 0) {
            isProductTab.set(true);
        } else {
            isProductTab.set(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
