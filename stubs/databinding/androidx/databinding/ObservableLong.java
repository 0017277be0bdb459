// Stand-in for the Android data-binding runtime (androidx.databinding), written from its callers.
package androidx.databinding;

/** A long that notifies its observers when set to another value. */
public class ObservableLong extends BaseObservable {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
