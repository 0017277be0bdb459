/*
 * Stand-in for DrawableToolbox's StateListDrawableBuilder (top.defaults:drawabletoolbox, not
 * served by Maven Central). Only the members the app calls; build() makes a real
 * android.graphics.drawable.StateListDrawable.
 */
package top.defaults.drawabletoolbox;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class StateListDrawableBuilder {

    private Drawable normal;
    private Drawable disabled;
    private Drawable selected;

    /** Shown in every state that has no drawable of its own. */
    public StateListDrawableBuilder normal(Drawable drawable) {
        normal = drawable;
        return this;
    }

    /** Shown while the view is disabled. */
    public StateListDrawableBuilder disabled(Drawable drawable) {
        disabled = drawable;
        return this;
    }

    /** Shown while the view is selected. */
    public StateListDrawableBuilder selected(Drawable drawable) {
        selected = drawable;
        return this;
    }

    public StateListDrawable build() {
        StateListDrawable drawable = new StateListDrawable();
        // The first matching entry wins, so the specific states come before the normal one.
        if (disabled != null) {
            drawable.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        }
        if (selected != null) {
            drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        }
        if (normal != null) {
            drawable.addState(new int[]{}, normal);
        }
        return drawable;
    }
}
