/*
 * Shows a full-screen dialog, anchored to the bottom, for choosing a product's attributes. The
 * constructor stores the product detail, the current attribute selection and an Integer callback,
 * and createViewModel passes all three to PointAddExchangeDialogViewModel. updateSelection later
 * pushes a new product and selection into that view model.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.ShadowDialogBinding;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.SelectAttrEntity;
import com.zalrimex.app.viewmodel.dialog.PointAddExchangeDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseContextVModel;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public class ProductSpecDialog extends BaseContextVModel<ShadowDialogBinding, PointAddExchangeDialogViewModel> {
    private ProductDetailData product;
    private SelectAttrEntity selectAttr;
    private Consumer<Integer> callback;

    public ProductSpecDialog(@NotNull Context context, ProductDetailData product, SelectAttrEntity entity, Consumer<Integer> callback) {
        super(context);
        this.product = product;
        this.selectAttr = entity;
        this.callback = callback;
    }

    @Override
    public PointAddExchangeDialogViewModel createViewModel() {
        return new PointAddExchangeDialogViewModel(this.product, selectAttr, this.callback);
    }

    /**
     * The fields product and selectAttr are left as they are, so a view model created after this
     * call would still get the constructor's values; the null check skips the update when
     * getViewModel returns null.
     */
    public void updateSelection(ProductDetailData product, SelectAttrEntity selectAttr) {
        if (getViewModel() != null) {
            getViewModel().updateData(product, selectAttr);
        }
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

    @Override
    public void onViewAttached(PointAddExchangeDialogViewModel vm) {

    }
}
