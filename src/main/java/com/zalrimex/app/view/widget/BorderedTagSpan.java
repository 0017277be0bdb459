/*
 * Draws a span of text as a rounded tag: a rounded rectangle in the instance colour, a white
 * rounded rectangle inset by the border width on top of it, and the text in bold in the same
 * colour. getSize reserves the text width plus padding on both sides plus a fixed extra gap, and
 * draw lays the tag out from x using the same padding. All sizes are read once from dimension
 * resources when the class loads, and only the colour varies per instance.
 */
package com.zalrimex.app.view.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import com.azoya.cecsfn.R;
import io.pritatec.utils.core.ResourceHelper;

public class BorderedTagSpan extends ReplacementSpan {
    private static final float borderWidth = ResourceHelper.getDimension(R.dimen.dp_1);
    private static final float outerRadius = ResourceHelper.getDimension(R.dimen.dp_3);
    private static final float innerRadius = ResourceHelper.getDimension(R.dimen.dp_2);
    private static final float tagHeight = ResourceHelper.getDimension(R.dimen.dp_19);
    private static final int textSize = ResourceHelper.getDimensionPixelSize(R.dimen.font_12);
    private static final float horizontalPadding = ResourceHelper.getDimension(R.dimen.dp_4);
    private static final int extraWidth = ResourceHelper.getDimensionPixelSize(R.dimen.dp_5);
    private int color;

    public BorderedTagSpan(int color) {
        this.color = color;
    }
    
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Sets the size and typeface on the Paint passed in, so the text metrics below are for the
        // tag's own font rather than the surrounding text.
        paint.setTextSize(textSize);
        
        // 设置文字加粗
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        
        float textWidth = paint.measureText(text, start, end);
        float rectWidth = textWidth + 2 * horizontalPadding;
        // Centers the tag between top and bottom: top 0, bottom 40 with height 20 gives a rectangle
        // from 10 to 30.
        float rectTop = top + (bottom - top - tagHeight) / 2;
        float rectBottom = rectTop + tagHeight;

        // 绘制外层边框
        RectF borderRect = new RectF(x, rectTop, x + rectWidth, rectBottom);
        paint.setColor(color);
        canvas.drawRoundRect(borderRect, outerRadius, outerRadius, paint);

        // 绘制内部填充
        RectF innerRect = new RectF(x + borderWidth, rectTop + borderWidth, 
                x + rectWidth - borderWidth, rectBottom - borderWidth);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(innerRect, innerRadius, innerRadius, paint);

        // 绘制文字
        paint.setColor(color);
        
        // 确保文字仍然是粗体
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the font's top-to-bottom box instead of the baseline: with top -11 and bottom 3
        // the baseline lands 4 below the rectangle's centre.
        float textY = borderRect.centerY() - fm.top / 2 - fm.bottom / 2;
        canvas.drawText(text, start, end, x + horizontalPadding, textY, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.setTextSize(textSize);
        // Rounds the text width, then adds both paddings and extraWidth: a width of 30.4 with
        // padding 4 and extra 5 gives 30 + 8 + 5 = 43. The fm argument is not filled in, so the
        // line height comes from the surrounding text.
        return (int)(Math.round(paint.measureText(text, start, end)) + 2 * horizontalPadding) + extraWidth;
    }
}
