// Stand-in for ObjectBox's SubscriptionBuilder (pure-Java store for Linux Arm; see README, "Stand-ins"):
// the observer gets the query's result at once and after each change of its box until it is cancelled.
package io.objectbox.reactive;

import io.objectbox.Box;

import java.util.function.Supplier;

public class SubscriptionBuilder<T> {
    private final Box<?> box;
    private final Supplier<T> result;

    public SubscriptionBuilder(Box<?> box, Supplier<T> result) {
        this.box = box;
        this.result = result;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        Runnable deliver = () -> observer.onData(result.get());
        box.store().addListener(box, deliver);
        deliver.run();
        return new DataSubscription() {
            private volatile boolean canceled;

            @Override
            public void cancel() {
                canceled = true;
                box.store().removeListener(box, deliver);
            }

            @Override
            public boolean isCanceled() {
                return canceled;
            }
        };
    }
}
