/*
 * Binding base for a page layout: it holds final references to ten views, from the coordinator and
 * app bar to the refresh layout and the header and footer panels and containers, plus a bindable
 * AppBarLayoutModel slot. The constructor only stores what a subclass passes in; it binds nothing
 * and reads no model.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A refreshable page with a collapsing app bar: the app bar with its scrolling header and its fixed
 * content, the content frame, the loading and error layers, and the panels above (headerLayout) and
 * below (footerLayout) the page.
 */
public abstract class PageBindingBase extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public final android.widget.FrameLayout loadingLayout;

    public final android.widget.FrameLayout errorLayout;

    public final android.widget.FrameLayout centerContainer;

    public final android.widget.LinearLayout footerContainer;

    public final android.widget.LinearLayout headerContainer;

    public final android.widget.LinearLayout footerLayout;

    public final android.widget.LinearLayout headerLayout;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @Bindable
    protected io.pritatec.viewmodel.common.AppBarLayoutModel viewModel;

    protected PageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
            android.widget.FrameLayout loadingLayout,
            android.widget.FrameLayout errorLayout,
            android.widget.FrameLayout centerContainer,
            android.widget.LinearLayout footerContainer,
            android.widget.LinearLayout headerContainer,
            android.widget.LinearLayout footerLayout,
            android.widget.LinearLayout headerLayout,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        // The observable slot count is passed straight through; this class registers nothing
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored exactly as given, so a null argument leaves that field null.
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.centerContainer = centerContainer;
        this.footerContainer = footerContainer;
        this.headerContainer = headerContainer;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
    }
}
