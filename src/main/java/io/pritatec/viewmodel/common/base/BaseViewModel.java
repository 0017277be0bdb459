package io.pritatec.viewmodel.common.base;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.ObservableInt;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.viewmodel.R;

/**
 * Base of the view models shown in the dialog_gg layout: a content panel (background bgRes, outer
 * margin in pixels) over a root that dismisses the dialog when tapped.
 */
public abstract class BaseViewModel<V extends BindingHolder<?>> extends io.pritatec.vmodel.BaseViewModel<V> {

    public final ObservableInt margin = new ObservableInt(0);

    public final ObservableInt bgRes = new ObservableInt(0);

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_gg;
    }

    /**
     * Dismisses the dialog this view model is shown in.
     */
    public View.OnClickListener getRootClickListener() {
        return v -> {
            Dialog dialog = isAttached() ? getViewInterface().getDialog() : null;
            if (dialog != null) {
                dialog.dismiss();
            }
        };
    }
}
