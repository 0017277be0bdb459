/*
 * Declares a base bound to a FreeSampleItem through the bindable item field, with no view fields,
 * so subclasses supply all view binding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.FreeSampleItem;

public abstract class SingleDataBinding extends ViewDataBinding {

    @Bindable
    protected FreeSampleItem item;

    protected SingleDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
