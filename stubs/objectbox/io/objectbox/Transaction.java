// Stand-in for ObjectBox's Transaction (pure-Java store for Linux Arm; see README, "Stand-ins"):
// the generated cursors only pass it on; the store writes each put at once.
package io.objectbox;

public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
