/*
 * Abstract binding base for a store row. It holds the ConstraintLayout container, an icon, a
 * title, a second text and a divider, plus a bindable ShopInfoViewModel, with each view set once
 * in the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The store row of a product: its container, icon, title, price text and divider.
 */
public abstract class ShopInfoBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.widget.ImageView icon;

    public final android.widget.TextView title;

    /**
     * tv1 is the row's second text, kept apart from title so each can be bound on its own.
     */
    public final android.widget.TextView tv1;

    public final android.view.View viewDividerStore;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.ShopInfoViewModel viewModel;

    protected ShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.ImageView icon,
            android.widget.TextView title,
            android.widget.TextView tv1,
            android.view.View viewDividerStore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.tv1 = tv1;
        this.viewDividerStore = viewDividerStore;
    }
}
