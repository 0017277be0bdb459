/*
 * Abstract base for a binding that exposes its root layout as rootLayout and holds a bindable
 * ProductDes view model in mViewModel for subclasses to set.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ProductDes;

public abstract class ViewProductDesBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    @Bindable
    protected ProductDes mViewModel;

    protected ViewProductDesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
