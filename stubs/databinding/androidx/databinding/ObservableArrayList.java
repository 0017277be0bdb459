// Stand-in for the Android data-binding runtime (androidx.databinding), written from its callers.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/** An ArrayList that tells its list callbacks about every change made through it (1 changed, 2 inserted, 3 removed). */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final transient CallbackRegistry<OnListChangedCallback, ObservableList<T>, int[]> callbacks =
            new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList<T>, int[]>() {
                @Override
                public void onNotifyCallback(OnListChangedCallback c, ObservableList<T> sender, int kind, int[] range) {
                    switch (kind) {
                        case 1: c.onItemRangeChanged(sender, range[0], range[1]); break;
                        case 2: c.onItemRangeInserted(sender, range[0], range[1]); break;
                        default: c.onItemRangeRemoved(sender, range[0], range[1]); break;
                    }
                }
            });

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.remove(callback);
    }

    private void notifyRange(int kind, int start, int count) {
        callbacks.notifyCallbacks(this, kind, new int[] {start, count});
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        notifyRange(2, size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        notifyRange(2, index, 1);
    }

    /**
     * The library's class also reports addAll at an index and removeRange. This stub overrides
     * only the methods shown, so any other ArrayList change goes unreported to callbacks.
     */
    @Override
    public boolean addAll(Collection<? extends T> items) {
        int start = size();
        boolean added = super.addAll(items);
        if (added) {
            notifyRange(2, start, size() - start);
        }
        return added;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0) {
            notifyRange(3, 0, count);
        }
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        notifyRange(3, index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        notifyRange(1, index, 1);
        return old;
    }
}
