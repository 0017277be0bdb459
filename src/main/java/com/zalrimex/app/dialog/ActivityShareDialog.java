/*
 * Bottom-anchored, full-size share dialog that gives CouponShareDialogVModel a coupon activity,
 * the host Activity and optional share parameters. The constructor stores the coupon activity and
 * host Activity. setShareParam is a chainable setter, and only a view model created after it runs
 * sees its value, because createViewModel reads the field at that moment.
 */
package com.zalrimex.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.CouponShareDialogBinding;
import com.zalrimex.app.entity.ShareCouponDetailEntity;
import com.zalrimex.app.entity.ShareParamEntity;
import com.zalrimex.app.viewmodel.dialog.CouponShareDialogVModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

import org.jetbrains.annotations.NotNull;

public class ActivityShareDialog extends BaseViewModelDialog<CouponShareDialogBinding, CouponShareDialogVModel> {
    /**
     * Stays null when setShareParam is never called; createViewModel passes it through without
     * substituting a default.
     */
    private ShareParamEntity shareParam;
    private ShareCouponDetailEntity.Activity couponActivity;
    private Activity activity;

    /**
     * The Context goes to the base dialog, while the separate Activity is kept for the view model.
     */
    public ActivityShareDialog(@NotNull Context context, ShareCouponDetailEntity.Activity couponActivity, Activity activity) {
        super(context);
        this.couponActivity = couponActivity;
        this.activity = activity;
    }

    @Override
    public CouponShareDialogVModel createViewModel() {
        return new CouponShareDialogVModel(couponActivity, shareParam, activity);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public ActivityShareDialog setShareParam(ShareParamEntity shareParam) {
        this.shareParam = shareParam;
        return this;
    }

    @Override
    public void onViewAttached(CouponShareDialogVModel model) {

    }
}
