/*
 * Singleton RxJava function that passes an emitted List to
 * ProductListViewModel.filterUnavailableProduct and then emits that same list instance downstream.
 */
package com.zalrimex.app.viewmodel.view;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListPassThroughFunction implements Function {
    public static final ListPassThroughFunction instance = new ListPassThroughFunction();

    private ListPassThroughFunction() {}

    @Override
    public final Object apply(Object value) throws Exception {
        // A non-List value throws ClassCastException here, which fails the stream.
        List list = (List) value;
        ProductListViewModel.filterUnavailableProduct(list);
        return list;
    }
}
