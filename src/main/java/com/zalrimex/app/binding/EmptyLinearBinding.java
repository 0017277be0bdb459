/*
 * Abstract binding with no bound variable that only exposes its LinearLayout root as rootLayout,
 * passing component, root and field count straight to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLinearBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    protected EmptyLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
