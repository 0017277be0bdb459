// Stand-in for the Android data-binding runtime (androidx.databinding.adapters), written from its callers.
package androidx.databinding.adapters;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

public class ViewGroupBindingAdapter {
    public static void setAnimateLayoutChanges(ViewGroup view, boolean animate) {
        view.setLayoutTransition(animate ? new LayoutTransition() : null);
    }
}
