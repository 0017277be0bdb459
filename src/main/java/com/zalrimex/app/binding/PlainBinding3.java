/*
 * Abstract base binding with no views and no variables; it only forwards its constructor arguments
 * to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class PlainBinding3 extends ViewDataBinding {

    protected PlainBinding3(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
