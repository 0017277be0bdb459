/*
 * Builds a ReceivingDetailsDialogViewModel from the Awards the dialog was given. The base dialog
 * calls createViewModel to get that model, and onViewAttached adds no further setup.
 */
package com.zalrimex.app.dialog;

import android.content.Context;

import com.zalrimex.app.binding.LogisticsDialogBindingBase;
import com.zalrimex.app.entity.Awards;
import com.zalrimex.app.viewmodel.dialog.ReceivingDetailsDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

/**
 * Shows where and how a won prize is delivered (ReceivingDetailsDialogViewModel).
 */
public class AwardsDialog extends BaseViewModelDialog<LogisticsDialogBindingBase, ReceivingDetailsDialogViewModel> {

    private final Awards awards;

    public AwardsDialog(Context context, Awards awards) {
        super(context);
        this.awards = awards;
    }

    @Override
    public ReceivingDetailsDialogViewModel createViewModel() {
        // Pairs the dialog's own context with the awards object stored at construction, passed on
        // unchanged.
        return new ReceivingDetailsDialogViewModel(getContext(), awards);
    }

    @Override
    public void onViewAttached(ReceivingDetailsDialogViewModel viewModel) {

    }
}
