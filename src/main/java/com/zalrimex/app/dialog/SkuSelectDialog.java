/*
 * Bottom-anchored, full-size SKU selection dialog that gives ProductSpecDialogViewModel a product,
 * the selected attributes, an integer Consumer and a confirm Action. The constructor stores all
 * four and createViewModel forwards them. updateSelection later pushes new product and attribute
 * data into the existing view model instead of rebuilding the dialog.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.ShadowDialogBinding;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.SelectAttrEntity;
import com.zalrimex.app.viewmodel.dialog.ProductSpecDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public class SkuSelectDialog extends BaseViewModelDialog<ShadowDialogBinding, ProductSpecDialogViewModel> {

    private ProductDetailData product;
    private SelectAttrEntity selectedAttr;

    private Consumer<Integer> countCallback;

    /**
     * Public, so callers can swap it, but only a view model created afterwards receives the new
     * action.
     */
    public Action confirmAction;


    public SkuSelectDialog(@NotNull Context context, ProductDetailData product, SelectAttrEntity selectedAttr, Consumer<Integer> countCallback, Action confirmAction) {
        super(context);
        this.product = product;
        this.selectedAttr = selectedAttr;
        this.countCallback = countCallback;
        this.confirmAction = confirmAction;
    }

    @Override
    public ProductSpecDialogViewModel createViewModel() {
        return new ProductSpecDialogViewModel(product, selectedAttr, countCallback, confirmAction);
    }

    public void updateSelection(ProductDetailData product, SelectAttrEntity selectedAttr) {
        // If getViewModel returns null, the update is dropped. The new values are not written to
        // the product and selectedAttr fields, so a view model created later still gets the
        // constructor's values.
        if (getViewModel() != null) {
            getViewModel().updateData(product, selectedAttr);
        }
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
    public void onViewAttached(ProductSpecDialogViewModel productSpecDialogViewModel) {

    }
}
