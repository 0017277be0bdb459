/*
 * Shows a full-screen option picker anchored to the bottom that the back key or a touch outside
 * can close. The constructor stores the options, the preselected index, the callback and a title,
 * and createViewModel forwards them, along with the context, to PostSaleReasonDialogViewModel,
 * which receives the callback that takes the chosen string.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.DialogPostSaleReasonBinding;
import com.zalrimex.app.viewmodel.dialog.PostSaleReasonDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseContextVModel;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 说明：选项卡
 */
public class OptionPickerDialog extends BaseContextVModel<DialogPostSaleReasonBinding, PostSaleReasonDialogViewModel> {

    /**
     * All five fields are final and set only in the constructor, so every view model built here
     * gets the same inputs.
     */
    private final Context context;
    private final List<String> options;
    private final Consumer<String> callback;
    private final int selectedIndex;
    private final String title;

    public OptionPickerDialog(Context context, List<String> options, int selectedIndex, Consumer<String> callback, String title) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.options = options;
        this.callback = callback;
        this.selectedIndex = selectedIndex;
        this.title = title;
    }

    @Override
    public PostSaleReasonDialogViewModel createViewModel() {
        return new PostSaleReasonDialogViewModel(options, selectedIndex, context, callback, title);
    }

    @Override
    public void onViewAttached(PostSaleReasonDialogViewModel vModel) {

    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
