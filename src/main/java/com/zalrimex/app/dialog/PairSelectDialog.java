/*
 * Top-anchored, full-size dialog built on BaseVModelDialog with the Dialog_Terms style; it gives
 * two callbacks to TermsDialogViewModel. The constructor applies the style and turns off
 * cancelling before storing the callbacks, and createViewModel forwards them in left-then-right
 * order.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ConfirmDialogBaseBinding;
import com.zalrimex.app.viewmodel.dialog.TermsDialogViewModel;

import io.pritatec.utils.action.Action;
import io.pritatec.vmodel.BaseVModelDialog;

import org.jetbrains.annotations.NotNull;

public class PairSelectDialog extends BaseVModelDialog<ConfirmDialogBaseBinding, TermsDialogViewModel> {
    /**
     * Uses io.pritatec.utils.action.Action, not the RxJava Action that other dialogs in this
     * package use.
     */
    private Action leftCallback;
    private Action rightCallback;

    public PairSelectDialog(@NotNull Context context, Action leftCallback, Action rightCallback) {
        super(context, R.style.Dialog_Terms);
        // With cancelling turned off, the back key does not cancel this dialog.
        setCancelable(false);
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    @Override
    public void onViewAttached(TermsDialogViewModel termsDialogViewModel) {

    }

    @Override
    public TermsDialogViewModel createViewModel() {
        return new TermsDialogViewModel(leftCallback, rightCallback);
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Overrides show only to call the base version; no extra work is done.
     */
    @Override
    public void show() {
        super.show();
    }
}
