/*
 * Callback that takes three values and returns nothing.
 */
package io.pritatec.utils.action;

public interface Action3<T1, T2, T3> {
    void call(T1 arg1, T2 arg2, T3 arg3);
}
