/*
 * Applies a saturation change to a whole view by giving it a hardware layer whose Paint carries a
 * saturation colour matrix. Only instance creation in getInstance is synchronized, and
 * applySaturation reuses one Paint and one ColorMatrix for every call.
 */
package com.zalrimex.app.view.widget;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class SaturationHelper {
    private static SaturationHelper instance;
    private final Paint paint;
    private final ColorMatrix colorMatrix;

    private SaturationHelper() {
        paint = new Paint();
        colorMatrix = new ColorMatrix();
    }

    public static SaturationHelper getInstance() {
        synchronized (SaturationHelper.class) {
            if (instance == null) {
                instance = new SaturationHelper();
            }
        }
        return instance;
    }

    public void applySaturation(View view, float saturation) {
        // As ColorMatrix.setSaturation defines it, 0 gives greyscale and 1 leaves the colours
        // unchanged.
        colorMatrix.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
