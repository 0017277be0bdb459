// Stand-in for the Android data-binding runtime (androidx.databinding), written from its callers.
package androidx.databinding;

/** Handed to bindings and mappers as a parameter; the app supplies none of its own. */
public interface DataBindingComponent {
}
