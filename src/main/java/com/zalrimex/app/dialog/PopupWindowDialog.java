/*
 * Shows a PopupWindowModel through GlobalPopupDialogViewModel. The model given to the constructor
 * is kept in a final field and passed unchanged to the view model the base dialog creates. No
 * extra work happens once the view attaches.
 */
package com.zalrimex.app.dialog;

import android.content.Context;

import com.zalrimex.app.binding.DialogGlobalBinding;
import com.zalrimex.app.entity.PopupWindowModel;
import com.zalrimex.app.viewmodel.dialog.GlobalPopupDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

/**
 * The server's global pop-up (AppContext.popupWindowModel), shown once a Sensors Focus pop-up
 * closes.
 */
public class PopupWindowDialog extends BaseViewModelDialog<DialogGlobalBinding, GlobalPopupDialogViewModel> {

    private final PopupWindowModel popupModel;

    public PopupWindowDialog(Context context, PopupWindowModel popupModel) {
        super(context);
        this.popupModel = popupModel;
    }

    @Override
    public GlobalPopupDialogViewModel createViewModel() {
        return new GlobalPopupDialogViewModel(popupModel);
    }

    @Override
    public void onViewAttached(GlobalPopupDialogViewModel viewModel) {

    }
}
