// Stand-in for ObjectBox's IdGetter (pure-Java store for Linux Arm; see README, "Stand-ins").
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
