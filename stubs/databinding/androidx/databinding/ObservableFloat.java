// Stand-in for the Android data-binding runtime (androidx.databinding), written from its callers.
package androidx.databinding;

/** A float that notifies its observers when set to another value. */
public class ObservableFloat extends BaseObservable {
    private float value;

    public float get() {
        return value;
    }

    public void set(float value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
