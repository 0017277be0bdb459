/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by Maven Central). The app
 * uses it only as an ImageView (tag, click listener); the pinch zoom is not rebuilt.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
