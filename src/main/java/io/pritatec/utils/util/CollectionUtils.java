/*
 * Emptiness and membership checks that treat a null collection, map or array as empty, so callers
 * need no null guard first. Each isNotEmpty is the negation of its isEmpty, so null gives false
 * there.
 */
package io.pritatec.utils.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe checks on collections, maps and arrays.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmpty(array);
    }

    public static boolean contains(Collection<?> collection, Object element) {
        // A null collection contains nothing; otherwise the collection's own contains decides,
        // including for a null element.
        return collection != null && collection.contains(element);
    }
}
