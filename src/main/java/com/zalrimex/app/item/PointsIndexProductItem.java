/*
 * Holds one points-shop product for a list row, with a sold-out flag computed once from its show
 * status, and opens the points product detail screen for that product when clicked.
 */
package com.zalrimex.app.item;

import android.view.View;

import com.zalrimex.app.entity.points.IndexEntity;
import com.zalrimex.app.view.activity.PointsProductDetailActivity;

public class PointsIndexProductItem {

    public IndexEntity.ProductsDTO product;
    public boolean soldOut;

    public PointsIndexProductItem(IndexEntity.ProductsDTO product) {
        this.product = product;
        // True only when the status is exactly 2; the flag is not recomputed if the product
        // changes later.
        soldOut = product.getShowStatus() == 2;
    }

    public void onItemClick(View view) {
        PointsProductDetailActivity.start(view.getContext(), product.getPointsProductId());
    }
}
