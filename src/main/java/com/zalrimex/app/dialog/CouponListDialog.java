/*
 * Shows a store's coupon list in a full-screen dialog anchored to the bottom. The list given to
 * the constructor is kept and passed to a ReceiveCouponDialogViewModel when createViewModel runs,
 * and confirm forwards to that view model's resetAndReload.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.DialogBinding;
import com.zalrimex.app.entity.StoreCouponEntity;
import com.zalrimex.app.viewmodel.dialog.ReceiveCouponDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseContextVModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 说明：店铺优惠券列表弹窗
 */
public class CouponListDialog extends BaseContextVModel<DialogBinding, ReceiveCouponDialogViewModel> {

    /**
     * Passed as is to the view model, so both hold the same list reference.
     */
    private List<StoreCouponEntity> coupons;

    public CouponListDialog(@NotNull Context context, List<StoreCouponEntity> coupons) {
        super(context);
        this.coupons = coupons;
    }

    @Override
    public ReceiveCouponDialogViewModel createViewModel() {
        return new ReceiveCouponDialogViewModel(coupons);
    }

    @Override
    public void onViewAttached(ReceiveCouponDialogViewModel vModel) {

    }

    public void confirm() {
        // The null check turns confirm into a no-op, rather than a NullPointerException, whenever
        // getViewModel returns null.
        if (getViewModel() != null) {
            getViewModel().resetAndReload();
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
