/*
 * Adapts BaseDialog's size hooks: the final getDialogWidth and getDialogHeight forward to getWidth
 * and getHeight, which subclasses override. Both default to WRAP_CONTENT.
 */
package io.pritatec.viewmodel.base.viewmodel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import io.pritatec.vmodel.BaseDialog;
import io.pritatec.vmodel.BaseViewModel;

/**
 * A dialog shown by one view model whose window size is given by getWidth and getHeight.
 */
public abstract class BaseViewModelDialog<T extends ViewDataBinding, B extends BaseViewModel> extends BaseDialog<T, B> {

    public BaseViewModelDialog(Context context) {
        super(context);
    }

    public BaseViewModelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Final, so subclasses set the window size only through getWidth and getHeight and cannot
     * bypass them.
     */
    @Override
    protected final int getDialogWidth() {
        return getWidth();
    }

    @Override
    protected final int getDialogHeight() {
        return getHeight();
    }
}
