/*
 * Presents one static Stack of activities through the List interface, so every ActivityStack
 * instance and every getStack caller read and change the same contents. Most methods delegate
 * straight to that Stack but screen their input first. Null elements are dropped, empty
 * collections give false without touching the stack, and indexes at or past the end give null
 * rather than an exception. Negative indexes are not screened and reach the Stack as they are.
 */
package io.pritatec.utils.activity;

import android.app.Activity;

import io.pritatec.utils.util.CollectionUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

public class ActivityStack implements List<Activity> {
    /**
     * Shared by all instances; Stack extends Vector, so each single call is synchronized, but a
     * check followed by a call, as in get, is not one atomic step.
     */
    protected static final Stack<Activity> stack = new Stack<>();

    /**
     * Hands out the live stack, so changes made through it skip the null and empty guards below.
     */
    public static Stack<Activity> getStack() {
        return stack;
    }

    @Override
    public void add(int index, Activity element) {
        // A null activity is ignored silently and the size stays the same.
        if (element == null) {
            return;
        }
        stack.add(index, element);
    }

    @Override
    public boolean addAll(Collection<? extends Activity> c) {
        if (CollectionUtils.isEmpty(c)) {
            return false;
        }
        return stack.addAll(c);
    }

    @Override
    public boolean add(Activity element) {
        if (element == null) {
            return false;
        }
        return stack.add(element);
    }

    @Override
    public Activity get(int index) {
        // Only the upper bound is checked: with 3 activities get(3) gives null, while get(-1)
        // still throws from the Stack.
        if (index >= this.size()) {
            return null;
        }
        return stack.get(index);
    }

    @Override
    public void clear() {
        stack.clear();
    }

    @Override
    public boolean contains(Object o) {
        return CollectionUtils.contains(stack, o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        // An empty collection gives false here, not true as the usual List rule has it.
        if (CollectionUtils.isEmpty(c)) {
            return false;
        }
        return stack.containsAll(c);
    }

    @Override
    public Activity remove(int index) {
        if (index >= this.size()) {
            return null;
        }
        return stack.remove(index);
    }

    @Override
    public Activity set(int index, Activity element) {
        // A null element leaves the slot unchanged and returns null instead of the old value.
        if (element == null) {
            return null;
        }
        return stack.set(index, element);
    }

    @Override
    public int indexOf(Object o) {
        if (o == null) {
            return -1;
        }
        return stack.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return CollectionUtils.isEmpty(stack);
    }

    @Override
    public Iterator<Activity> iterator() {
        return stack.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        if (o == null) {
            return -1;
        }
        return stack.lastIndexOf(o);
    }

    @Override
    public ListIterator<Activity> listIterator() {
        return stack.listIterator();
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        if (CollectionUtils.isEmpty(c)) {
            return false;
        }
        return stack.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        if (CollectionUtils.isEmpty(c)) {
            return false;
        }
        return stack.retainAll(c);
    }

    @Override
    public int size() {
        return stack.size();
    }

    @Override
    public List<Activity> subList(int fromIndex, int toIndex) {
        // Both bounds must be below size. With 5 activities subList(0, 4) returns a view of the
        // first four, backed by the shared stack, while subList(0, 5) returns null.
        if (fromIndex < this.size() && toIndex < this.size()) {
            return stack.subList(fromIndex, toIndex);
        }
        return null;
    }

    @Override
    public Object[] toArray() {
        return stack.toArray();
    }

    @Override
    public boolean addAll(int index, Collection<? extends Activity> c) {
        if (CollectionUtils.isEmpty(c)) {
            return false;
        }
        return stack.addAll(index, c);
    }

    @Override
    public ListIterator<Activity> listIterator(int index) {
        return stack.listIterator(index);
    }

    @Override
    public boolean remove(Object o) {
        if (o == null) {
            return false;
        }
        return stack.remove(o);
    }

    @Override
    public <T> T[] toArray(T[] a) {
        // A null array is handed back as is, so the result is null.
        if (a == null) {
            return a;
        }
        return stack.toArray(a);
    }
}
