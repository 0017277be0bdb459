/*
 * Bottom-anchored, full-size dialog that passes an integer Consumer to UploadPhotoDialogViewModel.
 * The consumer is the only state: it is set once in the constructor and handed over unchanged when
 * createViewModel runs.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.DialogContentBinding;
import com.zalrimex.app.viewmodel.dialog.UploadPhotoDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public class CountDialog extends BaseViewModelDialog<DialogContentBinding, UploadPhotoDialogViewModel> {
    /**
     * Not null-checked here; whatever the caller supplied, including null, reaches the view model.
     */
    private Consumer<Integer> countCallback;

    public CountDialog(@NotNull Context context, Consumer<Integer> countCallback) {
        super(context);
        this.countCallback = countCallback;
    }

    @Override
    public UploadPhotoDialogViewModel createViewModel() {
        return new UploadPhotoDialogViewModel(countCallback);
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
    public void onViewAttached(UploadPhotoDialogViewModel uploadPhotoDialogViewModel) {

    }
}
