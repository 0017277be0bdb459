package com.zalrimex.app.dialog;

import android.content.Context;

import com.zalrimex.app.binding.ConstraintTextDialogBinding;
import com.zalrimex.app.viewmodel.dialog.PrivacyAgreementDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;
import io.reactivex.functions.Action;

/**
 * Asks the user to agree to the terms before signing in (PrivacyAgreementDialogViewModel); the
 * type picks the text, and onAgree runs once the user agrees.
 */
public class IndexedCloseDialog extends BaseViewModelDialog<ConstraintTextDialogBinding, PrivacyAgreementDialogViewModel> {

    private final int type;
    private final Action onAgree;

    public IndexedCloseDialog(Context context, int type, Action onAgree) {
        super(context);
        this.type = type;
        this.onAgree = onAgree;
    }

    @Override
    public PrivacyAgreementDialogViewModel createViewModel() {
        return new PrivacyAgreementDialogViewModel(type, onAgree);
    }

    @Override
    public void onViewAttached(PrivacyAgreementDialogViewModel viewModel) {

    }
}
