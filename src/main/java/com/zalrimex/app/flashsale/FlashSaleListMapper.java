/*
 * Singleton RxJava Function used by flatMapIterable in FlashSaleSectionViewModel; it returns the
 * product list itself as the Iterable, so the products are emitted one by one in order.
 */
package com.zalrimex.app.flashsale;

import com.zalrimex.app.entity.ProductEntity;

import io.reactivex.functions.Function;

import java.util.List;

public final class FlashSaleListMapper implements Function<List<ProductEntity>, Iterable<ProductEntity>> {
    public static final FlashSaleListMapper INSTANCE = new FlashSaleListMapper();

    private FlashSaleListMapper() {
    }

    @Override
    public final Iterable<ProductEntity> apply(List<ProductEntity> it) throws Exception {
        return it;
    }
}
