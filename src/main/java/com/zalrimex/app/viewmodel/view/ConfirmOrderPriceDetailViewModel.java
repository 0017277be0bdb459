/*
 * Renders an order confirmation's price breakdown as a column of AmountDetailItem rows inside the
 * bound layout's container. The held ConfirmOrderCollectionEntity is the only source of the
 * amounts. applyCouponUse and applyOrderCollection copy new amounts into it and then rebuild the
 * whole list through refreshPriceRows, which also runs when the view binds. Each rebuild clears
 * the container, adds rows in a fixed order, and hides the divider under the final row.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;
import android.widget.LinearLayout;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.LinearBinding;
import com.zalrimex.app.entity.ConfirmOrderCollectionEntity;
import com.zalrimex.app.entity.OrderCouponUseEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.AmountDetailItem;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

public class ConfirmOrderPriceDetailViewModel extends BaseViewModel<BindingHolder<LinearBinding>> {

    /**
     * The apply methods change this object in place rather than replacing it, so the caller that
     * passed it in sees the updated amounts too.
     */
    private ConfirmOrderCollectionEntity orderCollection;
    private String currency;
    /**
     * Used only by the subtotal row.
     */
    private float rate;
    /**
     * Each add*Row helper sets this to the row it has just added.
     */
    private AmountDetailItem lastRow;

    public ConfirmOrderPriceDetailViewModel(ConfirmOrderCollectionEntity orderCollection, String currency, float rate) {
        this.orderCollection = orderCollection;
        this.currency = currency;
        this.rate = rate;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_confirm_order_price_detail;
    }

    @Override
    public void onViewBound(View root) {
        refreshPriceRows();
    }

    /**
     * When orderCollection is null nothing is copied, but refreshPriceRows still runs and returns
     * at its own null check.
     */
    public void applyCouponUse(OrderCouponUseEntity couponUseEntity) {
        if (orderCollection != null) {
            orderCollection.setShippingAmount(couponUseEntity.getShippingAmount());
            orderCollection.setShippingDiscountAmount(couponUseEntity.getShippingDiscountAmount());
            orderCollection.setTaxAmount(couponUseEntity.getTaxAmount());
            orderCollection.setTaxDiscountAmount(couponUseEntity.getTaxDiscountAmount());
            orderCollection.setNewUserDiscount(couponUseEntity.getNewUserDiscount());
            orderCollection.setCouponDiscountAmount(couponUseEntity.getCouponDiscountAmount());
            orderCollection.setCouponDiscountAmount(couponUseEntity.getCouponDiscountAmount());
            orderCollection.setPointsDiscountAmount(couponUseEntity.getPointsDiscountAmount());
            orderCollection.setGrandTotal(couponUseEntity.getGrandTotal());
        }
        refreshPriceRows();
    }

    public void applyOrderCollection(ConfirmOrderCollectionEntity newOrderCollection) {
        if (orderCollection != null) {
            orderCollection.setShippingAmount(newOrderCollection.getShippingAmount());
            orderCollection.setShippingDiscountAmount(newOrderCollection.getShippingDiscountAmount());
            orderCollection.setTaxAmount(newOrderCollection.getTaxAmount());
            orderCollection.setTaxDiscountAmount(newOrderCollection.getTaxDiscountAmount());
            orderCollection.setNewUserDiscount(newOrderCollection.getNewUserDiscount());
            orderCollection.setCouponDiscountAmount(newOrderCollection.getCouponDiscountAmount());
            orderCollection.setCouponDiscountAmount(newOrderCollection.getCouponDiscountAmount());
            orderCollection.setGrandTotal(newOrderCollection.getGrandTotal());
        }
        refreshPriceRows();
    }

    private void refreshPriceRows() {
        // getViewInterface() is tested before getPriceContainer() because getPriceContainer
        // dereferences it. Calls made before binding are skipped, and onViewBound builds the rows
        // later.
        if (getViewInterface() == null || orderCollection == null || getPriceContainer() == null) {
            return;
        }

        // The list is rebuilt from scratch, so repeated refreshes never duplicate rows.
        getPriceContainer().removeAllViews();

        // The subtotal and shipping rows are always added, so lastRow always points at a row from
        // this pass. Every other row appears only when its amount is positive. Example: a
        // subtotal, shipping and a coupon discount yield three rows: subtotal, shipping, coupon.
        addSubtotalRow(R.string.str_subtotal, rate, orderCollection.getSubTotal(), false);

        if (orderCollection.getSubTotalDiscountAmount() > 0) {
            addDiscountRow(R.string.str_subdiscount, orderCollection.getSubTotalDiscountAmount(), true);
        }

        addDiscountRow(R.string.str_shipping_amount, orderCollection.getShippingAmount(), false);
        if (orderCollection.getShippingDiscountAmount() > 0) {
            addDiscountRow(R.string.str_shipping_discount_amount, orderCollection.getShippingDiscountAmount(), true);
        }

        // The tax discount row is nested here, so it shows only when a positive tax row is shown
        // too.
        if (orderCollection.getTaxAmount() > 0) {
            addDiscountRow(R.string.str_tax_amount, orderCollection.getTaxAmount(), false);
            if (orderCollection.getTaxDiscountAmount() > 0) {
                addDiscountRow(R.string.str_tax_discount_amount, orderCollection.getTaxDiscountAmount(), true);
            }
        }

        if (orderCollection.getNewUserDiscount() > 0) {
            addDiscountRow(R.string.str_new_user_discount, orderCollection.getNewUserDiscount(), true);
        }

        if (orderCollection.getCouponDiscountAmount() > 0) {
            addDiscountRow(R.string.str_coupon_discount, orderCollection.getCouponDiscountAmount(), true);
        }

        if (orderCollection.getPointsDiscountAmount() > 0) {
            // This row uses an already formatted label instead of a resource id, which is why it
            // has its own helper.
            addPointsRow(getPointsLabel(), orderCollection.getPointsDiscountAmount(), true);
        }

        // lastRow holds whichever row was added last, so this hides the divider under it.
        if (lastRow != null) {
            lastRow.setDividerVisible(false);
        }
    }

    private LinearLayout getPriceContainer() {
        return getViewInterface().getBinding().container;
    }

    /**
     * Each helper builds one row with a 14dp side margin, records it in lastRow and binds it into
     * the container, so rows appear in call order. isDiscount is passed through unchanged to
     * AmountDetailItem.
     */
    private void addDiscountRow(int label, double value, boolean isDiscount) {
        AmountDetailItem amountDetailItem = new AmountDetailItem(ResourceHelper.getString(label), currency, value, isDiscount);
        amountDetailItem.setSideMargin(R.dimen.dp_14);
        lastRow = amountDetailItem;
        ViewPagerBinder.bind(getPriceContainer(), lastRow);
    }

    private void addPointsRow(String label, double value, boolean isDiscount) {
        AmountDetailItem amountDetailItem = new AmountDetailItem(label, currency, value, isDiscount);
        amountDetailItem.setSideMargin(R.dimen.dp_14);
        lastRow = amountDetailItem;
        ViewPagerBinder.bind(getPriceContainer(), lastRow);
    }

    /**
     * Unlike the other helpers, this one passes rate into the AmountDetailItem constructor along
     * with the amount.
     */
    private void addSubtotalRow(int label, float rate, double value, boolean isDiscount) {
        AmountDetailItem amountDetailItem = new AmountDetailItem(ResourceHelper.getString(label), currency, rate, value, isDiscount);
        amountDetailItem.setSideMargin(R.dimen.dp_14);
        lastRow = amountDetailItem;
        ViewPagerBinder.bind(getPriceContainer(), lastRow);
    }

    private String getPointsLabel() {
        // Fills the str_points_discount pattern with the points name that ThemeManager supplies.
        return getFormattedString(R.string.str_points_discount, ThemeManager.getInstance().getPointsName());
    }
}
