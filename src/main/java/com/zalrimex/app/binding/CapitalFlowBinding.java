package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.CapitalFlowViewModel;

/**
 * Base binding of item_capital_flow: one capital-flow row of CapitalFlowViewModel, which sets the
 * state icon and the colours of the amount and of the withdraw status itself.
 */
public abstract class CapitalFlowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView tvWithdrawStatus;
    @Bindable
    protected CapitalFlowViewModel mViewModel;

    protected CapitalFlowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView image
            , View dividerView
            , LinearLayout container
            , TextView amount
            , TextView dateView
            , TextView tvWithdrawStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.dividerView = dividerView;
        this.amount = amount;
        this.dateView = dateView;
        this.tvWithdrawStatus = tvWithdrawStatus;
    }
}
