// Stand-in for ObjectBox's DataObserver (pure-Java store for Linux Arm; see README, "Stand-ins").
package io.objectbox.reactive;

public interface DataObserver<T> {
    void onData(T data);
}
