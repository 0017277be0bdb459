/*
 * Bottom-anchored, full-size share dialog with two constructors that lead to two
 * ShareCashBackDialogViewModel constructors. One takes a product, a commission model, an activity
 * and share parameters; the other takes only a title, an activity and share parameters.
 * createViewModel chooses by whether product is null, so the product path uses product and
 * commission, while the title path uses title.
 */
package com.zalrimex.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zalrimex.app.binding.ShareCashBackDialogBinding;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.ShareCommissionModel;
import com.zalrimex.app.entity.ShareParamEntity;
import com.zalrimex.app.viewmodel.dialog.ShareCashBackDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

import org.jetbrains.annotations.NotNull;

public class ShareProductDialog extends BaseViewModelDialog<ShareCashBackDialogBinding, ShareCashBackDialogViewModel> {
    private ProductDetailEntity product;
    private Activity activity;
    /**
     * commission and title are public and mutable, so callers can change them before the view
     * model is created.
     */
    public ShareCommissionModel commission;
    public String title;
    /**
     * Passed to either view model constructor as given, with no default when null.
     */
    private ShareParamEntity shareParam;

    public ShareProductDialog(@NotNull Context context, ProductDetailEntity product, ShareCommissionModel commissionModel, FragmentActivity activity, ShareParamEntity shareParam) {
        super(context);
        this.product = product;
        this.commission = commissionModel;
        this.activity = activity;
        this.shareParam = shareParam;
    }

    @Override
    public ShareCashBackDialogViewModel createViewModel() {
        // The title constructor never sets product, so it always lands here; the product
        // constructor also lands here if given a null product, and title is then null.
        if (product == null) {
            return new ShareCashBackDialogViewModel(title, activity, shareParam);
        } else {
            return new ShareCashBackDialogViewModel(product, commission, activity, shareParam);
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
    public void onViewAttached(ShareCashBackDialogViewModel shareCashBackDialogViewModel) {

    }

    public ShareProductDialog(@NotNull Context context, String title, FragmentActivity activity, ShareParamEntity shareParam) {
        super(context);
        this.title = title;
        this.activity = activity;
        this.shareParam = shareParam;
    }
}
