/*
 * Bottom-anchored, full-size share dialog that builds RecommendShareDialogViewModel from one of
 * two sources: a RecommendEntity, or a product with share options. Each constructor fills only its
 * own field, and createViewModel checks recommend first, so autoShare and shareParam matter only
 * for the product constructor. setAutoShare and setShareParam are chainable and must run before
 * the view model is created.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.ShareCashBackDialogBinding;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.RecommendEntity;
import com.zalrimex.app.entity.ShareParamEntity;
import com.zalrimex.app.viewmodel.dialog.RecommendShareDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

import org.jetbrains.annotations.NotNull;

public class RecommendShareDialog extends BaseViewModelDialog<ShareCashBackDialogBinding, RecommendShareDialogViewModel> {

    private RecommendEntity recommend;
    private ProductDetailEntity product;
    private boolean autoShare = false;
    private ShareParamEntity shareParam;

    public RecommendShareDialog(@NotNull Context context, ProductDetailEntity product) {
        super(context);
        this.product = product;
    }

    @Override
    public RecommendShareDialogViewModel createViewModel() {
        // A non-null recommend wins, and product, autoShare and shareParam are then ignored.
        if (recommend != null) {
            return new RecommendShareDialogViewModel(recommend);
        }
        // A missing share parameter is replaced with an empty ShareParamEntity that is kept in the
        // field, so a second call reuses that same instance.
        if (shareParam==null) {
            shareParam=new ShareParamEntity();
        }
        return new RecommendShareDialogViewModel(product, autoShare,shareParam);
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

    public RecommendShareDialog setAutoShare(boolean autoShare) {
        this.autoShare = autoShare;
        return this;
    }

    public RecommendShareDialog setShareParam(ShareParamEntity shareParam) {
        this.shareParam = shareParam;
        return this;
    }

    @Override
    public void onViewAttached(RecommendShareDialogViewModel recommendShareDialogViewModel) {

    }

    public RecommendShareDialog(@NotNull Context context, RecommendEntity recommend) {
        super(context);
        this.recommend = recommend;
    }
}
