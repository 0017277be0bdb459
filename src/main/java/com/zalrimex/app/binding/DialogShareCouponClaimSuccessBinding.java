/*
 * Exposes two TextViews of the coupon-claim-success dialog and a bindable
 * ShareCouponClaimSuccessVModel slot to a subclass that supplies the inflated views.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.ShareCouponClaimSuccessVModel;

public abstract class DialogShareCouponClaimSuccessBinding extends ViewDataBinding {
    public final TextView couponText;
    public final TextView shortTitleText;
    @Bindable
    protected ShareCouponClaimSuccessVModel mViewModel;

    protected DialogShareCouponClaimSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout card
        , TextView couponText
        , TextView shortTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponText = couponText;
        this.shortTitleText = shortTitleText;
    }
}
