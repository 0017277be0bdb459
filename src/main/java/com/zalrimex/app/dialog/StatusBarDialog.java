/*
 * Top-anchored, full-width dialog backed by DirectFunctionDialogViewModel. Its height is a fixed
 * dimension plus the status bar height, and it turns on cancel-on-touch-outside once its view is
 * attached.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.binding.DialogButtonsBinding;
import com.zalrimex.app.viewmodel.dialog.DirectFunctionDialogViewModel;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

import org.jetbrains.annotations.NotNull;

public class StatusBarDialog extends BaseViewModelDialog<DialogButtonsBinding, DirectFunctionDialogViewModel> {

    public StatusBarDialog(@NotNull Context context) {
        super(context);
    }

    // Fixed panel height plus room for the status bar
    @Override
    protected int getHeight() {
        // Both parts are read on each call, and the status bar height comes from the
        // application-wide AppContext rather than the dialog's own Context.
        return ResourceHelper.getDimensionPixelOffset(R.dimen.dp_160) + StatusBarUtils.getStatusBarHeight(AppContext.get());
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public DirectFunctionDialogViewModel createViewModel() {
        return new DirectFunctionDialogViewModel();
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public void onViewAttached(DirectFunctionDialogViewModel directFunctionDialogViewModel) {
        // From this point on, touching outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
    }
}
