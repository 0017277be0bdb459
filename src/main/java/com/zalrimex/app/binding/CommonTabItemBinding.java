/*
 * Declares the title TextView and the indicator View of one tab item, plus the bindable
 * CommonTabItem that a subclass writes into them. The constructor only stores the two views and
 * passes the slot count on.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.CommonTabItem;

/**
 * Base binding of item_common_tab: the title and the indicator bar of one CommonTabItem.
 */
public abstract class CommonTabItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View indicatorView;
    /**
     * Nothing here assigns it, so it stays null until a subclass sets it.
     */
    @Bindable
    protected CommonTabItem viewModel;

    protected CommonTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , View indicatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.indicatorView = indicatorView;
    }
}
