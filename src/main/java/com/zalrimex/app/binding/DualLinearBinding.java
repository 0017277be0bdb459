/*
 * Abstract binding for a product description title that holds a ProductDesTitle model. It exposes
 * two LinearLayout containers as final fields.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ProductDesTitle;

public abstract class DualLinearBinding extends ViewDataBinding {

    @Bindable
    protected ProductDesTitle model;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    /**
     * The super call must come first, as Java requires; after it the two layouts are stored in the
     * order they are passed.
     */
    protected DualLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout firstLayout, LinearLayout secondLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }
}
