/*
 * Abstract binding with one LinearLayout container and a bindable RightsInterestViewModel named
 * rightsViewModel, leaving all binding work to concrete subclasses.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.RightsInterestViewModel;

public abstract class SimpleLinearBinding extends ViewDataBinding {
    public final LinearLayout container;


    @Bindable
    protected RightsInterestViewModel rightsViewModel;

    protected SimpleLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
