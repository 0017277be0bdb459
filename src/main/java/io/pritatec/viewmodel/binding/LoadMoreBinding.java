/*
 * Binding base that only stores the MaterialProgressBar reference a subclass passes in; it
 * declares no bindable field, so any model lives in the subclass.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The include_material_progress_bar_load_more layout: the progress bar of a load-more footer.
 */
public abstract class LoadMoreBinding extends ViewDataBinding {
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;

    protected LoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
