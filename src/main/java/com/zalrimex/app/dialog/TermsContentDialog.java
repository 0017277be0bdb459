/*
 * Top-anchored, full-size, non-cancelable dialog in the Dialog_Terms style that shows a title and
 * content through SaveTipDialogViewModel and also hands it the Context. The constructor stores all
 * three values and createViewModel forwards them.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.DialogActionBinding;
import com.zalrimex.app.viewmodel.dialog.SaveTipDialogViewModel;

import io.pritatec.vmodel.BaseVModelDialog;

public class TermsContentDialog extends BaseVModelDialog<DialogActionBinding, SaveTipDialogViewModel> {
    /**
     * The constructor always overwrites these empty-string initializers, even with null, so the
     * initial values never reach the view model.
     */
    private String content = "";
    private String title = "";
    /**
     * Kept separately because the view model takes the Context as its first argument.
     */
    private Context context;

    public TermsContentDialog(Context context, String title, String content) {
        super(context, R.style.Dialog_Terms);
        setCancelable(false);
        this.content = content;
        this.title = title;
        this.context = context;
    }

    @Override
    public void onViewAttached(SaveTipDialogViewModel viewModel) {

    }

    @Override
    public SaveTipDialogViewModel createViewModel() {
        return new SaveTipDialogViewModel(context, title, content);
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
}
