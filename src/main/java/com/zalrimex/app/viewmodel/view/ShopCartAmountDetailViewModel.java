/*
 * Builds the shopping cart's price breakdown as a vertical list of AmountDetailItem rows bound
 * into the wallet container. onViewBound creates a non-refreshable linear RecyclerViewModel, binds
 * it, and then buildAmountRows fills it from the cart data. The subtotal row is always added. The
 * other rows appear only when their flag is set or their amount is positive, and discount rows are
 * marked as discounts. The last row's divider is hidden, and the adapter is notified once after
 * all rows are added.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.SlotRowBinding;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.item.AmountDetailItem;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.adapter.ItemAdapter;
import io.pritatec.vmodel.view.ViewInterface;

public class ShopCartAmountDetailViewModel extends BaseViewModel<ViewInterface<SlotRowBinding>> {
    private RecyclerViewModel adapter;
    /**
     * Set once in the constructor and read by buildAmountRows and both row factories, so it must
     * be non-null.
     */
    private ShopCartDataEnttiy cartData;

    public ShopCartAmountDetailViewModel(ShopCartDataEnttiy cartData) {
        this.cartData = cartData;
    }

    private RecyclerViewModel createAdapter() {
        RecyclerViewModel vm = RecyclerViewModel.createLinear(getContext(), RecyclerView.VERTICAL);
        vm.setRefreshable(false);
        return vm;
    }

    private void buildAmountRows() {
        ItemAdapter rowAdapter = adapter.getAdapter();
        // The subtotal row is always added first and carries the VIP saving, so the list is never
        // empty when size() - 1 is read below.
        AmountDetailItem subtotal = createVipAmountRow(R.string.str_subtotal, cartData.getVipPriceSave(), cartData.getSubtotal(), false);
        rowAdapter.add(subtotal);
        if (cartData.getSubtotalDiscountAmount() > 0) {
            // The subtotal discount row is added only for an amount above zero, and its final true
            // argument marks it as a discount.
            AmountDetailItem couponAmount = createAmountRow(R.string.str_subdiscount, cartData.getSubtotalDiscountAmount(), true);
            rowAdapter.add(couponAmount);
        }
        // Shipping
        if (cartData.isShowShippingFeeInCart()) {
            AmountDetailItem shippingAmount = createAmountRow(R.string.str_shipping_amount, cartData.getShippingAmount(), false);

            rowAdapter.add(shippingAmount);

            // The shipping discount is checked only inside the shipping branch, so it never
            // appears without the shipping row.
            if (cartData.getShippingDiscountAmount() > 0) {
                AmountDetailItem shippingDiscountAmount = createAmountRow(R.string.str_shipping_discount_amount, cartData.getShippingDiscountAmount(), true);
                rowAdapter.add(shippingDiscountAmount);
            }
        }

        // Tax needs both the show flag and a positive amount; the tax discount is nested inside,
        // so it only appears directly after a tax row.
        if (cartData.isShowTax() && cartData.getTaxAmount() > 0) {
            AmountDetailItem taxAmount = createAmountRow(R.string.str_tax_amount, cartData.getTaxAmount(), false);
            rowAdapter.add(taxAmount);
            if (cartData.getTaxDiscountAmount() > 0) {
                AmountDetailItem taxDiscountAmount = createAmountRow(R.string.str_tax_discount_amount, cartData.getTaxDiscountAmount(), true);
                rowAdapter.add(taxDiscountAmount);
            }
        }

        // New-user and coupon discounts are independent of the shipping and tax flags and are
        // added last, in that order.
        if (cartData.getNewUserDiscount() > 0) {
            AmountDetailItem newUserDiscount = createAmountRow(R.string.str_new_user_discount, cartData.getNewUserDiscount(), true);
            rowAdapter.add(newUserDiscount);
        }
        if (cartData.getCouponDiscountAmount() > 0) {
            AmountDetailItem couponDiscount = createAmountRow(R.string.str_coupon_discount, cartData.getCouponDiscountAmount(), true);
            rowAdapter.add(couponDiscount);
        }
        // Whatever row ends up last loses its divider. With only the subtotal and a coupon
        // discount, the coupon row loses it; with the subtotal alone, the subtotal row does.
        AmountDetailItem lastItem = (AmountDetailItem) rowAdapter.get(rowAdapter.size() - 1);
        lastItem.setDividerVisible(false);
        rowAdapter.notifyDataChanged();
    }

    private AmountDetailItem createAmountRow(int labelResId, double price, boolean isDiscount) {
        // Every row takes its label from a string resource, uses the cart's currency symbol and
        // gets a dp_14 side margin.
        AmountDetailItem amountDetailItem = new AmountDetailItem(ResourceHelper.getString(labelResId), cartData.getCurrencySymbol(), price, isDiscount);
        amountDetailItem.setSideMargin(R.dimen.dp_14);
        return amountDetailItem;
    }

    private AmountDetailItem createVipAmountRow(int labelResId, float vipPriceSave, double price, boolean isDiscount) {
        // Same as createAmountRow, but it also passes the float VIP saving to the item.
        AmountDetailItem amountDetailItem = new AmountDetailItem(ResourceHelper.getString(labelResId), cartData.getCurrencySymbol(), vipPriceSave, price, isDiscount);
        amountDetailItem.setSideMargin(R.dimen.dp_14);
        return amountDetailItem;
    }

    @Override
    public void onViewBound(View view) {
        // The adapter is created and bound before buildAmountRows, which reads it.
        adapter = createAdapter();
        ViewPagerBinder.bind(getViewInterface().getBinding().wallet, this, adapter);
        buildAmountRows();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_shop_cart_amount_detail;
    }
}
