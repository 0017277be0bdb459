/*
 * Stand-in for YcCardView (com.zyp.cardview, not served by Maven Central): a card container. The
 * app only sets its tag; it holds its children as a FrameLayout does.
 */
package com.zyp.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YcCardView extends FrameLayout {

    public YcCardView(Context context) {
        super(context);
    }

    public YcCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
