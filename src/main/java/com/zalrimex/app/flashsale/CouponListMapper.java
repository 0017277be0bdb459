/*
 * Singleton RxJava Function that casts its input to a raw List and hands back that same list
 * unchanged.
 */
package com.zalrimex.app.flashsale;

import io.reactivex.functions.Function;

import java.util.List;

public final class CouponListMapper implements Function {
    public static final CouponListMapper INSTANCE = new CouponListMapper();

    private CouponListMapper() {
    }

    @Override
    public final Object apply(Object products) throws Exception {
        List list = (List) products;
        return list;
    }
}
