/*
 * Fills a triangle that spans the whole view in one of four orientations, with the colour and
 * orientation taken from XML attributes or the setters. onMeasure stores the resolved width and
 * height, and drawTriangle uses them as the triangle's corner coordinates. With no constraints the
 * view takes 48 by 24 pixels. Every constructor ends in the three-argument one, so fillPaint and
 * trianglePath exist before any setter or draw call.
 */
package com.zalrimex.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zalrimex.app.R;

/**
 * 一个三角形View
 *
 */

public class TriangleView extends View {


    private int color;
    private int direction;
    private Paint fillPaint;
    private Path trianglePath;

    private int viewWidth = 0;
    private int viewHeight = 0;

    public TriangleView(Context context) {
        this(context, null);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTriangle(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These defaults are raw pixels and are not converted from dp.
        viewWidth = measureDimension(widthMeasureSpec, 48);
        viewHeight = measureDimension(heightMeasureSpec, 24);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        fillPaint.setColor(color);
        invalidate();
    }

    /**
     * The value is not range-checked: anything other than 0, 2 or 3 draws the upward triangle.
     */
    public void setMode(int direction) {
        this.direction = direction;
        invalidate();
    }

    // 0: 尖朝下, 2: 尖朝左, 3: 尖朝右, 其他: 尖朝上
    private void drawTriangle(Canvas canvas) {
        // The single Path is reset and rebuilt on every draw, so changes to size or direction take
        // effect.
        trianglePath.reset();
        // Direction 0, which is also the attribute default, puts the base along the top edge and
        // the tip at the bottom centre.
        if (direction == 0) {
            trianglePath.moveTo(0, 0);
            trianglePath.lineTo(viewWidth, 0);
            trianglePath.lineTo((float) viewWidth / 2, viewHeight);
        } else if (direction == 2) {
            // The tip sits at the middle of the left edge.
            trianglePath.moveTo(0, (float) viewHeight / 2);
            trianglePath.lineTo(viewWidth, 0);
            trianglePath.lineTo(viewWidth, viewHeight);
        } else if (direction == 3) {
            trianglePath.moveTo(viewWidth, (float) viewHeight / 2);
            trianglePath.lineTo(0, viewHeight);
            trianglePath.lineTo(0, 0);
        } else {
            // Any other value, including 1, puts the tip at the top centre and the base along the
            // bottom edge.
            trianglePath.moveTo((float) viewWidth / 2, 0);
            trianglePath.lineTo(0, viewHeight);
            trianglePath.lineTo(viewWidth, viewHeight);
        }
        trianglePath.close();
        canvas.drawPath(trianglePath, fillPaint);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs , R.styleable.TriangleView);
        color = array.getColor(0, Color.BLACK);
        direction = array.getInt(1, 0);
        array.recycle();
        fillPaint = new Paint();
        fillPaint.setColor(color);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        trianglePath = new Path();
    }

    /**
     * UNSPECIFIED returns the default, AT_MOST the smaller of the limit and the default, and
     * EXACTLY the given size. With a default of 48, an AT_MOST limit of 30 gives 30 and a limit of
     * 100 gives 48.
     */
    private int measureDimension(int measureSpec, int defaultSize) {
        int result = defaultSize;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case View.MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case View.MeasureSpec.AT_MOST:
                result = Math.min(size, defaultSize);
                break;
            case View.MeasureSpec.EXACTLY:
                result = size;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

}
