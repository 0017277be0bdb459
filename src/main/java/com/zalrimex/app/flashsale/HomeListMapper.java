/*
 * Singleton RxJava Function that casts its input to a raw List and returns that same list
 * unchanged.
 */
package com.zalrimex.app.flashsale;

import io.reactivex.functions.Function;

import java.util.List;

public final class HomeListMapper implements Function {
    public static final HomeListMapper INSTANCE = new HomeListMapper();

    private HomeListMapper() {
    }

    @Override
    public final Object apply(Object it) throws Exception {
        List list = (List) it;
        return list;
    }
}
