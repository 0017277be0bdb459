// Stand-in for the Android data-binding runtime (androidx.databinding.adapters), written from its callers.
package androidx.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {
    /** Leaves an equal rating alone, so that a rating set by the user does not call back again. */
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
