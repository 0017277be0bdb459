/*
 * Abstract binding base that exposes the root ConstraintLayout, a SlidingTabLayout and an
 * AbstractReuseViewPagerBinding as final public fields. The subclass constructor supplies all
 * three after the ViewDataBinding super call, and no bindable variable is declared.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.tablayout.SlidingTabLayout;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;

public abstract class TabBarBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    /**
     * Despite its name, this field holds another binding of type AbstractReuseViewPagerBinding,
     * not a view model.
     */
    public final AbstractReuseViewPagerBinding viewModel;
    public final SlidingTabLayout tabLayout;

    protected TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, AbstractReuseViewPagerBinding viewModel,
        SlidingTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.viewModel = viewModel;
        this.tabLayout = tabLayout;
    }

}
