/*
 * Bottom-anchored, full-size dialog that hands an integer index and an RxJava Action to
 * BindPhoneViewModel. Both values are fixed at construction and read only in createViewModel, and
 * the class offers no way to change them afterwards.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.DialogBindPhoneBinding;
import com.zalrimex.app.viewmodel.dialog.BindPhoneViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;
import io.reactivex.functions.Action;

import org.jetbrains.annotations.NotNull;

public class IndexPickerDialog extends BaseViewModelDialog<DialogBindPhoneBinding, BindPhoneViewModel> {
    /**
     * Forwarded to the view model unchecked; no range is enforced here.
     */
    private int index;
    private Action onSelected;

    public IndexPickerDialog(@NotNull Context context, int index, Action onSelected) {
        super(context);
        this.onSelected = onSelected;
        this.index = index;
    }

    @Override
    public BindPhoneViewModel createViewModel() {
        return new BindPhoneViewModel(index, onSelected);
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
    public void onViewAttached(BindPhoneViewModel bindPhoneViewModel) {

    }
}
