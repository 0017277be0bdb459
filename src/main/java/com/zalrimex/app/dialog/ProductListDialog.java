/*
 * Shows a list of products in a full-screen dialog anchored to the bottom. The list passed to the
 * constructor is kept and given to RoundTableDetailProductDialogViewModel when createViewModel
 * runs; no other state or logic lives here.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.ActionBinding;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.viewmodel.dialog.RoundTableDetailProductDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseContextVModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 说明：商品列表弹窗
 */
public class ProductListDialog extends BaseContextVModel<ActionBinding, RoundTableDetailProductDialogViewModel> {

    /**
     * Set only in the constructor and read only by createViewModel, which passes the same list
     * reference on.
     */
    private List<ProductEntity> products;

    public ProductListDialog(@NotNull Context context, List<ProductEntity> products) {
        super(context);
        this.products = products;
    }

    @Override
    public RoundTableDetailProductDialogViewModel createViewModel() {
        return new RoundTableDetailProductDialogViewModel(products);
    }

    @Override
    public void onViewAttached(RoundTableDetailProductDialogViewModel vModel) {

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
