package com.zalrimex.app.dialog;

import android.content.Context;

import com.zalrimex.app.binding.DialogBindingBase;
import com.zalrimex.app.entity.ReducePriceTransferModel;
import com.zalrimex.app.viewmodel.dialog.ReducePriceDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;
import io.reactivex.functions.BiConsumer;

/**
 * Lets the user ask to be told when a product's price drops to an expected price
 * (ReducePriceDialogViewModel); the callback gets the result status and the price.
 */
public class ReducePriceDialog extends BaseViewModelDialog<DialogBindingBase, ReducePriceDialogViewModel> {

    private final ReducePriceTransferModel product;
    private final BiConsumer<Integer, Double> reducePriceCallBack;

    public ReducePriceDialog(Context context, ReducePriceTransferModel product, BiConsumer<Integer, Double> reducePriceCallBack) {
        super(context);
        this.product = product;
        this.reducePriceCallBack = reducePriceCallBack;
    }

    @Override
    public ReducePriceDialogViewModel createViewModel() {
        return new ReducePriceDialogViewModel(product, reducePriceCallBack);
    }

    @Override
    public void onViewAttached(ReducePriceDialogViewModel viewModel) {

    }
}
