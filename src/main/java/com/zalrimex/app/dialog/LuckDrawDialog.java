/*
 * Wraps a LuckDrawModel and a close Action into a LuckDrawResultDialogViewModel. The constructor
 * stores both and createViewModel forwards them. onViewAttached does nothing, so running the
 * Action is left to the view model.
 */
package com.zalrimex.app.dialog;

import android.content.Context;

import com.zalrimex.app.binding.IconGroupBinding;
import com.zalrimex.app.entity.LuckDrawModel;
import com.zalrimex.app.viewmodel.dialog.LuckDrawResultDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;
import io.reactivex.functions.Action;

/**
 * Shows the result of a lucky draw (LuckDrawResultDialogViewModel); the callback runs when it is
 * closed.
 */
public class LuckDrawDialog extends BaseViewModelDialog<IconGroupBinding, LuckDrawResultDialogViewModel> {

    private final LuckDrawModel luckDrawModel;
    /**
     * This is an RxJava Action, so its run method may throw a checked Exception that whoever calls
     * it must handle.
     */
    private final Action closeCallback;

    public LuckDrawDialog(Context context, LuckDrawModel luckDrawModel, Action closeCallback) {
        super(context);
        this.luckDrawModel = luckDrawModel;
        this.closeCallback = closeCallback;
    }

    @Override
    public LuckDrawResultDialogViewModel createViewModel() {
        return new LuckDrawResultDialogViewModel(luckDrawModel, closeCallback);
    }

    @Override
    public void onViewAttached(LuckDrawResultDialogViewModel viewModel) {

    }
}
