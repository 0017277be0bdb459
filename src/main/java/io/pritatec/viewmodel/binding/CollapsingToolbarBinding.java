/*
 * Abstract holder of a collapsing-toolbar page's views and its view model. A subclass maps the
 * views from its layout and hands them to the constructor, which stores them in public final
 * fields for callers to fill or style. The subclass also sets viewModel.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A refreshable page with a collapsing toolbar: the app bar, the toolbar's left and right
 * containers, top and bottom panels, the header and the pinned footer containers, and the centre
 * (content) container.
 */
public abstract class CollapsingToolbarBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    public final android.widget.LinearLayout centerContainer;

    public final android.widget.LinearLayout leftContainer;

    public final android.widget.LinearLayout rightContainer;

    public final android.widget.LinearLayout topPanel;

    public final android.widget.LinearLayout bottomPanel;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    public final android.widget.FrameLayout headerContainer;

    public final android.widget.FrameLayout footerContainer;

    /**
     * Unlike the other views, the subclass finds this one by its id rather than by a binding tag.
     */
    public final io.pritatec.viewmodel.ui.widget.FloatingMenuView floatingMenuView;

    @Bindable
    protected io.pritatec.viewmodel.common.CollapsingToolbarModel viewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The views
     * arrive already cast by the subclass, and because the fields are final they stay the same
     * objects for the binding's life.
     */
    protected CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            android.widget.LinearLayout centerContainer,
            android.widget.LinearLayout leftContainer,
            android.widget.LinearLayout rightContainer,
            android.widget.LinearLayout topPanel,
            android.widget.LinearLayout bottomPanel,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            androidx.appcompat.widget.Toolbar toolbar,
            com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
            android.widget.FrameLayout headerContainer,
            android.widget.FrameLayout footerContainer,
            io.pritatec.viewmodel.ui.widget.FloatingMenuView floatingMenuView) {
        // Fields are assigned only after ViewDataBinding is set up with the root and the slot
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.centerContainer = centerContainer;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.headerContainer = headerContainer;
        this.floatingMenuView = floatingMenuView;
        this.footerContainer = footerContainer;
    }
}
