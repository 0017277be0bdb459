/*
 * Represents one promotion row on a product and exposes the promotion and an enabled flag to the
 * layout. It supplies a colored icon drawable. A tap is routed to the promotion's link or, without
 * one, to an add-on product search.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemTwoTextBinding;
import com.zalrimex.app.entity.MultiplyPromotionEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.AddonsSearchResultActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

public class ProductPromotionItem extends BaseViewModel<BindingHolder<ItemTwoTextBinding>> {

    public boolean enabled;
    public MultiplyPromotionEntity promotion;

    public ProductPromotionItem(MultiplyPromotionEntity promotion, boolean enabled) {
        this.promotion = promotion;
        this.enabled = enabled;

        boolean hasUrl = !TextUtils.isEmpty(promotion.getUrl());
    }

    /**
     * Builds a new drawable on each call, in the theme's promotion color, passing the dp_18
     * dimension in pixels.
     */
    public Drawable getIcon(){
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_18));
    }

    /**
     * A non-empty URL goes through the page router. Otherwise, the promotion id, converted to a
     * string, opens the add-on search results.
     */
    public void openPromotion() {
        if (!TextUtils.isEmpty(promotion.getUrl())) {
            PageRouter.openLink(getContext(), promotion.getUrl());
        } else {
            AddonsSearchResultActivity.start(getContext(), promotion.getId() + "");
        }
    }

    @Override
    public void onViewBound(View itemView) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_promotion;
    }
}
