/*
 * Abstract binding for a product recommendation block driven by a ProductRecommendViewModel. It
 * exposes a status include and a MaterialProgressBar used as the loading indicator.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ProductRecommendViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ProgressBarBinding extends ViewDataBinding {

    @Bindable
    protected ProductRecommendViewModel model;

    public final HeaderViewModel statusInclude;

    public final MaterialProgressBar loadingBar;

    /**
     * ViewDataBinding gets the first three arguments; the include and progress bar are stored once
     * and cannot be reassigned.
     */
    protected ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeaderViewModel statusInclude, MaterialProgressBar loadingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusInclude = statusInclude;
        this.loadingBar = loadingBar;
    }
}
