/*
 * Abstract binding exposing a LinearLayout root and a HeaderViewModel-typed toolbar, with a
 * bindable RoundTableVoteViewModel in mViewModel; the constructor hands component, root and field
 * count to ViewDataBinding and keeps both views.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.RoundTableVoteViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class SaleReasonBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public final HeaderViewModel toolbar;


    @Bindable
    protected RoundTableVoteViewModel mViewModel;

    protected SaleReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, HeaderViewModel toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
