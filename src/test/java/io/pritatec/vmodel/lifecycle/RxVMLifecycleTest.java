/*
 * Gives a view model with no layout to RxVMLifecycle.bindToLifecycle, composes a PublishSubject
 * through it and watches the result with a TestObserver. It checks which values arrive and that
 * the stream completes around detach, both when binding comes first and when detach does.
 */
package io.pritatec.vmodel.lifecycle;

import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

/**
 * A view model's requests end with it: a stream bound to its lifecycle completes when the view
 * model is detached, and one bound after that ends at once.
 */
public class RxVMLifecycleTest {

    /**
     * Only the lifecycle that detach ends is used, so a zero layout id and an empty onViewBound
     * are enough.
     */
    static class PlainViewModel extends BaseViewModel<BindingHolder<?>> {
        @Override
        public int getItemLayoutId() {
            return 0;
        }

        @Override
        public void onViewBound(View view) {
        }
    }

    @Test
    public void streamEndsWhenTheViewModelIsDetached() {
        PlainViewModel viewModel = new PlainViewModel();
        PublishSubject<Integer> source = PublishSubject.create();
        TestObserver<Integer> observer = source.compose(RxVMLifecycle.<Integer>bindToLifecycle(viewModel)).test();

        source.onNext(1);
        viewModel.detach();
        source.onNext(2);

        observer.assertValues(1).assertComplete();
        // The bound stream completes and drops its upstream subscription, so the subject is left
        // with no observer.
        assertFalse(source.hasObservers());
    }

    @Test
    public void streamBoundAfterDetachEndsAtOnce() {
        PlainViewModel viewModel = new PlainViewModel();
        viewModel.detach();
        PublishSubject<Integer> source = PublishSubject.create();

        TestObserver<Integer> observer = source.compose(RxVMLifecycle.<Integer>bindToLifecycle(viewModel)).test();
        // Sent after the composed stream has already completed, so the observer receives nothing.
        source.onNext(1);

        observer.assertNoValues().assertComplete();
    }
}
