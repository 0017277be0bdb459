/*
 * A Function that casts its input to a List and returns that same list object, so mapping with it
 * passes the list through unchanged. The private constructor means INSTANCE is the only instance
 * created.
 */
package com.zalrimex.app.viewmodel.view;

import io.reactivex.functions.Function;

import java.util.List;

public final class GiftZoneListMapper implements Function {
    public static final GiftZoneListMapper INSTANCE = new GiftZoneListMapper();

    private GiftZoneListMapper() {
    }

    @Override
    public final Object apply(Object it) {
        List items = (List) it;
        Iterable<?> asIterable = items; // Kotlin asIterable() is inline-only and returns the list itself
        return items;
    }
}
