/*
 * Top-anchored, full-size, non-cancelable dialog in the Dialog_Terms style that passes a title and
 * content to SettingBirthdayDialogViewModel, reading both only when createViewModel runs.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.DialogSettingBirthdayBinding;
import com.zalrimex.app.viewmodel.dialog.SettingBirthdayDialogViewModel;

import io.pritatec.vmodel.BaseVModelDialog;

import org.jetbrains.annotations.NotNull;

public class TermsDialog extends BaseVModelDialog<DialogSettingBirthdayBinding, SettingBirthdayDialogViewModel> {
    /**
     * Public and mutable; createViewModel reads them at the time it runs, so the latest values
     * assigned before then are the ones forwarded.
     */
    public String content;
    public String title;

    public TermsDialog(@NotNull Context context, String title, String content) {
        super(context, R.style.Dialog_Terms);
        // Cancelling is turned off before the fields are set, so the back key does not cancel this
        // dialog.
        setCancelable(false);
        this.title = title;
        this.content = content;
    }

    @Override
    public void onViewAttached(SettingBirthdayDialogViewModel settingBirthdayDialogViewModel) {

    }

    @Override
    public SettingBirthdayDialogViewModel createViewModel() {
        return new SettingBirthdayDialogViewModel(title, content);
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
