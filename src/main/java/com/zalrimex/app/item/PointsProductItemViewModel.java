/*
 * Wraps one points-exchange product for display, marking it sold out when its show status is 2 and
 * opening its points product detail page on click.
 */
package com.zalrimex.app.item;

import android.view.View;

import com.zalrimex.app.entity.points.ExchangeGoodsEntity;
import com.zalrimex.app.view.activity.PointsProductDetailActivity;

public class PointsProductItemViewModel  {

    public ExchangeGoodsEntity.ProductListDTO product;
    public boolean isSoldOut;

    public PointsProductItemViewModel(ExchangeGoodsEntity.ProductListDTO product) {
        this.product = product;
        isSoldOut = product.getShowStatus()==2;
    }

    public void onClick(View view) {
        PointsProductDetailActivity.start(view.getContext(),product.getPointsProductId());
    }

}
