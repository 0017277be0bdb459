/*
 * Bottom-anchored, full-size dialog that shows one content string through
 * FreightDetailDialogViewModel. The string is fixed at construction and forwarded unchanged when
 * createViewModel runs.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.HtmlTextBinding;
import com.zalrimex.app.viewmodel.dialog.FreightDetailDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

import org.jetbrains.annotations.NotNull;

public class InfoDialog extends BaseViewModelDialog<HtmlTextBinding, FreightDetailDialogViewModel> {

    /**
     * May be null or empty; this class neither checks nor trims it.
     */
    private String content;

    public InfoDialog(@NotNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    public FreightDetailDialogViewModel createViewModel() {
        return new FreightDetailDialogViewModel(content);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onViewAttached(FreightDetailDialogViewModel freightDetailDialogViewModel) {

    }
}
