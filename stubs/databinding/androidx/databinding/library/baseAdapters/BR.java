// Stand-in for the Android data-binding adapters library's generated variable ids, written from its callers.
package androidx.databinding.library.baseAdapters;

public class BR {
    /** Passed for a change of every property. */
    public static final int _all = 0;
}
