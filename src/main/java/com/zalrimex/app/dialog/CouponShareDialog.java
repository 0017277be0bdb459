/*
 * Centered, full-size dialog that shows one coupon through ShareCouponClaimSuccessVModel. The
 * coupon given to the constructor is the only state and is passed straight to the view model in
 * createViewModel.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.DialogShareCouponClaimSuccessBinding;
import com.zalrimex.app.entity.ShareCouponDetailEntity;
import com.zalrimex.app.viewmodel.dialog.ShareCouponClaimSuccessVModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

import org.jetbrains.annotations.NotNull;

public class CouponShareDialog extends BaseViewModelDialog<DialogShareCouponClaimSuccessBinding, ShareCouponClaimSuccessVModel> {
    /**
     * Package-private rather than private, so classes in this package can replace the coupon
     * before the view model is created.
     */
    ShareCouponDetailEntity.Coupon coupon;

    public CouponShareDialog(@NotNull Context context, ShareCouponDetailEntity.Coupon coupon) {
        super(context);
        this.coupon = coupon;
    }

    @Override
    public ShareCouponClaimSuccessVModel createViewModel() {
        return new ShareCouponClaimSuccessVModel(coupon);
    }

    /**
     * Centered, unlike the other share dialogs in this package, which anchor to the bottom.
     */
    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onViewAttached(ShareCouponClaimSuccessVModel shareCouponClaimSuccessVModel) {

    }
}
