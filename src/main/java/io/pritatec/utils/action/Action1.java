/*
 * Callback that takes one value and returns nothing.
 */
package io.pritatec.utils.action;

public interface Action1<T> {
    void call(T value);
}
