/*
 * Shows a match-parent dialog built from an order's payment info, an int count and a delivery
 * address. The constructor stores the three values, createViewModel passes them in that order to
 * RealNameAuthDialogViewModel, and onViewAttached turns off closing by an outside touch.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalrimex.app.binding.InputDialogBaseBinding;
import com.zalrimex.app.entity.ConfirmOrderAddressEntity;
import com.zalrimex.app.entity.OrderPaymentInfoEntity;
import com.zalrimex.app.viewmodel.dialog.RealNameAuthDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseContextVModel;

import org.jetbrains.annotations.NotNull;

public class PaymentInfoDialog extends BaseContextVModel<InputDialogBaseBinding, RealNameAuthDialogViewModel> {

    private OrderPaymentInfoEntity orderPaymentInfo;
    int count;
    ConfirmOrderAddressEntity address;

    public PaymentInfoDialog(@NotNull Context context, OrderPaymentInfoEntity orderPaymentInfo, int count, ConfirmOrderAddressEntity address) {
        super(context);
        this.orderPaymentInfo = orderPaymentInfo;
        this.count = count;
        this.address = address;
    }

    @Override
    public RealNameAuthDialogViewModel createViewModel() {
        return new RealNameAuthDialogViewModel(orderPaymentInfo, count, address);
    }

    @Override
    public void onViewAttached(RealNameAuthDialogViewModel vModel) {
        // Only outside touches are affected here; the cancelable setting is not changed by this
        // dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getDialogWidth() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }
}
