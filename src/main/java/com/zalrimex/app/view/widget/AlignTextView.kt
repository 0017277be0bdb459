/*
 * Draws a plain String itself, line by line, from the TextView's layout, adding even spacing
 * between characters so lines fill the content width. Any other text type, such as styled text,
 * falls back to the normal TextView drawing.
 */
package com.zalrimex.app.view.widget

import android.content.Context
import android.graphics.Canvas
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zalrimex.app.R

class AlignTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var isJustified: Boolean = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView)
        isJustified = ta.getBoolean(0, false)
        ta.recycle()
    }

    private fun drawJustifiedLine(canvas: Canvas?, line: String, top: Float, textWidth: Float) {
        if (line.isEmpty()) {
            return
        }
        var baseLeftX = paddingLeft.toFloat()
        // A line ending in a newline closes a paragraph and is drawn unstretched.
        val isLastLine = (line[line.lastIndex] == '\n')
        var lengthNums = line.lastIndex
        if (isLastLine || lengthNums == 0) {//如果本行为段落最后一行,或者只有一个字符,则不处理
            canvas?.drawText(line, baseLeftX, top, paint)
            return
        }
        val blockWidth = measuredWidth.toFloat() - paddingLeft.toFloat() - paddingRight.toFloat()
        // The spare width is split over lastIndex gaps, which is one fewer than the character
        // count. Example: content width 200, text width 170, a 4-character line gives 30/3 = 10px
        // added after each character.
        val averageWidthFloat = (blockWidth - textWidth) / lengthNums
        for (item in line) {
            val bitText = item.toString()
            val drawWidth = StaticLayout.getDesiredWidth(bitText, paint).toFloat()
            canvas?.drawText(bitText, baseLeftX, top, paint)
            baseLeftX += (drawWidth + averageWidthFloat)
        }

    }

    override fun onDraw(canvas: Canvas?) {
        if (text !is String) {
            super.onDraw(canvas)
            return
        }

        // Text is drawn straight through paint, bypassing the normal draw, so the current colour
        // has to be copied onto it first.
        paint.color = currentTextColor

        for (line in 0 until layout.lineCount) {
            var baseLinetop = layout.getLineBaseline(line) + paddingTop
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // The justify attribute matters only for single-line text. With several lines, every
            // line except the last is spread regardless of it.
            if (isJustified && layout.lineCount == 1) {
                drawJustifiedLine(canvas, (text as String).subSequence(lineStart, lineEnd).toString(), baseLinetop.toFloat(), StaticLayout.getDesiredWidth(text as String, lineStart, lineEnd, paint))
                continue
            }
            if (line == layout.lineCount - 1) {
                // The last line is drawn flush left, running from its start to the end of the
                // whole string.
                canvas?.drawText((text as String).subSequence(lineStart, (text as String).length).toString(), paddingLeft.toFloat(), baseLinetop.toFloat(), paint)
                break
            }
            drawJustifiedLine(canvas, (text as String).subSequence(lineStart, lineEnd).toString(), baseLinetop.toFloat(), StaticLayout.getDesiredWidth(text as String, lineStart, lineEnd, paint))
        }
    }
}
