/*
 * Abstract binding for a single label backed by a ProductTagItem held in mViewModel; setViewModel
 * is left abstract, so each concrete binding decides how a new item reaches labelText.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ProductTagItem;

public abstract class ContentTextBinding extends ViewDataBinding {
    public final TextView labelText;


    @Bindable
    protected ProductTagItem mViewModel;

    protected ContentTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }

    public abstract void setViewModel(ProductTagItem viewModel);
}
