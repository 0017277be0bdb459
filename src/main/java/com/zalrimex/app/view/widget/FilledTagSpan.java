/*
 * Draws a span of text as a solid rounded tag in the instance colour, with the text drawn in the
 * white colour resource on top. Sizes are loaded once in the static initializer. getSize reserves
 * the rounded text width, both paddings and an extra gap, and draw places the rectangle at x using
 * the same padding.
 */
package com.zalrimex.app.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.azoya.cecsfn.R;
import io.pritatec.utils.core.ResourceHelper;

public class FilledTagSpan extends ReplacementSpan {
    private static final float cornerRadius;
    private static final float tagHeight;
    private static final int textSize;
    private static final float horizontalPadding;
    private static final int extraWidth;
    private int color;

    static {
        ResourceHelper.getDimension(R.dimen.dp_0);
        cornerRadius = ResourceHelper.getDimension(R.dimen.dp_3);
        ResourceHelper.getDimension(R.dimen.dp_2);
        tagHeight = ResourceHelper.getDimension(R.dimen.dp_18);
        textSize = ResourceHelper.getDimensionPixelSize(R.dimen.font_12);
        horizontalPadding = ResourceHelper.getDimension(R.dimen.dp_4);
        extraWidth = ResourceHelper.getDimensionPixelSize(R.dimen.dp_5);
    }

    public FilledTagSpan(int color) {
        this.color = color;
    }
    
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Changes the text size, and later the colour, of the Paint passed in, so the measurement
        // here uses the same size as getSize.
        paint.setTextSize(textSize);
        
        float textWidth = paint.measureText(text, start, end);
        float rectWidth = textWidth + 2 * horizontalPadding;
        // Centers between top and bottom.
        float rectTop = top + (bottom - top - tagHeight) / 2;
        float rectBottom = rectTop + tagHeight;

        // 绘制圆角矩形
        RectF rect = new RectF(x, rectTop, x + rectWidth, rectBottom);
        paint.setColor(color);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // 绘制文字
        paint.setColor(ResourceHelper.getColor(R.color.white));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves the baseline so the middle of the font's top-to-bottom box sits on the rectangle's
        // centre.
        float textY = rect.centerY() - fm.top / 2 - fm.bottom / 2;
        canvas.drawText(text, start, end, x + horizontalPadding, textY, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.setTextSize(textSize);
        // The fm argument is not filled in, so the span does not change the height of the line.
        return (int)(Math.round(paint.measureText(text, start, end)) + 2 * horizontalPadding) + extraWidth;
    }
}
