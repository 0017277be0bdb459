/*
 * Abstract binding for a recommendation screen backed by a MineRecommendViewModel. It keeps the
 * included header as a HeaderViewModel, the root ConstraintLayout and a MaterialProgressBar as
 * final fields, all of them assigned once in the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.MineRecommendViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ConstraintProgressBinding extends ViewDataBinding {

    @Bindable
    protected MineRecommendViewModel model;

    /**
     * Typed as the library's HeaderViewModel and final, so the header include cannot be replaced
     * after construction.
     */
    public final HeaderViewModel headerInclude;

    public final ConstraintLayout rootLayout;

    public final MaterialProgressBar progressBar;

    /**
     * Forwards the binding component, root and observed-field count to ViewDataBinding before
     * storing the views.
     */
    protected ConstraintProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeaderViewModel headerInclude, ConstraintLayout rootLayout, MaterialProgressBar progressBar, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }
}
