/*
 * Base binding for a layout with no bound views or variables; it only passes its constructor
 * arguments to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    protected EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
