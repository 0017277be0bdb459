/*
 * Holds the post-sale reason dialog's views plus a bindable PostSaleReasonDialogViewModel slot.
 * The views are a RecyclerView, a reason TextView and two plain views named cancelView and
 * dismissView. A subclass supplies the inflated views through the constructor and writes
 * mViewModel when the variable is set. The view fields are final, so they stay fixed for the
 * binding's life.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrimex.app.viewmodel.dialog.PostSaleReasonDialogViewModel;

public abstract class DialogPostSaleReasonBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView reasonText;
    public final View cancelView;
    public final View dismissView;
    @Bindable
    protected PostSaleReasonDialogViewModel mViewModel;

    protected DialogPostSaleReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView reasonText
        , View cancelView
        , View dismissView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.reasonText = reasonText;
        this.cancelView = cancelView;
        this.dismissView = dismissView;
    }
}
