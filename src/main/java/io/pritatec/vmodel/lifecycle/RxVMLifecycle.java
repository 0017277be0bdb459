/*
 * Ends RxJava streams when a LifecycleOwner's lifecycle is destroyed. bindToLifecycle turns the
 * lifecycle into a Completable that finishes on destruction and wraps it in a transformer. The
 * transformer cuts each kind of stream against it with takeUntil, or with amb for a Completable.
 * The observer is registered when bindToLifecycle is called, not when a stream subscribes, so one
 * transformer can serve many streams.
 */
package io.pritatec.vmodel.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.reactivestreams.Publisher;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.subjects.CompletableSubject;

/**
 * Ties a stream to a view model (or any LifecycleOwner): the stream ends when the owner's
 * lifecycle is destroyed, i.e. when the view model is detached.
 */
public final class RxVMLifecycle {

    private RxVMLifecycle() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleOwner owner) {
        return new LifecycleTransformer<>(destroyed(owner.getLifecycle()));
    }

    /**
     * Completes once the lifecycle is destroyed; at once if it already is.
     */
    private static Completable destroyed(Lifecycle lifecycle) {
        CompletableSubject subject = CompletableSubject.create();
        // A CompletableSubject replays its completion to later subscribers, so a transformer made
        // after destruction ends every stream as soon as it subscribes.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            subject.onComplete();
            return subject;
        }
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Unregisters itself before completing, so the lifecycle no longer holds this
                // observer or the subject.
                owner.getLifecycle().removeObserver(this);
                subject.onComplete();
            }
        });
        return subject;
    }

    /**
     * Takes from the upstream until the lifecycle's end, for every kind of stream.
     */
    public static final class LifecycleTransformer<T> implements ObservableTransformer<T, T>,
            FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        private final Completable end;

        LifecycleTransformer(Completable end) {
            this.end = end;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.takeUntil(end.toObservable());
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            return upstream.takeUntil(end.toFlowable());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            // Unlike the other kinds, a Single cut short this way ends with a
            // CancellationException error rather than quietly.
            return upstream.takeUntil(end);
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return upstream.takeUntil(end.toMaybe());
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            // Whichever of the two terminates first decides the result, so destruction completes
            // the returned Completable and disposes the upstream.
            return Completable.ambArray(upstream, end);
        }
    }
}
