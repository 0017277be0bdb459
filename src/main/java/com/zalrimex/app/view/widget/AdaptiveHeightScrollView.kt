/*
 * Caps the scroll view's measured height at a maximum read from its styled attributes. The cap is
 * applied only when that value is positive; otherwise the view measures exactly like a plain
 * ScrollView.
 */
package com.zalrimex.app.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.zalrimex.app.R

class AdaptiveHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var maxHeight: Int = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveHeightScrollView)
        // getLayoutDimension also accepts match_parent (-1) and wrap_content (-2), and the default
        // is 0; none of these is positive, so any of them leaves the height uncapped.
        maxHeight = ta.getLayoutDimension(0, maxHeight)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When capped, the parent's height spec is discarded entirely. With a cap of 300px, the
        // view may grow up to 300px whatever the parent offers.
        val newHeightMeasureSpec = if (maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
