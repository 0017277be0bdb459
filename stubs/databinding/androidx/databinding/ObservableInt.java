// Stand-in for the Android data-binding runtime (androidx.databinding), written from its callers.
package androidx.databinding;

/** A int that notifies its observers when set to another value. */
public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
