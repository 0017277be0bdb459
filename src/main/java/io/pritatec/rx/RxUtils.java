/*
 * Small RxJava helpers: a null-argument check, a one-item Maybe, and calls that cancel, complete
 * or dispose while tolerating null or already-finished targets.
 */
package io.pritatec.rx;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.subjects.Subject;

public class RxUtils {
    public static <T> void checkNotNull(T obj, String name) {
        if (obj == null) {
            throw new NullPointerException(name + " must not be null.");
        }
    }

    public static <T> Maybe<T> justValue(T singleValue) {
        // The message always names initialValue, whatever the caller's own parameter is called,
        // and a null value fails here before Maybe.just is reached.
        checkNotNull(singleValue, "initialValue");
        return Maybe.just(singleValue);
    }

    public static void cancelQuietly(Cancellable subscription) {
        if (subscription == null) {
            return;
        }
        try {
            // Any Exception thrown by cancel is swallowed, so teardown code that calls this
            // carries on.
            subscription.cancel();
        } catch (Exception ignored) {

        }
    }

    /**
     * Guards against sending a second terminal event to a subject that has already finished.
     */
    public static <T> void completeIfActive(Subject<T> subject) {
        // onComplete is called only when both hasComplete() and hasThrowable() return false.
        if (!subject.hasComplete() && !subject.hasThrowable()) {
            subject.onComplete();
        }
    }

    public static void disposeQuietly(Disposable disposable) {
        // A null or already-disposed handle counts as nothing to release, so dispose is called at
        // most once through this path.
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        disposable.dispose();
    }
}
