/*
 * Abstract binding for a multi-sample gift title row that holds a MultiSampleGiftTitleViewModel
 * and exposes one label TextView.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.MultiSampleGiftTitleViewModel;

public abstract class SingleTextBinding extends ViewDataBinding {

    @Bindable
    protected MultiSampleGiftTitleViewModel model;

    public final TextView labelText;

    /**
     * Forwards the binding component, root and observed-field count, then stores the label view as
     * passed.
     */
    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
}
