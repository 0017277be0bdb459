/*
 * Fills a LinearLayout with the price rows of a points order. There is always one row for the
 * points amount and a subtotal row in the given currency only when the exchange price is positive.
 * The last row added has its divider hidden. The rows are rebuilt from scratch on each bind.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;
import android.widget.LinearLayout;

import com.azoya.cecsfn.R;
import com.zalrimex.app.item.PointsAmountItemViewModel;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ContainerBinding;
import com.zalrimex.app.entity.ConfirmOrderCollectionEntity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

public class ConfirmPointsOrderPriceViewModel extends BaseViewModel<BindingHolder<ContainerBinding>> {
    private ConfirmOrderCollectionEntity orderData;
    private String currency;
    /**
     * Points to the most recently added row; each addPriceRow call overwrites it, so after
     * refreshRows it is the bottom row.
     */
    private PointsAmountItemViewModel priceRow;

    public ConfirmPointsOrderPriceViewModel(ConfirmOrderCollectionEntity data, String currency) {
        this.orderData = data;
        this.currency = currency;
    }

    @Override
    public void onViewBound(View view) {
        refreshRows();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_confirm_points_order_price_detail;
    }

    private void refreshRows() {
        // Returns silently, leaving any existing rows in place, when there is no bound view, no
        // order data or no row container.
        if (getViewInterface() == null) {
            return;
        }
        if (orderData == null) {
            return;
        }
        if (getRowContainer() == null) {
            return;
        }
        // Clears the old rows first so that binding again does not duplicate them.
        getRowContainer().removeAllViews();

        String pointsName = ThemeManager.getInstance().getPointsName();
        addPriceRow(pointsName, orderData.getExchangePoints(), "");

        // 兑换金额
        if (orderData.getExchangePrice() > 0) {
            String exchangeDesc = ResourceHelper.getString(R.string.str_subtotal);
            String exchangeValue = currency;
            addPriceRow(exchangeDesc, orderData.getExchangePrice(), exchangeValue);
        }

        // priceRow is the last row added: the subtotal when present, otherwise the points row.
        // That row's divider is hidden.
        if (priceRow != null) {
            priceRow.setDividerVisible(false);
        }
    }

    private void addPriceRow(String description, double value, String currency) {
        PointsAmountItemViewModel row = new PointsAmountItemViewModel(description, currency, value);
        // Each row gets 14dp padding and is appended to the container in call order, so the points
        // row is always on top.
        row.withPadding(R.dimen.dp_14);
        priceRow = row;
        ViewPagerBinder.bind(getRowContainer(), row);
    }

    private LinearLayout getRowContainer() {
        return getViewInterface().getBinding().contentLayout;
    }
}
