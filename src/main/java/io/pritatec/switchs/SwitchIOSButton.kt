/*
 * Draws a standard SwitchButton and then adds two fixed marks on top of it: a filled vertical bar
 * near the left edge and an outlined ring near the right edge, both centred vertically. Sizes,
 * margins and colours come once from the SwitchButton styleable at construction. Their defaults
 * are fractions of the superclass's trackHeight, trackWidth and thumbRadius. The paints are set up
 * from those values afterwards, and each drawSwitch pass rebuilds both paths from the current view
 * size.
 */
package io.pritatec.switchs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

class SwitchIOSButton @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwitchButton(context, attrs, defStyleAttr) {

    private var leftLineColor = Color.WHITE
    private var leftLineHeight = 0
    private var leftLineWidth = 2
    private var leftLineMarginLeft = 0
    private var rightCircleColor = Color.LTGRAY
    private var rightCircleRadius = 0
    private var rightCircleWidth = 0
    /**
     * Both fields above are still 0 here, so this starts at 0; loadAttributes replaces it.
     */
    private var rightCircleMarginRight = leftLineMarginLeft - rightCircleRadius

    private val leftLinePath: Path = Path()
    private val rightCirclePath: Path = Path()

    private val leftLinePaint: Paint = Paint()
    private val rightCirclePaint: Paint = Paint()

    private fun loadAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton)
        leftLineColor = array.getColor(R.styleable.SwitchButton_iosLeftLineColor, Color.WHITE)
        // The defaults scale with the track: a trackHeight of 50 gives a bar 20 px tall, and a
        // trackWidth of 100 puts the bar 20 px from the left.
        leftLineHeight = array.getDimensionPixelOffset(R.styleable.SwitchButton_iosLeftLineHeight, (trackHeight * 0.4f).toInt())
        leftLineWidth = array.getDimensionPixelOffset(R.styleable.SwitchButton_iosLeftLineWidth, 2)
        leftLineMarginLeft = array.getDimensionPixelOffset(R.styleable.SwitchButton_iosLeftLineMarginLeft, (trackWidth * 0.2f).toInt())

        rightCircleColor = array.getColor(R.styleable.SwitchButton_iosRightCircleColor, Color.DKGRAY)
        rightCircleRadius = array.getDimensionPixelOffset(R.styleable.SwitchButton_iosRightCircleRadius, (thumbRadius * 0.2f).toInt())
        rightCircleWidth = array.getDimensionPixelOffset(R.styleable.SwitchButton_iosRightCircleWidth, 2)
        // Without an attribute, the ring's right margin copies the bar's left margin, so the two
        // marks sit at the same distance from their edges.
        rightCircleMarginRight = array.getDimensionPixelOffset(R.styleable.SwitchButton_iosRightCircleMarginRight, leftLineMarginLeft)

        array.recycle()
    }

    /**
     * Reads the fields filled by loadAttributes, so it must run after it; changing those fields
     * later does not update the paints.
     */
    private fun initPaints() {
        leftLinePaint.apply {
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = leftLineColor
            isAntiAlias = true
            isDither = true
        }

        rightCirclePaint.apply {
            // The ring is outline only, with a line rightCircleWidth thick, whereas the bar is
            // filled, so leftLineWidth is simply the rectangle's width.
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = rightCircleColor
            strokeWidth = rightCircleWidth.toFloat()
            isAntiAlias = true
            isDither = true
        }
    }

    private fun drawLeftLine(canvas: Canvas) {
        leftLinePath.reset()

        val rect = RectF()
        rect.left = leftLineMarginLeft.toFloat()
        rect.right = rect.left + leftLineWidth
        // Centres the bar vertically: a height of 60 and a bar of 20 give top 20 and bottom 40.
        rect.top = 0.5f * (height - leftLineHeight)
        rect.bottom = rect.top + leftLineHeight

        leftLinePath.addRect(rect, Path.Direction.CW)

        canvas.save()
        canvas.drawPath(leftLinePath, leftLinePaint)
        canvas.restore()
    }

    private fun drawRightCircle(canvas: Canvas) {
        rightCirclePath.reset()

        // Places the ring's right edge at width minus margin: a width of 200, margin 20 and radius
        // 4 give cx 176. The stroke reaches half its width beyond this.
        val cx = (width - rightCircleMarginRight - rightCircleRadius)
        val cy = 0.5f * height
        rightCirclePath.addCircle(cx.toFloat(), cy, rightCircleRadius.toFloat(), Path.Direction.CW)

        canvas.save()
        canvas.drawPath(rightCirclePath, rightCirclePaint)
        canvas.restore()
    }

    /**
     * The superclass draws first, so the bar and ring are painted over the track and thumb.
     */
    override fun drawSwitch(canvas: Canvas) {
        super.drawSwitch(canvas)

        drawLeftLine(canvas)
        drawRightCircle(canvas)
    }

    /**
     * Runs after the superclass constructor, so the track and thumb sizes used for the defaults
     * are already available.
     */
    init {
        loadAttributes(attrs)
        initPaints()
    }
}
