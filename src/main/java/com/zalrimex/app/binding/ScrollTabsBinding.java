/*
 * Abstract base binding for a horizontally scrolling tab strip bound to a
 * ChildTileFilterViewModel. It exposes the root ConstraintLayout, the HorizontalScrollView and the
 * LinearLayout that holds the tabs.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class ScrollTabsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstBlocRoot2;
    @NonNull
    public final android.widget.HorizontalScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout tabContainer;
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.view.ChildTileFilterViewModel mViewModel;

    /**
     * tabContainer sits inside scrollView, so tabs added to it scroll with it. All three views are
     * stored once after the superclass runs.
     */
    protected ScrollTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout firstBlocRoot2
        , android.widget.HorizontalScrollView scrollView
        , android.widget.LinearLayout tabContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstBlocRoot2 = firstBlocRoot2;
        this.scrollView = scrollView;
        this.tabContainer = tabContainer;
    }
}
