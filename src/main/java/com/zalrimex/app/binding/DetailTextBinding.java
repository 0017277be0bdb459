/*
 * Abstract binding base for a layout with a HeaderViewModel reference and four text views. The
 * constructor only forwards the root and slot count to ViewDataBinding and stores these final
 * references, while the view model arrives through the subclass's setViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class DetailTextBinding extends androidx.databinding.ViewDataBinding {
    protected DetailTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.pritatec.viewmodel.binding.HeaderViewModel headerBar
        , android.widget.TextView titleView
        , android.widget.TextView priceView
        , android.widget.TextView countView
        , android.widget.TextView statusView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBar = headerBar;
        this.titleView = titleView;
        this.priceView = priceView;
        this.countView = countView;
        this.statusView = statusView;
    }
    public final io.pritatec.viewmodel.binding.HeaderViewModel headerBar;
    public final android.widget.TextView titleView;
    public final android.widget.TextView priceView;
    public final android.widget.TextView countView;
    public final android.widget.TextView statusView;
    @Bindable
    protected com.zalrimex.app.viewmodel.view.ShareCouponInviteViewModel detailViewModel;
    public abstract void setViewModel(com.zalrimex.app.viewmodel.view.ShareCouponInviteViewModel viewModel);
}
