/*
 * Declares an abstract data binding base for a consult-record item layout, holding a bindable
 * ConsultRecordItem view model for subclasses to set and bind.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ConsultRecordItem;

public abstract class ItemConsultRecordBinding extends ViewDataBinding {
    @Bindable
    protected ConsultRecordItem viewModel;

    protected ItemConsultRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
