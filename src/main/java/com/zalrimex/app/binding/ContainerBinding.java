/*
 * Abstract binding base with no bindable variable that only gives callers typed access to one
 * LinearLayout, contentLayout.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }
}
