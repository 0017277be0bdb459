/*
 * Abstract data-binding base that keeps the root ConstraintLayout and two nested bindings, a
 * RefreshPageBaseBinding header and an HFSRecyclerBinding content area, as public fields, and
 * holds a WithdrawOrderViewModel as the bindable view model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.WithdrawOrderViewModel;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    /**
     * titleView and contentView are bindings of included layouts rather than plain views, so their
     * own views are reached through these objects.
     */
    public final RefreshPageBaseBinding titleView;
    public final HFSRecyclerBinding contentView;
    @Bindable
    protected WithdrawOrderViewModel viewModel;

    protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout
            , RefreshPageBaseBinding titleView
            , HFSRecyclerBinding contentView
            , ImageView divider
            , TextView orderAmountTitle
            , TextView orderAmountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.contentView = contentView;
    }

}
