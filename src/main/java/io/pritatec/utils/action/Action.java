package io.pritatec.utils.action;

/**
 * Callback with no arguments and no result. It is also an RxJava Action, so it can be handed to
 * RxJava and to APIs taking one.
 */
public interface Action extends io.reactivex.functions.Action {
    void call();

    /**
     * The same callback under RxJava's name.
     */
    @Override
    default void run() {
        call();
    }
}
