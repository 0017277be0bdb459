// Stand-in for the Android data-binding runtime (androidx.databinding), written from its callers.
package androidx.databinding;

/** A value that notifies its observers when set to something else. */
public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
