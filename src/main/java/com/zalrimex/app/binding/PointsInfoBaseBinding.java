/*
 * Abstract base that holds the views of the use-points item. The protected constructor copies the
 * switch, four texts and two plain views into public final fields, and a subclass binds them to
 * the UsePointsViewModel kept in viewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_use_point: the points that the order may use and the switch to use them, UsePointsViewModel.
 */
public abstract class PointsInfoBaseBinding extends ViewDataBinding {
    /**
     * A library switch view rather than a platform widget, so its state and listener methods come
     * from that library.
     */
    @NonNull
    public final io.pritatec.switchs.SwitchButton switchButton;
    @NonNull
    public final android.widget.TextView totalPointsText;
    @NonNull
    public final android.widget.TextView pointsNameText;
    @NonNull
    public final android.widget.TextView discountView;
    @NonNull
    public final android.widget.TextView tipsText;
    @NonNull
    public final android.view.View viewDivider;
    @NonNull
    public final android.view.View toggleView;
    @Bindable
    protected com.zalrimex.app.item.UsePointsViewModel viewModel;

    /**
     * Each argument is stored by position, so a call site must pass the views in exactly this
     * order.
     */
    protected PointsInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.switchs.SwitchButton switchButton
            , android.widget.TextView totalPointsText
            , android.widget.TextView pointsNameText
            , android.widget.TextView discountView
            , android.widget.TextView tipsText
            , android.view.View viewDivider
            , android.view.View toggleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchButton = switchButton;
        this.totalPointsText = totalPointsText;
        this.pointsNameText = pointsNameText;
        this.discountView = discountView;
        this.tipsText = tipsText;
        this.viewDivider = viewDivider;
        this.toggleView = toggleView;
    }
}
