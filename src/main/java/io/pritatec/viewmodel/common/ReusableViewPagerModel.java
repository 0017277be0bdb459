/*
 * Wraps a ControlScrollViewPager as a view model whose pages are view models. The constructor
 * copies the page list and the chainable setters only store options. onViewBound runs bindPager,
 * which pushes the items into a lazily created ViewModelPagerAdapter and applies the stored
 * options to the pager, so most option changes made after binding take effect on the next bind.
 * setCurrentItem moves the pager and getItem reads a page model back.
 */
package io.pritatec.viewmodel.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pritatec.tab.view.ControlScrollViewPager;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.log.Logger;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.adapter.ViewModelPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReusableViewPagerModel extends BaseViewModel<BindingHolder<AbstractReuseViewPagerBinding>> {

    /**
     * The model's own list, filled by the constructor; the caller's list object is not kept.
     */
    private List<BaseViewModel> items = new ArrayList<>();
    private int offscreenPageLimit = 3;
    private boolean smoothScroll = true;
    private boolean adaptiveHeight = false;
    private boolean clipChildren = true;
    private boolean clipToPadding = true;
    private boolean scrollable = true;
    private int pageMargin = 0;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private ViewModelPagerAdapter adapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * The listener currently registered on the pager. It is kept apart from pageChangeListener so
     * that a rebind can still remove it after setPageChangeListener has replaced that field.
     */
    private ViewPager.OnPageChangeListener boundPageChangeListener;
    private ViewPager.PageTransformer pageTransformer;

    public ControlScrollViewPager getViewPager() {
        if (!isAttached()) {
            Logger.e("viewPager Not added to the container");
            return null;
        }
        return getViewInterface().getBinding().pager;
    }

    /**
     * addAll throws NullPointerException when given a null list.
     */
    public ReusableViewPagerModel(List<? extends BaseViewModel> items) {
        this.items.addAll(items);
    }

    protected void bindPager() {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        getAdapter().setItems(this.items);
        // Uses the larger of the stored limit and the page count: a limit of 3 with five pages
        // gives 5, and with two pages gives 3.
        getViewPager().setOffscreenPageLimit(offscreenPageLimit < items.size() ? items.size() : offscreenPageLimit);
        getViewPager().setViewPagerSmoothScroll(smoothScroll);
        getViewPager().setViewPagerAdaptiveHeight(adaptiveHeight);
        getViewPager().setAdapter(getAdapter());
        getViewPager().setPageMargin(pageMargin);
        getViewPager().setClipChildren(clipChildren);
        getViewPager().setClipToPadding(clipToPadding);
        getViewPager().setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        getViewPager().setPageTransformer(false, pageTransformer);
        // Example: the pager is bound with listener A, then setPageChangeListener(B) is called and
        // the model rebinds. The rebind removes A and adds B. A null listener only removes A.
        if (boundPageChangeListener != null) {
            getViewPager().removeOnPageChangeListener(boundPageChangeListener);
        }
        boundPageChangeListener = pageChangeListener;
        if (pageChangeListener != null) {
            getViewPager().addOnPageChangeListener(pageChangeListener);
        }
        // Returning true consumes the touch before the pager's own handling. The lambda reads
        // scrollable on each touch, so setScrollable takes effect at once after this listener is
        // set, without a rebind.
        getViewPager().setOnTouchListener((v, event) -> !scrollable);
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, false);
    }

    /**
     * Checking isAttached first returns quietly, whereas getViewPager would log an error when
     * detached.
     */
    public void setCurrentItem(int position, boolean scroll) {
        if (!isAttached()) {
            return;
        }
        if (getViewPager() == null) {
            return;
        }
        getViewPager().setCurrentItem(position, scroll);
    }

    public ReusableViewPagerModel setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        return this;
    }

    /**
     * false stops the user from swiping between pages; setCurrentItem still turns them.
     */
    public ReusableViewPagerModel setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        return this;
    }

    public ReusableViewPagerModel setAdaptiveHeight(boolean adaptiveHeight) {
        this.adaptiveHeight = adaptiveHeight;
        return this;
    }

    public ReusableViewPagerModel setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_reuse_view_pager;
    }

    @Override
    public void onViewBound(View view) {
        bindPager();
    }

    public ViewModelPagerAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ViewModelPagerAdapter(this);
        }
        return adapter;
    }


    /**
     * Makes an unchecked cast to the type the caller expects, so a wrong type fails with
     * ClassCastException at the caller. A position outside the list throws
     * IndexOutOfBoundsException. Returns null only when the list is empty.
     */
    public <V> V getItem(int position) {
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        return (V) items.get(position);
    }

}
