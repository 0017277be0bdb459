/*
 * Abstract binding for a shop screen backed by a ShopViewModel. It gathers a content FrameLayout,
 * header and footer includes, an icon image, a SlidingTabLayout and a ViewFlipper. The ViewFlipper
 * shows one child at a time, so callers switch its content through this field. All exposed views
 * are final and set once in the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.tablayout.SlidingTabLayout;
import com.zalrimex.app.viewmodel.view.ShopViewModel;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;

public abstract class TabFlipperBinding extends ViewDataBinding {

    @Bindable
    protected ShopViewModel model;

    public final FrameLayout contentFrame;

    /**
     * Held as the library's FirstItemModel, exactly as passed in.
     */
    public final FirstItemModel headerInclude;

    /**
     * Held as the library's AbstractReuseViewPagerBinding; it is final, so the footer include
     * stays fixed.
     */
    public final AbstractReuseViewPagerBinding footerInclude;

    public final ImageView iconImage;

    public final SlidingTabLayout tabLayout;

    public final ViewFlipper viewFlipper;

    /**
     * ViewDataBinding receives the first three arguments, and the kept views are then assigned in
     * argument order with no null checks.
     */
    protected TabFlipperBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout contentFrame, FirstItemModel headerInclude, AbstractReuseViewPagerBinding footerInclude
            , ImageView iconImage, LinearLayout statusInclude, SlidingTabLayout tabLayout, ViewFlipper viewFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.iconImage = iconImage;
        this.tabLayout = tabLayout;
        this.viewFlipper = viewFlipper;
    }
}
