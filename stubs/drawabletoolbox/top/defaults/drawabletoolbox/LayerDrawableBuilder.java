/*
 * Stand-in for DrawableToolbox's LayerDrawableBuilder (top.defaults:drawabletoolbox, not served
 * by Maven Central). Only the members the app calls; build() makes a real
 * android.graphics.drawable.LayerDrawable. The inset calls apply to the layer added last.
 */
package top.defaults.drawabletoolbox;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.util.ArrayList;
import java.util.List;

public class LayerDrawableBuilder {

    private final List<Drawable> layers = new ArrayList<>();
    private final List<int[]> insets = new ArrayList<>();

    public LayerDrawableBuilder add(Drawable drawable) {
        layers.add(drawable);
        insets.add(new int[4]);
        return this;
    }

    /** Insets of the last layer, left, top, right, bottom. */
    public LayerDrawableBuilder inset(int left, int top, int right, int bottom) {
        int[] last = insets.get(insets.size() - 1);
        last[0] = left;
        last[1] = top;
        last[2] = right;
        last[3] = bottom;
        return this;
    }

    /** The same inset on every side of the last layer. */
    public LayerDrawableBuilder inset(int inset) {
        return inset(inset, inset, inset, inset);
    }

    public LayerDrawableBuilder insetBottom(int inset) {
        insets.get(insets.size() - 1)[3] = inset;
        return this;
    }

    public LayerDrawable build() {
        LayerDrawable drawable = new LayerDrawable(layers.toArray(new Drawable[0]));
        for (int i = 0; i < layers.size(); i++) {
            int[] in = insets.get(i);
            drawable.setLayerInset(i, in[0], in[1], in[2], in[3]);
        }
        return drawable;
    }
}
