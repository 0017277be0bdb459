package io.pritatec.utils.action;

/**
 * Callback with no arguments and no result.
 */
public interface Action {
    void call();

    /**
     * The same callback under the name Runnable-style callers use.
     */
    default void run() {
        call();
    }
}
