package io.pritatec.vmodel;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

/**
 * A dialog shown by one view model, built from a context (see BaseDialog).
 */
public abstract class ContextVModel<T extends ViewDataBinding, B extends BaseViewModel> extends BaseDialog<T, B> {

    public ContextVModel(Context context) {
        super(context);
    }
}
