/*
 * Lets an item supply the value its contents are compared against.
 */
package io.pritatec.library.diff;

public interface DiffItem<T> {

    boolean isDataEquals(T object);

    Object getDiffCompareObject();

}
