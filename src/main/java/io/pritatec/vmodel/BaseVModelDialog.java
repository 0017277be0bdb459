package io.pritatec.vmodel;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

/**
 * A dialog shown by one view model, with an optional theme (see BaseViewModelDialog).
 */
public abstract class BaseVModelDialog<T extends ViewDataBinding, B extends BaseViewModel> extends BaseViewModelDialog<T, B> {

    public BaseVModelDialog(Context context) {
        super(context);
    }

    public BaseVModelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
