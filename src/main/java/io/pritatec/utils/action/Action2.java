/*
 * Callback that takes two values and returns nothing.
 */
package io.pritatec.utils.action;

public interface Action2<T1, T2> {
    void call(T1 arg1, T2 arg2);
}
