/*
 * Fills a popup with the cart's price breakdown, one AmountDetailItem row per charge or discount.
 * The order is fixed: subtotal, subtotal discount, shipping and its discount, tax and its
 * discount, new-user discount, coupon discount. onViewBound creates the vertical list and binds it
 * into the frame, and only then fills it, since fillAmountRows reads the adapter field. Which rows
 * appear depends on the flags and amounts of the ShopCartDataEnttiy given to the constructor.
 */
package com.zalrimex.app.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.FrameBinding;
import com.zalrimex.app.item.AmountDetailItem;
import com.zalrimex.app.entity.ShopCartDataEnttiy;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseCollectionBindingVModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.adapter.ItemAdapter;

public class AmountDetailPopup extends BaseCollectionBindingVModel<FrameBinding> {
    private ShopCartDataEnttiy cartData;
    private RecyclerViewModel adapter;

    public AmountDetailPopup(ShopCartDataEnttiy cartData) {
        this.cartData = cartData;
    }

    /**
     * The only row builder that also takes a saved amount; it is used just for the subtotal row.
     */
    private AmountDetailItem createAmountRow(int label, float priceSave, double priceValue, boolean showLeft) {
        return new AmountDetailItem(ResourceHelper.getString(label), cartData.getCurrencySymbol(), priceSave, priceValue, showLeft);
    }

    private RecyclerViewModel createAdapter() {
        RecyclerViewModel container = RecyclerViewModel.createLinear(getContext(), RecyclerView.VERTICAL);
        container.setRefreshable(false);
        return container;
    }

    private void fillAmountRows() {
        ItemAdapter adapter = this.adapter.getAdapter();
        // The subtotal row is always added, so the list is never empty when the last row is looked
        // up below.
        adapter.add(createAmountRow(R.string.str_subtotal, cartData.getVipPriceSave(), cartData.getSubtotal(), false));

        if (cartData.getSubtotalDiscountAmount() > 0) {
            adapter.add(createDiscountRow(R.string.str_subdiscount, cartData.getSubtotalDiscountAmount(), true));
        }

        if (cartData.isShowShippingFeeInCart()) {
            // The shipping row appears whenever the cart flag asks for it, even at zero; its
            // discount row only when the discount is positive.
            adapter.add(createDiscountRow(R.string.str_shipping_amount, cartData.getShippingAmount(), false));
            if (cartData.getShippingDiscountAmount() > 0) {
                adapter.add(createDiscountRow(R.string.str_shipping_discount_amount, cartData.getShippingDiscountAmount(), true));
            }
        }

        if (cartData.isShowTax()) {
            // Tax needs both the flag and a positive amount. Its discount row is nested, so it
            // never shows without the tax row.
            if (cartData.getTaxAmount() > 0) {
                adapter.add(createDiscountRow(R.string.str_tax_amount, cartData.getTaxAmount(), false));
                if (cartData.getTaxDiscountAmount() > 0) {
                    adapter.add(createDiscountRow(R.string.str_tax_discount_amount, cartData.getTaxDiscountAmount(), true));
                }
            }
        }

        if (cartData.getNewUserDiscount() > 0) {
            adapter.add(createDiscountRow(R.string.str_new_user_discount, cartData.getNewUserDiscount(), true));
        }

        if (cartData.getCouponDiscountAmount() > 0) {
            adapter.add(createDiscountRow(R.string.str_coupon_discount, cartData.getCouponDiscountAmount(), true));
        }

        // The last row is shown without its trailing element
        ((AmountDetailItem) adapter.get(adapter.size() - 1)).setDividerVisible(false);

        // Example: a cart with only a subtotal and a coupon discount gives two rows, and the
        // coupon row loses its divider; refresh then pushes all rows to the list at once.
        adapter.refresh();
    }

    private AmountDetailItem createDiscountRow(int label, double priceValue, boolean isLeft) {
        // Discount rows pass true as the last flag and charge rows pass false.
        return new AmountDetailItem(ResourceHelper.getString(label), cartData.getCurrencySymbol(), priceValue, isLeft);
    }

    @Override
    public void onViewBound(View view) {
        adapter = createAdapter();
        ViewPagerBinder.bind(getViewInterface().getBinding().frameRoot, this, adapter);
        fillAmountRows();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.window_amount_detail;
    }

    public void dismiss() {
        getViewInterface().getPopupWindow().dismiss();
    }
}
