/*
 * Shows one store freight promotion from a `StorePromotionModel` as a row in the shopping cart.
 * The row draws a border in the theme promotion color. Opening it goes either to the promotion
 * link or to an add-on product search for the promotion id. Diffing treats two rows as equal data
 * when their promotion id and four text fields match.
 */
package com.zalrimex.app.item;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.AbstractPromotionBinding;
import com.zalrimex.app.entity.StorePromotionModel;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.AddonsSearchResultActivity;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.holder.ViewBindingHolder;

public class FreightPromotionItem extends BaseViewModel<ViewBindingHolder<AbstractPromotionBinding>> implements DiffItem<StorePromotionModel> {
    /**
     * Held in an observable field so the layout can bind to the model's values.
     */
    public ObservableField<StorePromotionModel> model = new ObservableField<>();

    public FreightPromotionItem(StorePromotionModel storePromotionModel) {
        model.set(storePromotionModel);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_shop_cart_freight_promotion;
    }

    @Override
    public void onViewBound(View view) {

    }

    public Drawable createBackground() {
        // A promotion-color border on a white fill, with a `dp_3` corner radius.
        return DrawableFactory.createBorderDrawable(
                ThemeManager.getInstance().getPromotionColor(),
                Color.WHITE,
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3));
    }

    @Override
    public boolean isDataEquals(StorePromotionModel storePromotionModel) {
        // `TextUtils.equals` counts two nulls as equal, so a promotion with no link on either side
        // still matches. The id is compared with `==`.
        return storePromotionModel.getPromotion_id() == model.get().getPromotion_id()
                && TextUtils.equals(storePromotionModel.getLabel(), model.get().getLabel())
                && TextUtils.equals(storePromotionModel.getTips(), model.get().getTips())
                && TextUtils.equals(storePromotionModel.getPromotion_url_text(), model.get().getPromotion_url_text())
                && TextUtils.equals(storePromotionModel.getPromotion_url(), model.get().getPromotion_url());
    }

    public void openPromotion() {
        // a promotion link wins; otherwise search the add-on products of this promotion
        if (!TextUtils.isEmpty(model.get().getPromotion_url())) {
            PageRouter.openLink(getContext(), model.get().getPromotion_url());
        } else {
            // The id is turned into a string by concatenation, for example 42 becomes "42".
            AddonsSearchResultActivity.start(getContext(), model.get().getPromotion_id() + "");
        }
    }

    public void onItemClick(View view) {
        // Hides the soft keyboard for the clicked view and does nothing else.
        KeyboardUtils.hideSoftInputFromView(view);
    }

    @Override
    public StorePromotionModel getDiffCompareObject() {
        // Returns the model, so `isDataEquals` is called with the other row's
        // `StorePromotionModel`.
        return model.get();
    }
}
