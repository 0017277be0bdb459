/*
 * Shows a full-screen dialog in the Dialog_Terms style, placed at the top, that carries a title
 * and a content string and cannot be cancelled. The constructor stores both strings, and
 * createViewModel passes them in that order to a ReceiveGiftDialogViewModel.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.DialogReceiveGiftBinding;
import com.zalrimex.app.viewmodel.dialog.ReceiveGiftDialogViewModel;

import io.pritatec.vmodel.BaseDialog;

import org.jetbrains.annotations.NotNull;

/**
 * 说明：协议弹窗
 */
public class AgreementDialog extends BaseDialog<DialogReceiveGiftBinding, ReceiveGiftDialogViewModel> {

    public String title;
    public String content;

    /**
     * Title comes before content here, as in HomeScrollDialog.
     */
    public AgreementDialog(@NotNull Context context, String title, String content) {
        super(context, R.style.Dialog_Terms);
        // With cancelable off, the back key does not close the dialog, so it stays open until code
        // dismisses it.
        setCancelable(false);
        this.title = title;
        this.content = content;
    }

    @Override
    public ReceiveGiftDialogViewModel createViewModel() {
        return new ReceiveGiftDialogViewModel(title, content);
    }

    @Override
    public void onViewAttached(ReceiveGiftDialogViewModel vModel) {

    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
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
