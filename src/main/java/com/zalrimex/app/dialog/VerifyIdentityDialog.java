package com.zalrimex.app.dialog;

import android.content.Context;

import com.zalrimex.app.binding.VerificationDialogBindingBase;
import com.zalrimex.app.viewmodel.dialog.VerifyIdentityDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

/**
 * The identity check before a withdrawal (dialog_verify_identity): image code, SMS code to the
 * bound phone, then the withdrawal of one order (VerifyIdentityDialogViewModel).
 */
public class VerifyIdentityDialog extends BaseViewModelDialog<VerificationDialogBindingBase, VerifyIdentityDialogViewModel> {

    private final String withdrawOrderId;

    public VerifyIdentityDialog(Context context, String withdrawOrderId) {
        super(context);
        this.withdrawOrderId = withdrawOrderId;
    }

    @Override
    public VerifyIdentityDialogViewModel createViewModel() {
        return new VerifyIdentityDialogViewModel(withdrawOrderId);
    }

    @Override
    public void onViewAttached(VerifyIdentityDialogViewModel viewModel) {

    }
}
