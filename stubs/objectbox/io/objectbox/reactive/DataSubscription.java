// Stand-in for ObjectBox's DataSubscription (pure-Java store for Linux Arm; see README, "Stand-ins").
package io.objectbox.reactive;

public interface DataSubscription {
    void cancel();

    boolean isCanceled();
}
