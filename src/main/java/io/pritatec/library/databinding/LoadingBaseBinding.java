/*
 * Base for the loading layout's binding: it passes the root and local field count to
 * ViewDataBinding and exposes the progress bar view.
 */
package io.pritatec.library.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The include_loading layout: a progress bar. It binds no variable.
 */
public abstract class LoadingBaseBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the mapped views.
     */
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;

    protected LoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
