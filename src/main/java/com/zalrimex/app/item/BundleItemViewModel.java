/*
 * Displays one product of a bundle with its quantity text and a formatted price, and opens that
 * product's detail page on demand.
 */
package com.zalrimex.app.item;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ImageTwoTextBinding;
import com.zalrimex.app.entity.BundleItemEntity;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;

import text.span.builder.CouponText;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

public class BundleItemViewModel extends BaseViewModel<BindingHolder<ImageTwoTextBinding>> {
    public BundleItemEntity bundleItem;
    public CouponText priceText;
    public String qtyText;

    public BundleItemViewModel(BundleItemEntity bundleItem, String currencySymbol) {
        this.bundleItem = bundleItem;
        this.qtyText = ResourceHelper.getFormattedString(R.string.str_product_num_value, bundleItem.getQty());
        // The special price is used only when it is positive and below the regular price: special
        // 80 with price 100 gives 80, while a special price of 0 or 120 falls back to 100.
        double price = bundleItem.getSpecialPrice() > 0 && bundleItem.getSpecialPrice() < bundleItem.getPrice() ? bundleItem.getSpecialPrice() : bundleItem.getPrice();
        this.priceText = PriceFormatter.buildPriceSpan(price, currencySymbol, 1f);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_pack;
    }

    @Override
    public void onViewBound(View view) {

    }

    public void openProductDetail() {
        ProductDetailActivity.start(getContext(), bundleItem.getProductId());
    }
}
