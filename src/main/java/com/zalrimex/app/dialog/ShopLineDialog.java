/*
 * Shows a full-screen dialog, anchored to the bottom, for choosing distribution points from the
 * given shop lines. The constructor stores a mode, the lines, a title and two flags, and
 * createViewModel passes all five unchanged, in that order, to
 * SelectDistributionLineDialogViewModel.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.SimpleTextBinding;
import com.zalrimex.app.entity.ShopLineEntity;
import com.zalrimex.app.viewmodel.dialog.SelectDistributionLineDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseContextVModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 说明：(多)选择配送点
 */
public class ShopLineDialog extends BaseContextVModel<SimpleTextBinding, SelectDistributionLineDialogViewModel> {

    /**
     * Passed through untouched; only the view model interprets its value.
     */
    int mode;
    private final List<ShopLineEntity> shopLines;
    String title;
    /**
     * editable and multiSelect sit next to each other as booleans in both the constructor and the
     * view model call, so swapping them at a call site still compiles but flips both meanings.
     */
    private final boolean editable;
    private final boolean multiSelect;

    public ShopLineDialog(@NotNull Context context, int mode, List<ShopLineEntity> shopLines, String title, boolean editable, boolean multiSelect) {
        super(context);
        this.mode = mode;
        this.shopLines = shopLines;
        this.title = title;
        this.editable = editable;
        this.multiSelect = multiSelect;
    }

    @Override
    public SelectDistributionLineDialogViewModel createViewModel() {
        return new SelectDistributionLineDialogViewModel(mode, shopLines, title, editable, multiSelect);
    }

    @Override
    public void onViewAttached(SelectDistributionLineDialogViewModel vModel) {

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
