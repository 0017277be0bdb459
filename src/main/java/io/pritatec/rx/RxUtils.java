package io.pritatec.rx;

import io.reactivex.g;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.subjects.Subject;

public class RxUtils {
    public static <T> void checkNotNull(T obj, String name) {
        if (obj == null) {
            // The message uses the given name, e.g. "id must not be null.".
            throw new NullPointerException(name + " must not be null.");
        }
    }

    public static <T> g<T> justValue(T singleValue) {
        // Rejects null before handing the value on.
        checkNotNull(singleValue, "initialValue");
        return g.c(singleValue);
    }

    public static void cancelQuietly(Cancellable subscription) {
        // Null is a no-op, and any Exception from cancel is swallowed.
        if (subscription == null) {
            return;
        }
        try {
            subscription.cancel();
        } catch (Exception ignored) {

        }
    }

    public static <T> void completeIfActive(Subject<T> subject) {
        // onComplete is called only when both b() and a() return false.
        if (!subject.b() && !subject.a()) {
            subject.onComplete();
        }
    }

    public static void disposeQuietly(Disposable disposable) {
        // Skips null handles and handles that are already disposed.
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        disposable.dispose();
    }
}
