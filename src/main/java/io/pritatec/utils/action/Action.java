package io.pritatec.utils.action;

/**
 * Callback with no arguments and no result.
 */
public interface Action {
    void call();
}
