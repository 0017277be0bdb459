package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.ReceiveCouponDetailViewModel;

/**
 * Base binding of item_receive_coupon_detail: one coupon of a store to receive, ReceiveCouponDetailViewModel.
 */
public abstract class AbstractCouponItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView expiredView;
    @NonNull
    public final TextView typeView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView shortTitleView;
    @Bindable
    protected ReceiveCouponDetailViewModel mViewModel;

    protected AbstractCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView expiredView
            , TextView typeView
            , TextView valueView
            , TextView shortTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expiredView = expiredView;
        this.typeView = typeView;
        this.valueView = valueView;
        this.shortTitleView = shortTitleView;
    }
}
