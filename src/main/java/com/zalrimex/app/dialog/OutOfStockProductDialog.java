package com.zalrimex.app.dialog;

import android.content.Context;

import com.zalrimex.app.binding.OutOfStockDialogBinding;
import com.zalrimex.app.entity.FailureItem;
import com.zalrimex.app.viewmodel.dialog.OutOfStockProductDialogVModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;
import io.reactivex.functions.Action;

import java.util.List;

/**
 * Lists the products of an order that are out of stock (OutOfStockProductDialogVModel); the
 * callback runs when the user adds the others to the cart.
 */
public class OutOfStockProductDialog extends BaseViewModelDialog<OutOfStockDialogBinding, OutOfStockProductDialogVModel> {

    private final String hint;
    private final List<FailureItem> failureItems;
    private final Action addCartCallback;

    public OutOfStockProductDialog(Context context, String hint, List<FailureItem> failureItems, Action addCartCallback) {
        super(context);
        this.hint = hint;
        this.failureItems = failureItems;
        this.addCartCallback = addCartCallback;
    }

    @Override
    public OutOfStockProductDialogVModel createViewModel() {
        return new OutOfStockProductDialogVModel(hint, failureItems, addCartCallback);
    }

    @Override
    public void onViewAttached(OutOfStockProductDialogVModel viewModel) {

    }
}
