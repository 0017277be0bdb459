package io.pritatec.rx;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

/**
 * A value that is both a data-binding observable (get, set, property-changed callbacks) and an
 * RxJava Observable: subscribers get the current value, then each new one. Setting the same
 * value again notifies nobody.
 */
public class RxProperty<T> extends Observable<T> implements androidx.databinding.Observable {

    private final List<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();
    private final PublishSubject<T> changes = PublishSubject.create();
    private volatile T value;

    public RxProperty() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value == this.value) {
            return;
        }
        this.value = value;
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, 0);
        }
        if (value != null) {
            changes.onNext(value);
        }
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        T current = value;
        (current == null ? changes : changes.startWith(current)).subscribe(observer);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }
}
