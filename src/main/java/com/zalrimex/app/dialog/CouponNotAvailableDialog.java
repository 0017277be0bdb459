/*
 * Keeps a hint and a list of BlackItems from its constructor. When the base dialog asks for its
 * view model, it passes both to CouponNotAvailableDialogVModel unchanged and in that order.
 * onViewAttached is left empty.
 */
package com.zalrimex.app.dialog;

import android.content.Context;

import com.zalrimex.app.binding.CouponNotAvailableDialogBinding;
import com.zalrimex.app.entity.BlackItems;
import com.zalrimex.app.viewmodel.dialog.CouponNotAvailableDialogVModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

import java.util.List;

/**
 * Lists the products a coupon cannot be used for, with the shop's hint
 * (CouponNotAvailableDialogVModel).
 */
public class CouponNotAvailableDialog extends BaseViewModelDialog<CouponNotAvailableDialogBinding, CouponNotAvailableDialogVModel> {

    private final String hint;
    /**
     * Only the list reference is stored. Later changes the caller makes to the same list are
     * therefore seen through this field too.
     */
    private final List<BlackItems> items;

    public CouponNotAvailableDialog(Context context, String hint, List<BlackItems> items) {
        super(context);
        this.hint = hint;
        this.items = items;
    }

    @Override
    public CouponNotAvailableDialogVModel createViewModel() {
        return new CouponNotAvailableDialogVModel(hint, items);
    }

    @Override
    public void onViewAttached(CouponNotAvailableDialogVModel viewModel) {

    }
}
