/*
 * Declares the store container and the included part of one store block in an order to confirm,
 * plus the bindable ConfirmOrderStoreViewModel that a subclass writes into them. The constructor
 * only stores the two references and passes the slot count on.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.ConfirmOrderStoreViewModel;

/**
 * Base binding of item_confirm_order_store: the store header container and the included product
 * list (include_recycler) of one ConfirmOrderStoreViewModel.
 */
public abstract class ConfirmOrderStoreBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout storeContainer;
    /**
     * The included part is stored with this type, as whatever object the subclass passes.
     */
    @NonNull
    public final io.pritatec.viewmodel.binding.HeaderViewModel includedBinding;
    /**
     * Nothing here assigns it, so it stays null until a subclass sets it.
     */
    @Bindable
    protected ConfirmOrderStoreViewModel mViewModel;

    protected ConfirmOrderStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout storeContainer
            , io.pritatec.viewmodel.binding.HeaderViewModel includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeContainer = storeContainer;
        this.includedBinding = includedBinding;
    }
}
