/*
 * Replaces a range of text with a label: a rounded outline in the theme's promotion colour with
 * the constructor's text centred inside, drawn at a fixed 13sp regardless of the surrounding
 * paint. The constructor converts all dimensions to pixels from the display metrics, measures the
 * label width and then builds the paints. draw and getSize only read these fields and ignore the
 * characters of the span itself.
 */
package com.zalrimex.app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.zalrimex.app.api3.ThemeManager;

public class RoundLabelSpan extends ReplacementSpan {

    private Paint textPaint;
    private Paint strokePaint;
    private Context context;
    private String text;
    private float width;
    private float singleCharWidth;
    private float horizontalPadding;
    private float radius;
    private float strokeWidth;
    private float textSize;
    private int color;

    public RoundLabelSpan(Context context, String text) {
        // Empty or null text returns before any setup, leaving width at 0 and both paints unset;
        // getSize then reports 0.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // init must run first, because measureTextWidth needs textSize and context, and initPaints
        // needs color and strokeWidth.
        init(context, text);

        // 测量文本宽度
        width = measureTextWidth(text);

        initPaints();
    }

    private float measureTextWidth(String text) {
        // A single character gets the fixed 18dp square. Longer text uses its pixel bounds plus
        // 4dp on each side; for example, 60px of bounds at density 3.0 gives 60 + 12 × 2 = 84px.
        if (text.length() > 1) {
            Rect bounds = new Rect();
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            paint.getTextBounds(text, 0, text.length(), bounds); // 使用getTextBounds方法获取字符串的边界

            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, context.getResources().getDisplayMetrics());
            return bounds.width() + padding * 2;
        } else {
            return singleCharWidth;
        }
    }

    private void init(Context context, String text) {
        this.context = context.getApplicationContext();
        this.text = text;
        singleCharWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, this.context.getResources().getDisplayMetrics());
        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, this.context.getResources().getDisplayMetrics());
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, this.context.getResources().getDisplayMetrics());
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, this.context.getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13.0f, this.context.getResources().getDisplayMetrics());
        color = ThemeManager.getInstance().getPromotionColor();
    }

    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();

        // Centres a box singleCharWidth tall on the font's ascent-to-descent band. For example,
        // ascent -30, descent 8 and a 54px box give yOffset = y - 8 - 30 = y - 38, so the box and
        // the band are both centred at y - 11.
        float yOffset = y + (fm.descent - fm.ascent - singleCharWidth) / 2 + fm.ascent; // 需要调整y值以确保垂直居中
        // 计算外部边框矩形
        RectF outerRect = new RectF(x + 0.5f, yOffset + 0.5f, x + width - 0.5f, yOffset + singleCharWidth - 0.5f);
        canvas.drawRoundRect(outerRect, radius, radius, strokePaint);

        // 计算文本的位置
        Paint.FontMetrics fmText = textPaint.getFontMetrics();
        // Places the baseline so that the text's top-to-bottom extent is centred in the box. x +
        // width / 2 is the centre because textPaint aligns CENTER.
        float textY = yOffset + (singleCharWidth - (fmText.bottom - fmText.top)) / 2 - fmText.top;

        // 绘制文本
        canvas.drawText(this.text, x + width / 2, textY, textPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Adds 5dp of spacing after the box, which is drawn from x to x + width. fm is left
        // unchanged, so the line height is not altered.
        return (int) (width + horizontalPadding); // 返回span宽度
    }
}
