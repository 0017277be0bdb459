/*
 * Supplies a reusable ObservableTransformer, used with compose(), that passes on only the items
 * that are not null.
 */
package io.pritatec.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;

public class NonNullFilter {
    public static <T> ObservableTransformer<T, T> nonNullTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.filter(new Predicate<T>() {
                    @Override
                    public boolean test(T t) throws Exception {
                        // Items that are null are dropped, and every other item passes through
                        // unchanged and in order.
                        return t != null;
                    }
                });
            }
        };
    }
}
