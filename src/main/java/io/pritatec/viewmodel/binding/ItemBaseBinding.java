/*
 * Declares an abstract data-binding base that holds one bindable ImageViewModel field,
 * stateViewModel, for subclasses to set and read.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.common.ImageViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @Bindable
    protected ImageViewModel stateViewModel;

    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
