package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A loading state: the content, a progress bar and the included error view (toolbar), bound to a
 * LoadingStateViewModel.
 */
public abstract class LinearContentBinding extends ViewDataBinding {
    public final android.widget.LinearLayout contentLayout;

    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;

    public final EmptyStateBinding3 toolbar;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.LoadingStateViewModel viewModel;

    protected LinearContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout contentLayout,
            me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar,
            EmptyStateBinding3 toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
