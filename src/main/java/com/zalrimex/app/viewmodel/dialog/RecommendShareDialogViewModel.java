package com.zalrimex.app.viewmodel.dialog;

import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.RecommendEntity;
import com.zalrimex.app.entity.ShareParamEntity;
import com.zalrimex.app.util.PriceFormatter;

import io.pritatec.utils.ActivityUtils;

/**
 * The share dialog of RecommendShareDialog (dialog_share_cashback without the cash-back lines):
 * the app recommendation from the theme (a link card to WeChat), or a product with its poster and
 * QR code (shareParam). autoShare opens the product's poster at once.
 */
public class RecommendShareDialogViewModel extends ShareCashBackDialogViewModel {

    public RecommendShareDialogViewModel(RecommendEntity recommend) {
        super(recommend.getImageUrl(), ActivityUtils.getTopActivity(), new ShareParamEntity());
        this.recommend = recommend;
    }

    public RecommendShareDialogViewModel(ProductDetailEntity product, boolean autoShare, ShareParamEntity shareParam) {
        super(product.getImages() == null || product.getImages().isEmpty() ? "" : product.getImages().get(0),
                ActivityUtils.getTopActivity(), shareParam);
        this.product = product;
        priceText.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrencySymbol(), 0.78f));
        productTitle.set(com.zalrimex.app.ui.PriceFormatter.buildTitle(product));
        imageShareMode.set(autoShare);
    }
}
