package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The view_loading_state layout as LoadingStateViewModel holds it: a LoadingStateBinding (the content
 * container and the included error view, toolbar) with the progress bar shown while loading.
 */
public abstract class LinearContentBinding extends LoadingStateBinding {
    public final MaterialProgressBar progressBar;

    protected LinearContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout, MaterialProgressBar progressBar, ViewCommonErrorBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount, toolbar, contentLayout);
        this.progressBar = progressBar;
    }
}
