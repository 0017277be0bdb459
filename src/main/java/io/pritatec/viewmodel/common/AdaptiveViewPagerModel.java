/*
 * Wraps a height-adapting ViewPager as a view model whose pages are themselves view models. When
 * the view is bound, onViewBound calls bindPager. bindPager hands the item list to a lazily
 * created ViewModelPagerAdapter and pushes the stored paging, padding, clipping, transformer and
 * listener settings onto the pager taken from the binding. getViewPager returns null while the
 * model is not attached, so the pager is only reachable after binding.
 */
package io.pritatec.viewmodel.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pritatec.tab.view.AdaptiveHeightViewPager;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.log.Logger;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.binding.AbstractAdaptiveViewPagerBinding;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.adapter.ViewModelPagerAdapter;

import java.util.List;

public class AdaptiveViewPagerModel extends BaseViewModel<BindingHolder<AbstractAdaptiveViewPagerBinding>> {

    private List<BaseViewModel> items;
    private int paddingTop;
    private int paddingBottom;
    private int paddingRight;
    private int offscreenPageLimit;
    private boolean smoothScroll;
    private ViewModelPagerAdapter adapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ViewPager.PageTransformer pageTransformer;
    private int paddingLeft;
    private int pageMargin;
    private boolean clipChildren;
    private boolean clipToPadding;

    /**
     * Does nothing for a null or empty list, which leaves the pager without an adapter.
     */
    protected void bindPager() {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        getAdapter().setItems(items);
        // Uses the larger of the stored limit and the page count. With a limit of 3, five items
        // give 5 and two items give 3.
        getViewPager().setOffscreenPageLimit(offscreenPageLimit < items.size() ? items.size() : offscreenPageLimit);
        getViewPager().setViewPagerSmoothScroll(smoothScroll);
        getViewPager().setAdapter(getAdapter());
        getViewPager().setPageMargin(pageMargin);
        getViewPager().setClipChildren(clipChildren);
        getViewPager().setClipToPadding(clipToPadding);
        getViewPager().setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        getViewPager().setPageTransformer(false, pageTransformer);
        // Removing first means a rebind that runs bindPager again leaves this listener registered
        // once, not twice.
        if (pageChangeListener != null) {
            getViewPager().removeOnPageChangeListener(pageChangeListener);
            getViewPager().addOnPageChangeListener(pageChangeListener);
        }
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.include_adaptive_view_pager;
    }

    @Override
    public void onViewBound(View view) {
        bindPager();
    }

    /**
     * Created on first use and then reused, so repeated binds set items on the same adapter.
     */
    public ViewModelPagerAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ViewModelPagerAdapter(this);
        }
        return adapter;
    }

    public AdaptiveHeightViewPager getViewPager() {
        if (!isAttached()) {
            Logger.e("viewPager Not added to the container");
            return null;
        }
        return getViewInterface().getBinding().pager;
    }
}
