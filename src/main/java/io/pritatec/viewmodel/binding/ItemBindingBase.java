/*
 * Abstract binding base with no view references of its own, only a bindable TitleBarModel slot
 * named stateViewModel for a subclass to fill.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.common.TitleBarModel;

/**
 * Base of the item_header binding (ItemBinding): holds the bindable TitleBarModel.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @Bindable
    protected TitleBarModel stateViewModel;

    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
