/*
 * Clips a frame layout's children to a rounded rectangle, with a radius read once from XML
 * attributes at construction and applied on every draw.
 */
package io.pritatec.view.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import io.pritatec.view.R

class CornerFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Radius in pixels; it stays 0 when the attribute is missing, which gives a square clip.
     */
    private var cornersRadius = 0F

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.CornerFrameLayout
        )
        cornersRadius = array.getDimension(R.styleable.CornerFrameLayout_cornersRadius, 0F)
        array.recycle()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        val clipPath = Path()
        val rectF = RectF(
            0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat()
        )
        clipPath.addRoundRect(rectF, cornersRadius, cornersRadius, Path.Direction.CW)
        // The clip must be set before super draws the children, or they would paint past the
        // rounded corners.
        canvas?.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }
}
